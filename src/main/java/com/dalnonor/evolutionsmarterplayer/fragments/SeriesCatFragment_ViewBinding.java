/*
 * Connects SeriesCatFragment's annotated view fields and its onclick method to views under a root
 * view, then releases them again. The constructor looks up each required view by id, casts it and
 * assigns it to the fragment. Four views also get debounced click listeners that forward to
 * target.onclick, and those views are kept in fields so unbind can detach them. unbind nulls every
 * assigned field and listener and fails if called a second time.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class SeriesCatFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are
   * already gone.
   */
  private SeriesCatFragment target;

  /**
   * Each of these four fields keeps a clickable view only so unbind can remove its listener.
   */
  private View searchView;

  private View cancelView;

  private View optionView;

  private View searchIconView;

  @UiThread
  public SeriesCatFragment_ViewBinding(final SeriesCatFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout or has the wrong type. The description string
    // names the field in that failure's message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_cat_found = Utils.findRequiredViewAsType(source, R.id.tv_no_cat_found, "field 'tv_no_cat_found'", TextView.class);
    target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
    // Looks up the view once and uses it for both the field and the click listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    searchView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after another
    // handled one, then hands the view to onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", EditText.class);
    target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    // This icon is bound for the click method only, with no fragment field, so this reference is
    // the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_searchicon, "method 'onclick'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesCatFragment target = this.target;
    // Clearing target before anything else makes a repeated call fail here instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer holds these views
    // after unbinding.
    target.recyclerView = null;
    target.tv_no_cat_found = null;
    target.ll_search_appbar = null;
    target.iv_search = null;
    target.iv_cancel = null;
    target.et_searchText = null;
    target.rl_appbar = null;
    target.swipeRefreshLayout = null;
    target.tv_title = null;
    target.iv_option = null;
    target.ll_no_data_found = null;
    target.ll_progress = null;

    // Detaching the listeners drops the views' references back to the fragment through
    // target.onclick.
    searchView.setOnClickListener(null);
    searchView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
