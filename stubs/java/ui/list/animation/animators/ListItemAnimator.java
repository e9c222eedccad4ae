// Stand-in for the list-animation library's item animator (ui.list.animation.animators.ListItemAnimator),
// which is not served. Written from the app's callers: a BaseItemAnimator built with the interpolator given
// to the holders' own animations.
package ui.list.animation.animators;

import android.view.animation.Interpolator;

public class ListItemAnimator extends BaseItemAnimator {

    public ListItemAnimator(Interpolator interpolator) {
        setInterpolator(interpolator);
    }
}
