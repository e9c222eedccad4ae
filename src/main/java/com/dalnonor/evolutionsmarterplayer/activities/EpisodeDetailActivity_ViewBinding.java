/*
 * Connects the views of an inflated EpisodeDetailActivity layout to the activity's fields and
 * sends clicks on the title to onclick. The constructor looks up each id under the source view and
 * stores the result in the matching field, passing a message that names that field for ButterKnife
 * to report if the view is missing or of another type. It keeps the title view so its listener can
 * be removed later. unbind nulls every field the constructor set and detaches that listener; it
 * works once, and a second call throws IllegalStateException.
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
import com.github.ybq.android.spinkit.SpinKitView;

public class EpisodeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to refuse a second call.
   */
  private EpisodeDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View movieNameView;

  /**
   * Annotated to run on the UI thread; source is the root view in which every id below is
   * searched.
   */
  @UiThread
  public EpisodeDetailActivity_ViewBinding(final EpisodeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_movie_name, "field 'tv_movie_name' and method 'onclick'");
    target.tv_movie_name = Utils.castView(view, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    movieNameView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a rapid double tap toggles the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than the field, so it is unaffected by the
        // null that unbind writes.
        target.onclick(v);
      }
    });
    // The remaining views are bound only as fields, with the lookup and the type check done in one
    // call each.
    target.tv_favourite = Utils.findRequiredViewAsType(source, R.id.tv_favourite, "field 'tv_favourite'", TextView.class);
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
    target.progress_relatedVideos = Utils.findRequiredViewAsType(source, R.id.progress_relatedVideos, "field 'progress_relatedVideos'", SpinKitView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_related_movies = Utils.findRequiredViewAsType(source, R.id.tv_related_movies, "field 'tv_related_movies'", TextView.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_no_related_movies_found = Utils.findRequiredViewAsType(source, R.id.tv_no_related_movies_found, "field 'tv_no_related_movies_found'", TextView.class);
    target.tv_episode = Utils.findRequiredViewAsType(source, R.id.tv_episode, "field 'tv_episode'", TextView.class);
    target.tv_session = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tv_session'", TextView.class);
    target.tv_youtube_trailer = Utils.findRequiredViewAsType(source, R.id.tv_youtube_trailer, "field 'tv_youtube_trailer'", TextView.class);
  }

  @Override
  public void unbind() {
    EpisodeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any repeated call fails at the check above.
    this.target = null;

    // Dropping these references keeps the activity from holding on to views after unbinding.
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

    // Detaches through the saved reference, because target.tv_movie_name has already been set to
    // null.
    movieNameView.setOnClickListener(null);
    movieNameView = null;
  }
}
