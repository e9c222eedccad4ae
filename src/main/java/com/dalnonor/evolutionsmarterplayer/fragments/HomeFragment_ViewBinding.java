/*
 * Connects HomeFragment's view fields to the inflated home layout. The constructor looks up each
 * id in the given root view and stores the typed view in the fragment's field. unbind nulls those
 * fields and the target, so it must run after the constructor and at most once, when the
 * fragment's view goes away.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

/**
 * Binds the featured pager, the two recent rows and the progress and no-data views of the home
 * screen.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a second unbind is detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.rl_backdrop = Utils.findRequiredViewAsType(source, R.id.rl_backdrop, "field 'rl_backdrop'", RelativeLayout.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.recyclerViewRecentMovie = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent_movie, "field 'recyclerViewRecentMovie'", RecyclerView.class);
    target.recyclerViewRecentSeries = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent_series, "field 'recyclerViewRecentSeries'", RecyclerView.class);
    target.ll_outer_recent_movie = Utils.findRequiredViewAsType(source, R.id.ll_outer_recent_movie, "field 'll_outer_recent_movie'", LinearLayout.class);
    target.ll_outer_recent_series = Utils.findRequiredViewAsType(source, R.id.ll_outer_recent_series, "field 'll_outer_recent_series'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding object itself no longer points at the fragment.
    this.target = null;

    // Nulling each field lets the old view tree be garbage collected while the fragment instance
    // lives on without a view.
    target.rl_backdrop = null;
    target.ll_no_data_found = null;
    target.ll_progress = null;
    target.recyclerViewRecentMovie = null;
    target.recyclerViewRecentSeries = null;
    target.ll_outer_recent_movie = null;
    target.ll_outer_recent_series = null;
    target.viewPager = null;
  }
}
