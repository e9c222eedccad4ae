// Stand-in for the list-animation library's view-holder animation interface (obfuscated a.a.a.b.a.a_2; it
// has no named twin), which is not served. Written from the app's holders and a.a.a.b.b_2: a holder that
// implements it supplies its own add and remove animations, and reports their end through the listener.
package a.a.a.b.a;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

public interface a_2 {

    /** Puts the holder's view in the start state of its add animation. */
    void a(RecyclerView.ViewHolder holder);

    /** Runs the add animation, reporting its end to the listener. */
    void a(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    /** Puts the holder's view in the start state of its remove animation. */
    void b(RecyclerView.ViewHolder holder);

    /** Runs the remove animation, reporting its end to the listener. */
    void b(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
}
