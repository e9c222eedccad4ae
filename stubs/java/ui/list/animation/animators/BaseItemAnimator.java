// Stand-in for the list-animation library's base item animator, which is not served. Written from the
// app's callers: a RecyclerView item animator with a settable interpolator that runs the holders' own add
// and remove animations where they implement AnimatedViewHolder, and the support library's default
// animations for the other holders and for moves and changes.
package ui.list.animation.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import ui.list.animation.animators.holder.AnimatedViewHolder;

public class BaseItemAnimator extends DefaultItemAnimator {

    private Interpolator interpolator;
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    public BaseItemAnimator() {
    }

    /** Sets the interpolator given to the holders' own animations. */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AnimatedViewHolder)) {
            return super.animateAdd(holder);
        }
        endAnimation(holder);
        ((AnimatedViewHolder) holder).prepareAdd(holder);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AnimatedViewHolder)) {
            return super.animateRemove(holder);
        }
        endAnimation(holder);
        ((AnimatedViewHolder) holder).prepareRemove(holder);
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        List<RecyclerView.ViewHolder> removes = new ArrayList<>(pendingRemoves);
        List<RecyclerView.ViewHolder> adds = new ArrayList<>(pendingAdds);
        pendingRemoves.clear();
        pendingAdds.clear();
        for (RecyclerView.ViewHolder holder : removes) {
            start(holder, false);
        }
        for (RecyclerView.ViewHolder holder : adds) {
            start(holder, true);
        }
    }

    private void start(RecyclerView.ViewHolder holder, boolean add) {
        running.add(holder);
        if (interpolator != null) {
            ViewCompat.animate(holder.itemView).setInterpolator(interpolator);
        }
        Listener listener = new Listener(holder, add);
        if (add) {
            ((AnimatedViewHolder) holder).animateAdd(holder, listener);
        } else {
            ((AnimatedViewHolder) holder).animateRemove(holder, listener);
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        if (pendingAdds.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (pendingRemoves.remove(holder)) {
            reset(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        // Cancelling a running animation of the holder ends it through its listener.
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !pendingAdds.isEmpty() || !pendingRemoves.isEmpty() || !running.isEmpty();
    }

    /** Puts a view back in its resting state, so a recycled view is shown whole. */
    private static void reset(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    private class Listener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder holder;
        private final boolean add;

        Listener(RecyclerView.ViewHolder holder, boolean add) {
            this.holder = holder;
            this.add = add;
        }

        @Override
        public void onAnimationStart(View view) {
            if (add) {
                dispatchAddStarting(holder);
            } else {
                dispatchRemoveStarting(holder);
            }
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            if (!running.remove(holder)) {
                return;
            }
            reset(view);
            if (add) {
                dispatchAddFinished(holder);
            } else {
                dispatchRemoveFinished(holder);
            }
            if (!isRunning()) {
                dispatchAnimationsFinished();
            }
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
