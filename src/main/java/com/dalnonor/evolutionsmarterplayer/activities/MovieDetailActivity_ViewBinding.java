/*
 * Binds the views of the movie detail screen into a MovieDetailActivity and routes their taps to
 * it. The constructor looks up each view by id in the given root, casts it to the type the
 * activity field expects, and stores it in that field. For each clickable view it also keeps the
 * raw View in a private field and attaches a debouncing listener that calls the activity's single
 * onclick method. unbind reverses this exactly once: it clears the activity's fields, detaches
 * every listener and drops its own references.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.ybq.android.spinkit.SpinKitView;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set in the constructor and set to null by unbind, and
   * unbind checks for that null to refuse a second call.
   */
  private MovieDetailActivity target;

  /**
   * This field and the View fields below it are held only so that unbind can remove the click
   * listeners. Each one is set once in the constructor and stays non-null until unbind.
   */
  private View rlVideolayout;

  private View ivPlay;

  private View ivVideoimage;

  private View ivBack;

  private View llHeartFavourite;

  private View llDownload;

  private View llAddPlaylist;

  private View rlMovieName;

  private View llInfo;

  private View llPlay;

  private View llMovie;

  private View llFavourites;

  private View llPlaylist;

  private View llSeries;

  private View tvPlaylist;

  private View llWatchTailler;

  private View llHome;

  /**
   * Must be called on the main thread after the layout has been inflated, with source as the root
   * to search. Each lookup throws if its id is missing or has the wrong type, so a layout without
   * one of these views fails here rather than later with a null field.
   */
  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target, View source) {
    this.target = target;

    // Reused as the holder for each clickable view in turn, because that view is needed three
    // times: cast into the activity field, kept in a private field, and given a listener.
    View view;
    // The quoted text is used only in the exception message when the lookup or the cast fails; it
    // does not affect which view is found.
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_favourite = Utils.findRequiredViewAsType(source, R.id.tv_favourite, "field 'tv_favourite'", TextView.class);
    target.ll_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_movie_detail, "field 'll_movie_detail'", LinearLayout.class);
    target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
    target.ll_inner_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_inner_movie_detail, "field 'll_inner_movie_detail'", LinearLayout.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tv_genre'", TextView.class);
    target.tv_cast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tv_cast'", TextView.class);
    target.tv_no_Detail_found = Utils.findRequiredViewAsType(source, R.id.tv_no_Detail_found, "field 'tv_no_Detail_found'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // Clickable views take two steps instead of findRequiredViewAsType because the uncast View
    // must also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_videolayout, "field 'rl_videolayout' and method 'onclick'");
    target.rl_videolayout = Utils.castView(view, R.id.rl_videolayout, "field 'rl_videolayout'", RelativeLayout.class);
    rlVideolayout = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one. This applies to taps on any view that uses it, so a quick double tap
    // produces one onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen calls the same onclick with the tapped View. The
        // activity must tell the sources apart from that argument, so a newly wired view also
        // needs a case there.
        target.onclick(p0);
      }
    });
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.ll_relatedVideos = Utils.findRequiredViewAsType(source, R.id.ll_relatedVideos, "field 'll_relatedVideos'", LinearLayout.class);
    target.progress_relatedVideos = Utils.findRequiredViewAsType(source, R.id.progress_relatedVideos, "field 'progress_relatedVideos'", SpinKitView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_related_movies = Utils.findRequiredViewAsType(source, R.id.tv_related_movies, "field 'tv_related_movies'", TextView.class);
    target.tv_no_related_movies_found = Utils.findRequiredViewAsType(source, R.id.tv_no_related_movies_found, "field 'tv_no_related_movies_found'", TextView.class);
    // iv_play and iv_videoimage below are separate tap targets, and both lead into the same
    // onclick.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onclick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_videoimage, "field 'iv_videoimage' and method 'onclick'");
    target.iv_videoimage = Utils.castView(view, R.id.iv_videoimage, "field 'iv_videoimage'", ImageView.class);
    ivVideoimage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The field name follows the id spelling exactly. Renaming it means changing the activity
    // field, the layout id and this line together.
    target.video_progrssbar = Utils.findRequiredViewAsType(source, R.id.video_progrssbar, "field 'video_progrssbar'", ProgressBar.class);
    // Only displayed, with no listener. Favourite taps are wired to ll_heart_favourite below.
    target.iv_favourite_heart = Utils.findRequiredViewAsType(source, R.id.iv_favourite_heart, "field 'iv_favourite_heart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_heart_favourite, "field 'll_heart_favourite' and method 'onclick'");
    target.ll_heart_favourite = Utils.castView(view, R.id.ll_heart_favourite, "field 'll_heart_favourite'", LinearLayout.class);
    llHeartFavourite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'll_download' and method 'onclick'");
    target.ll_download = Utils.castView(view, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    llDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_playlist, "field 'll_add_playlist' and method 'onclick'");
    target.ll_add_playlist = Utils.castView(view, R.id.ll_add_playlist, "field 'll_add_playlist'", LinearLayout.class);
    llAddPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound without a listener. Taps on the download row reach onclick through ll_download.
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_movie_name, "field 'rl_movie_name' and method 'onclick'");
    target.rl_movie_name = Utils.castView(view, R.id.rl_movie_name, "field 'rl_movie_name'", RelativeLayout.class);
    rlMovieName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These detail rows are bound as plain LinearLayouts with no listeners, so the activity only
    // reads or changes them.
    target.ll_description = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'll_description'", LinearLayout.class);
    target.ll_director = Utils.findRequiredViewAsType(source, R.id.ll_director, "field 'll_director'", LinearLayout.class);
    target.ll_release_date = Utils.findRequiredViewAsType(source, R.id.ll_release_date, "field 'll_release_date'", LinearLayout.class);
    target.ll_duration = Utils.findRequiredViewAsType(source, R.id.ll_duration, "field 'll_duration'", LinearLayout.class);
    target.ll_genre = Utils.findRequiredViewAsType(source, R.id.ll_genre, "field 'll_genre'", LinearLayout.class);
    target.ll_cast = Utils.findRequiredViewAsType(source, R.id.ll_cast, "field 'll_cast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onclick'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    llInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'll_play' and method 'onclick'");
    target.ll_play = Utils.castView(view, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    llPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    // Here the playlist label is itself clickable as well as ll_playlist. The other tab labels
    // further down are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_playlist, "field 'tv_playlist' and method 'onclick'");
    target.tv_playlist = Utils.castView(view, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    tvPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_tailler, "field 'll_watch_tailler' and method 'onclick'");
    target.ll_watch_tailler = Utils.castView(view, R.id.ll_watch_tailler, "field 'll_watch_tailler'", LinearLayout.class);
    llWatchTailler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display only. Its child actions such as ll_watch_tailler, ll_heart_favourite and
    // ll_add_playlist carry their own listeners.
    target.ll_option_fav_pl_wt = Utils.findRequiredViewAsType(source, R.id.ll_option_fav_pl_wt, "field 'll_option_fav_pl_wt'", LinearLayout.class);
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
    // Cast to KenBurnsView, so if the layout declares this id with a different view class, binding
    // throws here.
    target.iv_videoimage_motion = Utils.findRequiredViewAsType(source, R.id.iv_videoimage_motion, "field 'iv_videoimage_motion'", KenBurnsView.class);
  }

  /**
   * May be called only once per binding. A second call throws IllegalStateException because the
   * target has already been cleared.
   */
  @Override
  public void unbind() {
    MovieDetailActivity target = this.target;
    // Guards against a double unbind. The message is the only signal, since no fields are touched
    // before this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that even if a later step throws, a retry still hits the
    // guard instead of running again.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding views. Any
    // activity code that touches these fields after unbind will get a NullPointerException.
    target.tv_movie_name = null;
    target.tv_favourite = null;
    target.ll_movie_detail = null;
    target.tv_director = null;
    target.ll_inner_movie_detail = null;
    target.tv_release_date = null;
    target.tv_duration = null;
    target.tv_genre = null;
    target.tv_cast = null;
    target.tv_no_Detail_found = null;
    target.progress = null;
    target.rl_videolayout = null;
    target.tv_download = null;
    target.tv_description = null;
    target.ll_relatedVideos = null;
    target.progress_relatedVideos = null;
    target.recyclerView = null;
    target.tv_related_movies = null;
    target.tv_no_related_movies_found = null;
    target.iv_play = null;
    target.iv_videoimage = null;
    target.video_progrssbar = null;
    target.iv_favourite_heart = null;
    target.iv_back = null;
    target.ll_heart_favourite = null;
    target.ll_download = null;
    target.ll_add_playlist = null;
    target.iv_down = null;
    target.rl_movie_name = null;
    target.ll_description = null;
    target.ll_director = null;
    target.ll_release_date = null;
    target.ll_duration = null;
    target.ll_genre = null;
    target.ll_cast = null;
    target.ll_info = null;
    target.ll_play = null;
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
    target.ll_watch_tailler = null;
    target.ll_option_fav_pl_wt = null;
    target.ll_home = null;
    target.iv_home = null;
    target.tv_home = null;
    target.iv_videoimage_motion = null;

    // Listeners must be detached explicitly. Each one captured the constructor's target parameter,
    // not this.target, so nulling the field above would not stop taps from reaching onclick.
    rlVideolayout.setOnClickListener(null);
    rlVideolayout = null;
    ivPlay.setOnClickListener(null);
    ivPlay = null;
    ivVideoimage.setOnClickListener(null);
    ivVideoimage = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    llHeartFavourite.setOnClickListener(null);
    llHeartFavourite = null;
    llDownload.setOnClickListener(null);
    llDownload = null;
    llAddPlaylist.setOnClickListener(null);
    llAddPlaylist = null;
    rlMovieName.setOnClickListener(null);
    rlMovieName = null;
    llInfo.setOnClickListener(null);
    llInfo = null;
    llPlay.setOnClickListener(null);
    llPlay = null;
    llMovie.setOnClickListener(null);
    llMovie = null;
    llFavourites.setOnClickListener(null);
    llFavourites = null;
    llPlaylist.setOnClickListener(null);
    llPlaylist = null;
    llSeries.setOnClickListener(null);
    llSeries = null;
    tvPlaylist.setOnClickListener(null);
    tvPlaylist = null;
    llWatchTailler.setOnClickListener(null);
    llWatchTailler = null;
    llHome.setOnClickListener(null);
    llHome = null;
  }
}
