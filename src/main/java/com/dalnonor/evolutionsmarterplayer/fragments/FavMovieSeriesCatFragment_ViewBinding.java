/*
 * Connects the list, progress and no-data views of FavMovieSeriesCatFragment to its fields and
 * clears them on unbind. Each lookup throws if its id is missing or the view has another type.
 * unbind nulls all four fields and, because it also clears target, throws if it is called a second
 * time.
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

public class FavMovieSeriesCatFragment_ViewBinding implements Unbinder {
  private FavMovieSeriesCatFragment target;

  @UiThread
  public FavMovieSeriesCatFragment_ViewBinding(FavMovieSeriesCatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, naming the field in any
    // error message.
    target.tv_no_data_found = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tv_no_data_found'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavMovieSeriesCatFragment target = this.target;
    // target is null only after an earlier unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data_found = null;
    target.recyclerView = null;
    target.ll_progress = null;
    target.ll_no_data_found = null;
  }
}
