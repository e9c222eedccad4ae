package com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The "nothing found" image of the list screens. Layouts inflate it by tag, so it keeps the three
 * view constructors; the code only sets its image with setImageResource.
 */
public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; without it, inflating the view from
     * XML fails.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
