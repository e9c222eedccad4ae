/*
 * Binds the series subcategory screen. It looks up the list, app bar, search and navigation views
 * by resource id and stores them on a SeriesSubcategoryActivity. Taps on fifteen of them go to
 * that activity's single onclick method. Each tappable view is also kept in a private field of the
 * binding, so unbind can remove its listener. The constructor runs once on the main thread against
 * the inflated layout. unbind reverses it and may be called only once; after that the binding
 * holds no reference to the activity or its views.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

/**
 * The target reference doubles as the bound/unbound flag: unbind checks it for null and clears it
 * first.
 */
public class SeriesSubcategoryActivity_ViewBinding implements Unbinder {
  private SeriesSubcategoryActivity target;

  /**
   * Each View field from here down holds one view that received a click listener. They are
   * separate from the activity's fields because unbind nulls those before it removes listeners,
   * and ll_searchicon has no activity field at all.
   */
  private View viewIvMenu;

  private View viewIvSearch;

  private View viewIvCancel;

  private View viewIvSearchicon;

  private View viewIvOption;

  private View viewIvBack;

  private View viewLlMovie;

  private View viewLlFavourites;

  private View viewLlPlaylist;

  private View viewLlSeries;

  private View viewLlSearch;

  private View viewLlOption;

  private View viewLlBack;

  private View viewLlHome;

  private View viewLlSearchicon;

  /**
   * Each lookup throws an exception naming the quoted field or method if the id is missing from
   * source, and that stops the rest of the binding. Tap targets use findRequiredView plus
   * castView, so the same untyped view can be cast into the field and also given a listener.
   */
  @UiThread
  public SeriesSubcategoryActivity_ViewBinding(SeriesSubcategoryActivity target, View source) {
    this.target = target;

    View view;
    // The list gets no listener, so a single typed lookup both finds and casts it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onclick'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    viewIvMenu = view;
    // The debouncing listener ignores repeated taps in quick succession and passes the tapped view
    // to onclick; with fifteen views sharing that method, this argument is what identifies the
    // control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views are display-only, so they get no listener and no saved view in the binding.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_no_movie_found = Utils.findRequiredViewAsType(source, R.id.tv_no_movie_found, "field 'tv_no_movie_found'", TextView.class);
    target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The search text field is bound as a plain field; only the icons next to it carry click
    // listeners.
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_searchicon, "field 'iv_searchicon' and method 'onclick'");
    target.iv_searchicon = Utils.castView(view, R.id.iv_searchicon, "field 'iv_searchicon'", ImageView.class);
    viewIvSearchicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    viewIvOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These four LinearLayouts are tappable; the ImageViews and TextViews with matching names
    // bound further down get no listeners.
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    viewLlMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view, R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    viewLlFavourites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view, R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    viewLlPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    viewLlSeries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Labels and icons fetched here are typed lookups with no listener, so unbind only nulls them.
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    // The no-data container is display-only and needs no listener.
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onclick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_option, "field 'll_option' and method 'onclick'");
    target.ll_option = Utils.castView(view, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    viewLlOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onclick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    // This view gets a listener but no activity field, because its description names only the
    // method. Until unbind, viewLlSearchicon is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.ll_searchicon, "method 'onclick'");
    viewLlSearchicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears the binding in three steps. First it takes and nulls the target, so a second call
   * throws IllegalStateException. Then it nulls each view field on the activity, and finally it
   * detaches every saved listener. After this the activity's view fields are null, and code
   * running later must not rely on them.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeriesSubcategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_menu = null;
    target.tv_title = null;
    target.tv_no_movie_found = null;
    target.ll_search_appbar = null;
    target.iv_search = null;
    target.iv_cancel = null;
    target.et_searchText = null;
    target.iv_searchicon = null;
    target.rl_appbar = null;
    target.iv_option = null;
    target.iv_back = null;
    target.ll_movie = null;
    target.ll_favourites = null;
    target.ll_playlist = null;
    target.ll_series = null;
    target.tv_playlist = null;
    target.tv_movie = null;
    target.tv_favourites = null;
    target.tv_series = null;
    target.iv_series = null;
    target.iv_favourite = null;
    target.iv_playlist = null;
    target.iv_movie = null;
    target.ll_no_data_found = null;
    target.ll_search = null;
    target.ll_option = null;
    target.ll_back = null;
    target.ll_home = null;
    target.iv_home = null;
    target.tv_home = null;

    // Passing null removes the debouncing listener, so the view no longer calls into the activity;
    // the saved reference is then dropped so the binding holds no view.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewIvSearchicon.setOnClickListener(null);
    viewIvSearchicon = null;
    viewIvOption.setOnClickListener(null);
    viewIvOption = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlMovie.setOnClickListener(null);
    viewLlMovie = null;
    viewLlFavourites.setOnClickListener(null);
    viewLlFavourites = null;
    viewLlPlaylist.setOnClickListener(null);
    viewLlPlaylist = null;
    viewLlSeries.setOnClickListener(null);
    viewLlSeries = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlOption.setOnClickListener(null);
    viewLlOption = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlSearchicon.setOnClickListener(null);
    viewLlSearchicon = null;
  }
}
