/*
 * Binds the views of the movie subcategory screen into a MovieSubcategoryActivity and routes taps
 * to it. The constructor finds each view by id under the given root, casts it into the matching
 * activity field, and gives each clickable view a debouncing listener that calls the activity's
 * single onclick. It also keeps those clickable Views in private fields. unbind, allowed once,
 * clears the activity fields and then uses the private fields to detach the listeners.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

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

public class MovieSubcategoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It is null only after unbind, which is what the guard in
   * unbind tests.
   */
  private MovieSubcategoryActivity target;

  /**
   * The uncast clickable Views, kept only so that unbind can call setOnClickListener(null) on
   * each. They are non-null from construction until unbind.
   */
  private View ivMenu;

  private View ivSearch;

  private View ivCancel;

  private View ivSearchicon;

  private View ivOption;

  private View ivBack;

  private View llOption;

  private View llBack;

  private View llSearch;

  private View llSearchicon;

  private View llMovie;

  private View llFavourites;

  private View llPlaylist;

  private View llSeries;

  private View llHome;

  /**
   * Must run on the main thread with the inflated root as source. Any id missing from the layout,
   * or of the wrong type, throws at this point instead of leaving a null field.
   */
  @UiThread
  public MovieSubcategoryActivity_ViewBinding(MovieSubcategoryActivity target, View source) {
    this.target = target;

    View view;
    // A lookup with no listener: findRequiredViewAsType finds and casts in one step. The quoted
    // text only labels the error if it fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are found and cast in separate steps because the same uncast View is also
    // stored in ivMenu and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onclick'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    ivMenu = view;
    // Butter Knife's DebouncingOnClickListener drops further taps until the main thread has
    // handled the first one, so a rapid double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views here share one onclick and pass the tapped View. The activity has to
        // distinguish them from that argument, so any view wired here must be handled there.
        target.onclick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_no_movie_found = Utils.findRequiredViewAsType(source, R.id.tv_no_movie_found, "field 'tv_no_movie_found'", TextView.class);
    target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The search field is bound without a listener. The activity reads or watches it directly,
    // while the search icons and rows are what carry taps.
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_searchicon, "field 'iv_searchicon' and method 'onclick'");
    target.iv_searchicon = Utils.castView(view, R.id.iv_searchicon, "field 'iv_searchicon'", ImageView.class);
    ivSearchicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Plain container for the app bar with no listener. Taps go to its child icons and the ll_*
    // rows.
    target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    ivOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both an icon and its surrounding row are made clickable here, for example iv_option and
    // ll_option, so either tap reaches onclick.
    view = Utils.findRequiredView(source, R.id.ll_option, "field 'll_option' and method 'onclick'");
    target.ll_option = Utils.castView(view, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    llOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onclick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onclick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchicon, "field 'll_searchicon' and method 'onclick'");
    target.ll_searchicon = Utils.castView(view, R.id.ll_searchicon, "field 'll_searchicon'", LinearLayout.class);
    llSearchicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view, R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    llFavourites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view, R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    llPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    llSeries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Unlike on the movie detail screen, the playlist label here has no listener. Playlist taps
    // come only through ll_playlist.
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
  }

  /**
   * Allowed once per binding. A second call throws IllegalStateException instead of clearing
   * again.
   */
  @Override
  public void unbind() {
    MovieSubcategoryActivity target = this.target;
    // The null check is the only double-unbind protection, and it runs before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails at the guard, even if a step below were to throw.
    this.target = null;

    // Nulls every activity field bound in the constructor. After this, activity code that still
    // uses them will hit a NullPointerException.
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
    target.ll_option = null;
    target.ll_back = null;
    target.ll_search = null;
    target.ll_searchicon = null;
    target.ll_no_data_found = null;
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
    target.ll_home = null;
    target.iv_home = null;
    target.tv_home = null;

    // Listeners are removed explicitly because they hold the constructor's target parameter rather
    // than this.target. Without this, taps on a still-attached view would keep calling onclick on
    // the activity.
    ivMenu.setOnClickListener(null);
    ivMenu = null;
    ivSearch.setOnClickListener(null);
    ivSearch = null;
    ivCancel.setOnClickListener(null);
    ivCancel = null;
    ivSearchicon.setOnClickListener(null);
    ivSearchicon = null;
    ivOption.setOnClickListener(null);
    ivOption = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    llOption.setOnClickListener(null);
    llOption = null;
    llBack.setOnClickListener(null);
    llBack = null;
    llSearch.setOnClickListener(null);
    llSearch = null;
    llSearchicon.setOnClickListener(null);
    llSearchicon = null;
    llMovie.setOnClickListener(null);
    llMovie = null;
    llFavourites.setOnClickListener(null);
    llFavourites = null;
    llPlaylist.setOnClickListener(null);
    llPlaylist = null;
    llSeries.setOnClickListener(null);
    llSeries = null;
    llHome.setOnClickListener(null);
    llHome = null;
  }
}
