/*
 * Binds the episode detail activity's nine views from a layout root and sends clicks on the back
 * image and the play button to the activity's onclick. The constructor looks up, type-checks and
 * stores each view, keeping its own references to the two clickable ones. unbind clears the
 * activity fields, then uses those references to remove the listeners.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

/**
 * Holds the activity until unbind, plus the two views that carry listeners.
 */
public class NewEpisodeDetailActivity_ViewBinding implements Unbinder {
  private NewEpisodeDetailActivity target;

  private View viewFloatPlay;

  private View viewIvBack;

  /**
   * Each required lookup throws if source lacks the id or the view has another type, so the layout
   * must define all nine views, including the progress bar looked up last.
   */
  @UiThread
  public NewEpisodeDetailActivity_ViewBinding(final NewEpisodeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_plot = Utils.findRequiredViewAsType(source, R.id.tv_plot, "field 'tv_plot'", TextView.class);
    target.tv_episode_name = Utils.findRequiredViewAsType(source, R.id.tv_episode_name, "field 'tv_episode_name'", TextView.class);
    target.iv_videoimage = Utils.findRequiredViewAsType(source, R.id.iv_videoimage, "field 'iv_videoimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_play, "field 'float_play' and method 'onclick'");
    target.float_play = Utils.castView(view, R.id.float_play, "field 'float_play'", FloatingActionButton.class);
    viewFloatPlay = view;
    // Both listeners forward the clicked view to the same onclick, which switches on its id;
    // because the debounce is shared, a second quick tap on either view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.video_progrssbar = Utils.findRequiredViewAsType(source, R.id.video_progrssbar, "field 'video_progrssbar'", ProgressBar.class);
  }

  /**
   * Throws IllegalStateException on a second call because target is cleared first; listeners are
   * removed through viewIvBack and viewFloatPlay, since the activity's fields are null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewEpisodeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_duration = null;
    target.tv_release_date = null;
    target.tv_rating = null;
    target.tv_plot = null;
    target.tv_episode_name = null;
    target.iv_videoimage = null;
    target.iv_back = null;
    target.float_play = null;
    target.video_progrssbar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFloatPlay.setOnClickListener(null);
    viewFloatPlay = null;
  }
}
