// Stand-in for the list-animation library's item animator (ui.list.animation.animators.ListItemAnimator,
// obfuscated a.a.a.b.c_2), which is not served. Written from the app's callers: the item animator of
// a.a.a.b.b_2, built with the interpolator given to the holders' own animations.
package ui.list.animation.animators;

import android.view.animation.Interpolator;

import a.a.a.b.b_2;

public class ListItemAnimator extends b_2 {

    public ListItemAnimator(Interpolator interpolator) {
        a(interpolator);
    }
}
