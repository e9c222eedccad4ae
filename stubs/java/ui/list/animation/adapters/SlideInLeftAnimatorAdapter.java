// Stand-in for the list-animation library's slide-in-from-left adapter
// (ui.list.animation.adapters.SlideInLeftAnimatorAdapter), which is not served.
// Written from the app's callers: each bound item slides in from the left edge over the set duration.
package ui.list.animation.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInLeftAnimatorAdapter extends DefaultAnimatorAdapter {

    public SlideInLeftAnimatorAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getRootView().getWidth(), 0f);
    }
}
