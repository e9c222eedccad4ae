package com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Slides the pager's pages like a stack of cards: the page leaving to the left moves normally,
 * while the next page stays in place behind it, growing and fading in as it is uncovered.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            // Off screen: reset, so a recycled page shows up untouched.
            page.setAlpha(0f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 0f) {
            // The current page, moving out to the left.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The next page: held under the current one and scaled up as position goes to 0.
            page.setAlpha(1f - position);
            // This cancels the pager's own scroll offset so the page stays behind the current one.
            // At position 0.5 on a 1000-pixel page it shifts by -500.
            page.setTranslationX(page.getWidth() * -position);
            // The scale goes from 0.85 at position 1 up to 1 at position 0; at position 0.5 it is
            // 0.925.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
