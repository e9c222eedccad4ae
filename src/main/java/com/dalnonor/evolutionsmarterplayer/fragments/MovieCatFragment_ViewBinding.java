/*
 * Connects MovieCatFragment's @BindView fields and its onclick handler to views in the inflated
 * layout, and undoes that on unbind. The constructor, reached through ButterKnife.bind, looks each
 * view up by id and assigns it to the fragment. The four clickable views get a listener that
 * forwards to target.onclick, and they are held in fields so unbind can detach those listeners.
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

public class MovieCatFragment_ViewBinding implements Unbinder {
  private MovieCatFragment target;

  private View viewSearch;

  private View viewCancel;

  private View viewOption;

  private View viewSearchIcon;

  /**
   * Each required lookup throws, naming the field, when the id is missing from the layout or the
   * view has the wrong type, so a layout change fails at bind time.
   */
  @UiThread
  public MovieCatFragment_ViewBinding(final MovieCatFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_movie_cat_found = Utils.findRequiredViewAsType(source, R.id.tv_no_movie_cat_found, "field 'tv_no_movie_cat_found'", TextView.class);
    target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    viewSearch = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, then
    // calls doClick, which passes the view to onclick where the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", EditText.class);
    target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    viewOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The fragment has no field for iv_searchicon, only the method binding, so only the listener
    // holder is kept.
    view = Utils.findRequiredView(source, R.id.iv_searchicon, "method 'onclick'");
    viewSearchIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCatFragment target = this.target;
    // Clearing target first makes a second unbind throw. After that the fields are nulled and the
    // listeners removed, so the views no longer call back into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_movie_cat_found = null;
    target.ll_search_appbar = null;
    target.iv_search = null;
    target.iv_cancel = null;
    target.et_searchText = null;
    target.rl_appbar = null;
    target.swipeRefreshLayout = null;
    target.tv_title = null;
    target.iv_option = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOption.setOnClickListener(null);
    viewOption = null;
    viewSearchIcon.setOnClickListener(null);
    viewSearchIcon = null;
  }
}
