/*
 * Looks up the views of a NewSeriesDetailActivity layout by resource id, stores each one in the
 * activity's own fields, and sends clicks on eighteen of them to the activity's single
 * onclick(View) handler. The constructor does every lookup in one pass over the source view and
 * stops at the first id that is missing or has the wrong class. It also keeps its own reference to
 * each clickable view, so unbind() can detach those listeners after the activity's fields are
 * cleared. The constructor runs once to create a binding, and unbind() may then run only once for
 * it.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

/**
 * Binds the views of NewSeriesDetailActivity and routes their clicks to target.onclick. Implements
 * Unbinder: unbind() clears the view fields and detaches the listeners set below.
 */
public class NewSeriesDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, and a null here is how a second unbind()
   * call is detected.
   */
  private NewSeriesDetailActivity target;

  /**
   * This field and the seventeen after it hold the same View objects as the activity's clickable
   * fields. They are kept here as plain View references so unbind() can still reach each view to
   * remove its listener after the activity's fields have been nulled.
   */
  private View tvSeasonTitleView;

  private View tvSeriesNameView;

  private View llSeasonTitleView;

  private View tvFavouriteView;

  private View viewPagerView;

  private View ivDownView;

  private View rlVideolayoutView;

  private View ivBackView;

  private View ivPlayView;

  private View llSeasonFocusView;

  private View llHeartFavouriteView;

  private View llMovieView;

  private View llFavouritesView;

  private View llAddPlaylistView;

  private View llSeriesView;

  private View llPlaylistView;

  private View llWatchTaillerView;

  private View llHomeView;

  /**
   * Must run on the UI thread, as the annotation marks. Every id below must exist under source.
   * When one is missing, or when castView finds a different class, ButterKnife's Utils throws an
   * IllegalStateException that quotes the description string. The fields assigned before that
   * point keep their values, and the rest stay unset.
   */
  @UiThread
  public NewSeriesDetailActivity_ViewBinding(final NewSeriesDetailActivity target,
      View source) {
    // Stored only for unbind(). The listeners below capture the final parameter directly instead
    // of reading this field.
    this.target = target;

    // Scratch reference reused for each clickable view. The view is found once, cast into the
    // activity's typed field, and also kept untyped in this binding's matching field.
    View view;
    // The description only feeds the error message. It names both the field and the onclick
    // method, because both depend on this layout id.
    view = Utils.findRequiredView(source, R.id.tv_season_title, "field 'tv_season_title' and method 'onclick'");
    target.tv_season_title = Utils.castView(view, R.id.tv_season_title, "field 'tv_season_title'", TextView.class);
    tvSeasonTitleView = view;
    // Each clickable view gets its own debouncing listener, but all of them forward to the same
    // target.onclick, which receives the clicked view as its only clue. ButterKnife's
    // DebouncingOnClickListener drops a click that arrives before the re-enable step from the
    // previous click has run on the main thread. This keeps a quick double tap from reaching
    // onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter, not this.target, so clearing the field in
        // unbind() does not stop this call. Removing the listener in unbind() is what stops it.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_series_name, "field 'tv_series_name' and method 'onclick'");
    target.tv_series_name = Utils.castView(view, R.id.tv_series_name, "field 'tv_series_name'", TextView.class);
    tvSeriesNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season_title, "field 'll_season_title' and method 'onclick'");
    target.ll_season_title = Utils.castView(view, R.id.ll_season_title, "field 'll_season_title'", LinearLayout.class);
    llSeasonTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favourite, "field 'tv_favourite' and method 'onclick'");
    target.tv_favourite = Utils.castView(view, R.id.tv_favourite, "field 'tv_favourite'", TextView.class);
    tvFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Views that are only displayed are found and cast in one call and are not kept in this
    // binding, because they have no listener to remove later.
    target.ll_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_movie_detail, "field 'll_movie_detail'", LinearLayout.class);
    target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
    target.ll_inner_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_inner_movie_detail, "field 'll_inner_movie_detail'", LinearLayout.class);
    target.ll_other_data = Utils.findRequiredViewAsType(source, R.id.ll_other_data, "field 'll_other_data'", LinearLayout.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tv_genre'", TextView.class);
    target.tv_cast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tv_cast'", TextView.class);
    target.tv_plot = Utils.findRequiredViewAsType(source, R.id.tv_plot, "field 'tv_plot'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    // The ViewPager is fetched with the untyped findRequiredView so the same reference can be
    // saved in viewPagerView for listener removal. castView then checks that it really is a
    // ViewPager.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onclick'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The scroll container and the text rows around it are bound without listeners, like the other
    // display-only views.
    target.nested_other_data = Utils.findRequiredViewAsType(source, R.id.nested_other_data, "field 'nested_other_data'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onclick'");
    target.iv_down = Utils.castView(view, R.id.iv_down, "field 'iv_down'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The whole RelativeLayout is clickable and reports to the same onclick as the small icon
    // buttons, so the handler gets this layout itself as the view argument.
    view = Utils.findRequiredView(source, R.id.rl_videolayout, "field 'rl_videolayout' and method 'onclick'");
    target.rl_videolayout = Utils.castView(view, R.id.rl_videolayout, "field 'rl_videolayout'", RelativeLayout.class);
    rlVideolayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These six LinearLayout rows are bound in a block between two clickable views. The order of
    // lookups only matters for which missing id is reported first.
    target.ll_director = Utils.findRequiredViewAsType(source, R.id.ll_director, "field 'll_director'", LinearLayout.class);
    target.ll_rating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'll_rating'", LinearLayout.class);
    target.ll_genre = Utils.findRequiredViewAsType(source, R.id.ll_genre, "field 'll_genre'", LinearLayout.class);
    target.ll_cast = Utils.findRequiredViewAsType(source, R.id.ll_cast, "field 'll_cast'", LinearLayout.class);
    target.ll_plot = Utils.findRequiredViewAsType(source, R.id.ll_plot, "field 'll_plot'", LinearLayout.class);
    target.ll_release_date = Utils.findRequiredViewAsType(source, R.id.ll_release_date, "field 'll_release_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onclick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season_focus, "field 'll_season_focus' and method 'onclick'");
    target.ll_season_focus = Utils.castView(view, R.id.ll_season_focus, "field 'll_season_focus'", LinearLayout.class);
    llSeasonFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.rl_new_series_outer = Utils.findRequiredViewAsType(source, R.id.rl_new_series_outer, "field 'rl_new_series_outer'", RelativeLayout.class);
    target.iv_favourite_heart = Utils.findRequiredViewAsType(source, R.id.iv_favourite_heart, "field 'iv_favourite_heart'", ImageView.class);
    // The heart container takes the click, while iv_favourite_heart, bound just above it, is
    // stored without a listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_heart_favourite, "field 'll_heart_favourite' and method 'onclick'");
    target.ll_heart_favourite = Utils.castView(view, R.id.ll_heart_favourite, "field 'll_heart_favourite'", LinearLayout.class);
    llHeartFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view, R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    llFavouritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_playlist, "field 'll_add_playlist' and method 'onclick'");
    target.ll_add_playlist = Utils.castView(view, R.id.ll_add_playlist, "field 'll_add_playlist'", LinearLayout.class);
    llAddPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    llSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These labels and icons get typed fields only. Of the views in this section, only the ll_
    // containers bound around them register with onclick.
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view, R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    llPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_watch_tailler, "field 'll_watch_tailler' and method 'onclick'");
    target.ll_watch_tailler = Utils.castView(view, R.id.ll_watch_tailler, "field 'll_watch_tailler'", LinearLayout.class);
    llWatchTaillerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.ll_option_fav_pl_wt = Utils.findRequiredViewAsType(source, R.id.ll_option_fav_pl_wt, "field 'll_option_fav_pl_wt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These are the last two lookups. Once they succeed, every field that unbind() clears has been
    // assigned.
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSeriesDetailActivity target = this.target;
    // A second call finds target already null and throws instead of returning quietly, so
    // unbinding twice shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so this binding stops referring to the activity. The local
    // copy above is still used for the nulling below.
    this.target = null;

    // All forty-nine activity fields set by the constructor are nulled, including the eighteen
    // clickable ones. The listeners on those eighteen are removed afterwards through this
    // binding's own references.
    target.tv_season_title = null;
    target.tv_series_name = null;
    target.ll_season_title = null;
    target.tv_favourite = null;
    target.ll_movie_detail = null;
    target.tv_director = null;
    target.ll_inner_movie_detail = null;
    target.ll_other_data = null;
    target.tv_release_date = null;
    target.tv_rating = null;
    target.tv_genre = null;
    target.tv_cast = null;
    target.tv_plot = null;
    target.recyclerView = null;
    target.tv_playlist = null;
    target.viewPager = null;
    target.nested_other_data = null;
    target.iv_down = null;
    target.rl_videolayout = null;
    target.ll_director = null;
    target.ll_rating = null;
    target.ll_genre = null;
    target.ll_cast = null;
    target.ll_plot = null;
    target.ll_release_date = null;
    target.iv_back = null;
    target.ll_progress = null;
    target.iv_play = null;
    target.ll_season_focus = null;
    target.rl_new_series_outer = null;
    target.iv_favourite_heart = null;
    target.ll_heart_favourite = null;
    target.ll_movie = null;
    target.ll_favourites = null;
    target.ll_add_playlist = null;
    target.ll_series = null;
    target.tv_movie = null;
    target.tv_favourites = null;
    target.tv_series = null;
    target.iv_series = null;
    target.iv_favourite = null;
    target.iv_playlist = null;
    target.iv_movie = null;
    target.ll_playlist = null;
    target.ll_watch_tailler = null;
    target.ll_option_fav_pl_wt = null;
    target.ll_home = null;
    target.iv_home = null;
    target.tv_home = null;

    // Each listener is replaced with null on the view kept in this binding, then that reference is
    // dropped. Without this, the views would keep listeners whose closures still point at the
    // activity.
    tvSeasonTitleView.setOnClickListener(null);
    tvSeasonTitleView = null;
    tvSeriesNameView.setOnClickListener(null);
    tvSeriesNameView = null;
    llSeasonTitleView.setOnClickListener(null);
    llSeasonTitleView = null;
    tvFavouriteView.setOnClickListener(null);
    tvFavouriteView = null;
    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    rlVideolayoutView.setOnClickListener(null);
    rlVideolayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llSeasonFocusView.setOnClickListener(null);
    llSeasonFocusView = null;
    llHeartFavouriteView.setOnClickListener(null);
    llHeartFavouriteView = null;
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llFavouritesView.setOnClickListener(null);
    llFavouritesView = null;
    llAddPlaylistView.setOnClickListener(null);
    llAddPlaylistView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
    llPlaylistView.setOnClickListener(null);
    llPlaylistView = null;
    llWatchTaillerView.setOnClickListener(null);
    llWatchTaillerView = null;
    // llHome is the last of the eighteen. After this the binding holds no view or activity
    // reference. It cannot be reused, because only the constructor sets its fields.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
