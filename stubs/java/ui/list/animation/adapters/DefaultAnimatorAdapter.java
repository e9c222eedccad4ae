// Stand-in for the list-animation library's default animating adapter
// (ui.list.animation.adapters.DefaultAnimatorAdapter), which is not served.
// Written from the app's callers: it wraps an adapter and fades each bound item in over the set duration,
// on every bind, or only the first time a position is shown when firstOnly is set.
package ui.list.animation.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DefaultAnimatorAdapter extends WrapperAnimatorAdapter {

    private int duration = 300;
    private boolean firstOnly = true;
    private int lastPosition = -1;
    private final Map<View, Animator> running = new WeakHashMap<>();

    public DefaultAnimatorAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        View view = holder.itemView;
        // A recycled view still running its last entry animation is first put in its end state.
        Animator previous = running.remove(view);
        if (previous != null) {
            previous.end();
        }
        if (!firstOnly || position > lastPosition) {
            Animator animator = createAnimator(view);
            animator.setDuration(duration);
            running.put(view, animator);
            animator.start();
            lastPosition = position;
        }
    }

    /** The entry animation of one item view: a fade from transparent to opaque. */
    protected Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
    }
}
