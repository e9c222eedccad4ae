/*
 * Binds the dashboard activity's views from a layout root, sends clicks on its clickable ones to a
 * single handler, and undoes all of it on unbind. The constructor looks up each view by id, checks
 * it against the field's type and stores it on the activity. For seventeen of those views it also
 * keeps its own reference and installs a debouncing listener that forwards to target.onclick.
 * unbind may run only once: it nulls every activity field, then detaches the seventeen listeners
 * through the saved references.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

import softpro.naseemali.ShapedNavigationView;

/**
 * Holds the activity it filled plus a private reference to every view that got a click listener;
 * those references let unbind reach the views after the activity's own fields have been cleared.
 */
public class NewDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as already
   * released.
   */
  private NewDashboardActivity target;

  /**
   * Each of these view fields mirrors one clickable activity field, iv_menu here, and is read only
   * by unbind to remove that view's listener.
   */
  private View viewIvMenu;

  private View viewLlMovie;

  private View viewLlFavourites;

  private View viewLlPlaylist;

  private View viewLlSeries;

  private View viewLlMenu;

  private View viewLlSort;

  private View viewTvLogout;

  private View viewTvRefeshMovie;

  private View viewTvAccountInfo;

  private View viewTvSetting;

  private View viewTvNavSeries;

  private View viewTvNavMovie;

  private View viewLlHome;

  private View viewLlMainSearch;

  private View viewTvNavHome;

  private View viewIvSort;
  /**
   * Must run on the UI thread once source contains the dashboard layout. Each required lookup
   * throws an IllegalStateException if the id is missing from source or the view is not of the
   * field's type, and the quoted string names the field in that error. A layout change that drops
   * or retypes a view therefore fails here instead of leaving a null field.
   */
  @UiThread
  public NewDashboardActivity_ViewBinding(final NewDashboardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup so the same instance can be cast
    // into the activity field, saved for unbind and given a listener.
    View view;
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onclick'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    viewIvMenu = view;
    // The anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind clears the listener. DebouncingOnClickListener ignores further clicks, on
    // this or any other such listener, until a posted runnable re-enables them, and only then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this class forwards to the same onclick and passes the clicked
        // view, so that argument is the only thing that tells the seventeen sources apart.
        target.onclick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and so need no saved copy; unbind
    // only nulls their activity field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_bottom_navigation = Utils.findRequiredViewAsType(source, R.id.ll_bottom_navigation, "field 'll_bottom_navigation'", LinearLayout.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    // nav_view is typed as the library's ShapedNavigationView, so the layout must declare that
    // class or the type check throws here.
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", ShapedNavigationView.class);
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
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'll_menu' and method 'onclick'");
    target.ll_menu = Utils.castView(view, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    viewLlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'll_sort' and method 'onclick'");
    target.ll_sort = Utils.castView(view, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onclick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refesh_movie, "field 'tv_refesh_movie' and method 'onclick'");
    target.tv_refesh_movie = Utils.castView(view, R.id.tv_refesh_movie, "field 'tv_refesh_movie'", TextView.class);
    viewTvRefeshMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_info, "field 'tv_account_info' and method 'onclick'");
    target.tv_account_info = Utils.castView(view, R.id.tv_account_info, "field 'tv_account_info'", TextView.class);
    viewTvAccountInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onclick'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nav_series, "field 'tv_nav_series' and method 'onclick'");
    target.tv_nav_series = Utils.castView(view, R.id.tv_nav_series, "field 'tv_nav_series'", TextView.class);
    viewTvNavSeries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_movie, "field 'tv_nav_movie' and method 'onclick'");
    target.tv_nav_movie = Utils.castView(view, R.id.tv_nav_movie, "field 'tv_nav_movie'", TextView.class);
    viewTvNavMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_search, "field 'll_main_search' and method 'onclick'");
    target.ll_main_search = Utils.castView(view, R.id.ll_main_search, "field 'll_main_search'", LinearLayout.class);
    viewLlMainSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nav_home, "field 'tv_nav_home' and method 'onclick'");
    target.tv_nav_home = Utils.castView(view, R.id.tv_nav_home, "field 'tv_nav_home'", TextView.class);
    viewTvNavHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'iv_sort' and method 'onclick'");
    target.iv_sort = Utils.castView(view, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    viewIvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeat call fails fast even while the fields below are
    // still being reset.
    this.target = null;

    // After these assignments any activity code that reads these view fields sees null, and the
    // activity no longer holds the layout's views through them.
    target.drawer = null;
    target.iv_menu = null;
    target.tv_title = null;
    target.ll_bottom_navigation = null;
    target.tv_playlist = null;
    target.tv_movie = null;
    target.tv_favourites = null;
    target.nav_view = null;
    target.ll_movie = null;
    target.ll_favourites = null;
    target.ll_playlist = null;
    target.ll_series = null;
    target.ll_menu = null;
    target.ll_sort = null;
    target.tv_series = null;
    target.tv_logout = null;
    target.tv_refesh_movie = null;
    target.tv_account_info = null;
    target.tv_setting = null;
    target.tv_appname = null;
    target.tv_nav_series = null;
    target.tv_nav_movie = null;
    target.iv_movie = null;
    target.iv_series = null;
    target.iv_favourite = null;
    target.iv_playlist = null;
    target.ll_home = null;
    target.ll_main_search = null;
    target.iv_home = null;
    target.tv_home = null;
    target.tv_nav_home = null;
    target.iv_sort = null;

    // Listeners are removed through the saved views because the activity fields were already
    // nulled above. Removing them also drops each listener's captured reference to the activity.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewLlMovie.setOnClickListener(null);
    viewLlMovie = null;
    viewLlFavourites.setOnClickListener(null);
    viewLlFavourites = null;
    viewLlPlaylist.setOnClickListener(null);
    viewLlPlaylist = null;
    viewLlSeries.setOnClickListener(null);
    viewLlSeries = null;
    viewLlMenu.setOnClickListener(null);
    viewLlMenu = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewTvRefeshMovie.setOnClickListener(null);
    viewTvRefeshMovie = null;
    viewTvAccountInfo.setOnClickListener(null);
    viewTvAccountInfo = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvNavSeries.setOnClickListener(null);
    viewTvNavSeries = null;
    viewTvNavMovie.setOnClickListener(null);
    viewTvNavMovie = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlMainSearch.setOnClickListener(null);
    viewLlMainSearch = null;
    viewTvNavHome.setOnClickListener(null);
    viewTvNavHome = null;
    viewIvSort.setOnClickListener(null);
    // After this the binder holds no views and no activity, and nothing here sets target again, so
    // a new binding needs a new instance.
    viewIvSort = null;
  }
}
