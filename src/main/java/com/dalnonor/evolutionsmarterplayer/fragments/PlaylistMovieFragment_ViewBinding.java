/*
 * Assigns PlaylistMovieFragment's four @BindView fields from the inflated layout and clears them
 * again on unbind; no click handlers are bound.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class PlaylistMovieFragment_ViewBinding implements Unbinder {
  private PlaylistMovieFragment target;

  /**
   * Each lookup throws when the id is missing or the view has another type, so the fragment's
   * fields are non-null once this returns.
   */
  @UiThread
  public PlaylistMovieFragment_ViewBinding(PlaylistMovieFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_playlist_found = Utils.findRequiredViewAsType(source, R.id.tv_no_playlist_found, "field 'tv_no_playlist_found'", TextView.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistMovieFragment target = this.target;
    // Clearing target first makes a second unbind throw, and nulling the fields leaves the
    // fragment no longer holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_playlist_found = null;
    target.ll_no_data_found = null;
    target.ll_progress = null;
  }
}
