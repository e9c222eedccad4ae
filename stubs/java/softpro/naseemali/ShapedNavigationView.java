// Stand-in for the shaped navigation drawer view (softpro.naseemali.ShapedNavigationView), which is not
// served. Written from the app's callers: a container for the drawer's content, held by the DrawerLayout,
// whose settings pick the outline the drawer is cut to (getSettings().setShape(int), 0 to 6; the open
// edge is the right one).
package softpro.naseemali;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapedNavigationView extends FrameLayout {

    private final Settings settings = new Settings();
    private final Path path = new Path();
    private int shape;

    public ShapedNavigationView(Context context) {
        this(context, null);
    }

    public ShapedNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // draw(Canvas), which applies the outline, is skipped for a view that does not draw.
        setWillNotDraw(false);
    }

    public Settings getSettings() {
        return settings;
    }

    public class Settings {
        /** Picks the drawer's outline: 0 arc concave, 1 arc convex, 2 rounded rectangle, 3 wave,
         *  4 round bottom corner, 5 round open side, 6 repeating waves; any other value acts as 0. */
        public void setShape(int shape) {
            ShapedNavigationView.this.shape = shape;
            buildPath(getWidth(), getHeight());
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildPath(w, h);
    }

    private void buildPath(float w, float h) {
        path.reset();
        float d = w / 8;
        switch (shape) {
            case 1:
                path.moveTo(0, 0);
                path.lineTo(w - d, 0);
                path.quadTo(w + d, h / 2, w - d, h);
                path.lineTo(0, h);
                break;
            case 2:
                path.addRoundRect(new RectF(0, 0, w, h), d, d, Path.Direction.CW);
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(w - d, 0);
                path.cubicTo(w + d, h / 3, w - 3 * d, 2 * h / 3, w - d, h);
                path.lineTo(0, h);
                break;
            case 4:
                path.addRoundRect(new RectF(0, 0, w, h), new float[]{0, 0, 0, 0, w / 2, w / 2, 0, 0}, Path.Direction.CW);
                break;
            case 5:
                path.addRoundRect(new RectF(0, 0, w, h), new float[]{0, 0, w / 3, w / 3, w / 3, w / 3, 0, 0}, Path.Direction.CW);
                break;
            case 6:
                path.moveTo(0, 0);
                path.lineTo(w - d, 0);
                int waves = Math.max(1, Math.round(h / (2 * w / 3)));
                float step = h / waves;
                for (int i = 0; i < waves; i++) {
                    path.quadTo(i % 2 == 0 ? w : w - 2 * d, i * step + step / 2, w - d, (i + 1) * step);
                }
                path.lineTo(0, h);
                break;
            default:
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.quadTo(w - 2 * d, h / 2, w, h);
                path.lineTo(0, h);
                break;
        }
        path.close();
    }

    /** The background and the content are drawn inside the chosen outline only. */
    @Override
    public void draw(Canvas canvas) {
        if (path.isEmpty()) {
            super.draw(canvas);
            return;
        }
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
