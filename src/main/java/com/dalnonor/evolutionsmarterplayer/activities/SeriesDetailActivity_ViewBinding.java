/*
 * Wires the series detail screen's views into the fields of a SeriesDetailActivity and sends taps
 * on six of them to its onclick method. The constructor looks up each view by resource id in the
 * given source view, casts it to the field's type and stores it on the target. For the six
 * tappable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind later clears the target's fields and detaches those listeners, so it runs after the
 * constructor and only once.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import com.github.ybq.android.spinkit.SpinKitView;
import com.rd.PageIndicatorView;

/**
 * Holds the bound activity until unbind; a null target is what marks the binding as already
 * cleared.
 */
public class SeriesDetailActivity_ViewBinding implements Unbinder {
  private SeriesDetailActivity target;

  /**
   * These six View fields keep each view that got a click listener, so unbind can still reach it
   * after the activity's own fields have been nulled.
   */
  private View viewTvMovieName;

  private View viewTvFavourite;

  private View viewTvPlaylist;

  private View viewTvEpisode;

  private View viewTvSession;

  private View viewTvYoutubeTrailer;

  /**
   * Runs on the main thread. Each findRequired* call throws an exception naming the quoted field
   * or method when the id is absent from source, which stops binding at that point; fields
   * assigned before the failing lookup stay set.
   */
  @UiThread
  public SeriesDetailActivity_ViewBinding(SeriesDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once untyped and then cast
    // separately, and the description names both uses, so a missing id reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.tv_movie_name, "field 'tv_movie_name' and method 'onclick'");
    target.tv_movie_name = Utils.castView(view, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    viewTvMovieName = view;
    // Each listener hands the tapped view to the activity's single onclick method, so the argument
    // is what identifies the control; DebouncingOnClickListener ignores further taps that follow
    // one another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favourite, "field 'tv_favourite' and method 'onclick'");
    target.tv_favourite = Utils.castView(view, R.id.tv_favourite, "field 'tv_favourite'", TextView.class);
    viewTvFavourite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display-only views are found and cast in one findRequiredViewAsType call and need no cleanup
    // beyond nulling the field.
    target.ll_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_movie_detail, "field 'll_movie_detail'", LinearLayout.class);
    target.iv_videoimage = Utils.findRequiredViewAsType(source, R.id.iv_videoimage, "field 'iv_videoimage'", ImageView.class);
    target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
    target.ll_inner_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_inner_movie_detail, "field 'll_inner_movie_detail'", LinearLayout.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tv_genre'", TextView.class);
    target.tv_cast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tv_cast'", TextView.class);
    target.tv_no_Detail_found = Utils.findRequiredViewAsType(source, R.id.tv_no_Detail_found, "field 'tv_no_Detail_found'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rl_videolayout = Utils.findRequiredViewAsType(source, R.id.rl_videolayout, "field 'rl_videolayout'", RelativeLayout.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_plot = Utils.findRequiredViewAsType(source, R.id.tv_plot, "field 'tv_plot'", TextView.class);
    target.ll_relatedVideos = Utils.findRequiredViewAsType(source, R.id.ll_relatedVideos, "field 'll_relatedVideos'", LinearLayout.class);
    // If the layout holds a view of a different class at this id, the cast fails with this field
    // name in the message.
    target.progress_relatedVideos = Utils.findRequiredViewAsType(source, R.id.progress_relatedVideos, "field 'progress_relatedVideos'", SpinKitView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_related_movies = Utils.findRequiredViewAsType(source, R.id.tv_related_movies, "field 'tv_related_movies'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_playlist, "field 'tv_playlist' and method 'onclick'");
    target.tv_playlist = Utils.castView(view, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    viewTvPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_no_related_movies_found = Utils.findRequiredViewAsType(source, R.id.tv_no_related_movies_found, "field 'tv_no_related_movies_found'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_episode, "field 'tv_episode' and method 'onclick'");
    target.tv_episode = Utils.castView(view, R.id.tv_episode, "field 'tv_episode'", TextView.class);
    viewTvEpisode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_session, "field 'tv_session' and method 'onclick'");
    target.tv_session = Utils.castView(view, R.id.tv_session, "field 'tv_session'", TextView.class);
    viewTvSession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youtube_trailer, "field 'tv_youtube_trailer' and method 'onclick'");
    target.tv_youtube_trailer = Utils.castView(view, R.id.tv_youtube_trailer, "field 'tv_youtube_trailer'", TextView.class);
    viewTvYoutubeTrailer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  /**
   * Releases the activity's views so the binding keeps no reference to them. A second call finds
   * target null and throws IllegalStateException, because the first call nulls target before it
   * clears anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeriesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // sees null rather than a stale view.
    target.tv_movie_name = null;
    target.tv_favourite = null;
    target.ll_movie_detail = null;
    target.iv_videoimage = null;
    target.tv_director = null;
    target.ll_inner_movie_detail = null;
    target.tv_release_date = null;
    target.tv_rating = null;
    target.tv_genre = null;
    target.tv_cast = null;
    target.tv_no_Detail_found = null;
    target.progress = null;
    target.rl_videolayout = null;
    target.tv_download = null;
    target.tv_plot = null;
    target.ll_relatedVideos = null;
    target.progress_relatedVideos = null;
    target.recyclerView = null;
    target.tv_related_movies = null;
    target.tv_playlist = null;
    target.tv_no_related_movies_found = null;
    target.tv_episode = null;
    target.tv_session = null;
    target.tv_youtube_trailer = null;
    target.viewPager = null;
    target.pageIndicatorView = null;

    // Listeners are removed through the saved view references, since the target's fields were
    // nulled above; each saved reference is then dropped.
    viewTvMovieName.setOnClickListener(null);
    viewTvMovieName = null;
    viewTvFavourite.setOnClickListener(null);
    viewTvFavourite = null;
    viewTvPlaylist.setOnClickListener(null);
    viewTvPlaylist = null;
    viewTvEpisode.setOnClickListener(null);
    viewTvEpisode = null;
    viewTvSession.setOnClickListener(null);
    viewTvSession = null;
    viewTvYoutubeTrailer.setOnClickListener(null);
    viewTvYoutubeTrailer = null;
  }
}
