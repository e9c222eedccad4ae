/*
 * Wires the views of a FavMoviesubCatActivity layout into the activity's fields using Butter
 * Knife, and routes clicks on seven of those views to the activity's single onclick method. The
 * constructor does all lookups against one source view, and unbind reverses the work. The binding
 * holds the activity and the clickable views until unbind clears both, so a caller creates it once
 * per layout and unbinds it once. The activity must tell the clicks apart itself, since every
 * listener passes only the clicked View.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class FavMoviesubCatActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, so a second unbind call finds null
   * and throws instead of clearing fields twice.
   */
  private FavMoviesubCatActivity target;

  /**
   * The clickable views get their own references because unbind nulls the activity's fields before
   * it detaches listeners, and it still needs these views to remove the listeners.
   */
  private View viewIvOption;

  private View viewIvBack;

  private View viewLlSeries;

  private View viewLlMovie;

  private View viewLlFavourites;

  private View viewLlPlaylist;

  private View viewLlHome;

  /**
   * Every id is searched under source, so source must be the inflated root that contains all these
   * views. A missing id, or a view of the wrong class, makes the Butter Knife lookup throw with
   * the quoted field description rather than leave a null field.
   */
  @UiThread
  public FavMoviesubCatActivity_ViewBinding(final FavMoviesubCatActivity target, View source) {
    this.target = target;

    View view;
    target.tv_no_fav_found = Utils.findRequiredViewAsType(source, R.id.tv_no_fav_found, "field 'tv_no_fav_found'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Clickable views are looked up and cast in two steps so the same View can both fill the typed
    // activity field and be kept in viewIvOption for unbind.
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    viewIvOption = view;
    // The debouncing listener suppresses a rapid second click that arrives before the first has
    // been handled, so onclick sees at most one of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // iv_search is bound but gets no listener here, so any click handling for it must be set up
    // elsewhere.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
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
    // The text and icon views for the bottom tabs are bound without listeners; only the enclosing
    // ll_* containers forward clicks to onclick.
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    // ll_home is the seventh and last view routed to onclick; all seven share the same handler, so
    // it must branch on the view it receives.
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
    // The SwipeRefreshLayout is looked up like any other required view. This binding adds no
    // refresh listener to it.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavMoviesubCatActivity target = this.target;
    // The old target is copied to a local variable and the field is cleared before anything else,
    // so a repeated call fails fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its view references after unbind. Code in the
    // activity that touches these fields after unbind will see null.
    target.tv_no_fav_found = null;
    target.recyclerView = null;
    target.tv_title = null;
    target.iv_option = null;
    target.ll_no_data_found = null;
    target.ll_progress = null;
    target.iv_back = null;
    target.iv_search = null;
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
    target.swipeRefreshLayout = null;

    // Removing the listeners breaks the links from each view back to the activity through the
    // anonymous listener classes. The order of the seven views does not matter here.
    viewIvOption.setOnClickListener(null);
    viewIvOption = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSeries.setOnClickListener(null);
    viewLlSeries = null;
    viewLlMovie.setOnClickListener(null);
    viewLlMovie = null;
    viewLlFavourites.setOnClickListener(null);
    viewLlFavourites = null;
    viewLlPlaylist.setOnClickListener(null);
    viewLlPlaylist = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
  }
}
