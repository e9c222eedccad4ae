// Stand-in for the list-animation library's view-holder animation interface, which is not served. Written
// from the app's holders and BaseItemAnimator: a holder that implements it supplies its own add and remove
// animations, and reports their end through the listener.
package ui.list.animation.animators.holder;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

public interface AnimatedViewHolder {

    /** Puts the holder's view in the start state of its add animation. */
    void prepareAdd(RecyclerView.ViewHolder holder);

    /** Runs the add animation, reporting its end to the listener. */
    void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    /** Puts the holder's view in the start state of its remove animation. */
    void prepareRemove(RecyclerView.ViewHolder holder);

    /** Runs the remove animation, reporting its end to the listener. */
    void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
}
