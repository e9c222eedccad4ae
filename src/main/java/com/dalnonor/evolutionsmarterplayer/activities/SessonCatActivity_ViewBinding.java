/*
 * Binds the season list screen's twelve views from the inflated layout into a SessonCatActivity's
 * fields and clears them again on unbind. No view here gets a listener, so the binding keeps no
 * views of its own, and the target reference is its only state.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class SessonCatActivity_ViewBinding implements Unbinder {
  private SessonCatActivity target;

  /**
   * Runs on the main thread. Each lookup throws with the quoted field name if the id is missing
   * from source or the view is not of the named class; earlier fields stay set and later ones stay
   * unassigned.
   */
  @UiThread
  public SessonCatActivity_ViewBinding(SessonCatActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_epsiode_found = Utils.findRequiredViewAsType(source, R.id.tv_no_epsiode_found, "field 'tv_no_epsiode_found'", TextView.class);
    target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", EditText.class);
    target.iv_searchicon = Utils.findRequiredViewAsType(source, R.id.iv_searchicon, "field 'iv_searchicon'", ImageView.class);
    target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
    target.iv_option = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'iv_option'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled before any field is
   * cleared. Afterwards each bound field on the activity is null, so activity code that runs after
   * unbind must not use them.
   */
  @Override
  @CallSuper
  public void unbind() {
    SessonCatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_epsiode_found = null;
    target.ll_search_appbar = null;
    target.iv_search = null;
    target.iv_cancel = null;
    target.et_searchText = null;
    target.iv_searchicon = null;
    target.rl_appbar = null;
    target.iv_option = null;
    target.iv_back = null;
    target.ll_progress = null;
    target.tv_title = null;
  }
}
