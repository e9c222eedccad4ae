/*
 * Shows the detail screen for one movie stream and lets the user play, favourite, add to a
 * playlist, watch a trailer or download it. onCreate reads the stream's fields from the launching
 * intent and calls loadMovie, which resets the favourite state, starts an asynchronous
 * VodSeriesLoader request with this activity as its SeriesCallback, and fills the related grid.
 * onLoaded then fills the metadata rows and starts a backdrop slideshow that reposts itself on
 * backdropHandler until onDestroy clears it. The intent action ("playlist", "favlist", "backdrop"
 * or other) picks where the related items come from. Each bottom tab sets
 * AppConstants.currentSection and restarts the dashboard in a fresh task.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.MovieAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.AccountPrefs;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.episodes.callbacks.SeriesCallback;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.MovieInfo;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.VodSeriesLoader;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache2;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.ybq.android.spinkit.SpinKitView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Detail screen for a single movie; it is also the SeriesCallback that receives the loader's
 * result, so onLoaded and onError below run when the VOD info request ends.
 */
public class MovieDetailActivity extends AppCompatActivity implements SeriesCallback {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_home)
    ImageView iv_home;

    @BindView(R.id.iv_movie)
    ImageView iv_movie;

    @BindView(R.id.iv_series)
    ImageView iv_series;

    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;

    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;

    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;

    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;

    @BindView(R.id.ll_series)
    LinearLayout ll_series;

    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    @BindView(R.id.rl_movie_name)
    RelativeLayout rl_movie_name;

    @BindView(R.id.ll_play)
    LinearLayout ll_play;

    @BindView(R.id.ll_heart_favourite)
    LinearLayout ll_heart_favourite;

    @BindView(R.id.ll_watch_tailler)
    LinearLayout ll_watch_tailler;

    @BindView(R.id.ll_add_playlist)
    LinearLayout ll_add_playlist;

    @BindView(R.id.ll_option_fav_pl_wt)
    LinearLayout ll_option_fav_pl_wt;

    @BindView(R.id.ll_download)
    LinearLayout ll_download;

    @BindView(R.id.ll_description)
    LinearLayout ll_description;

    @BindView(R.id.ll_director)
    LinearLayout ll_director;

    @BindView(R.id.ll_duration)
    LinearLayout ll_duration;

    @BindView(R.id.ll_release_date)
    LinearLayout ll_release_date;

    @BindView(R.id.ll_genre)
    LinearLayout ll_genre;

    @BindView(R.id.ll_cast)
    LinearLayout ll_cast;

    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.iv_down)
    ImageView iv_down;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.iv_play)
    ImageView iv_play;

    @BindView(R.id.ll_movie_detail)
    LinearLayout ll_movie_detail;

    @BindView(R.id.ll_inner_movie_detail)
    LinearLayout ll_inner_movie_detail;

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.tv_movie)
    TextView tv_movie;

    @BindView(R.id.tv_series)
    TextView tv_series;

    @BindView(R.id.tv_favourites)
    TextView tv_favourites;

    @BindView(R.id.tv_playlist)
    TextView tv_playlist;

    @BindView(R.id.tv_favourite)
    TextView tv_favourite;

    @BindView(R.id.tv_download)
    TextView tv_download;

    @BindView(R.id.tv_related_movies)
    TextView tv_related_movies;

    @BindView(R.id.tv_director)
    TextView tv_director;

    @BindView(R.id.tv_duration)
    TextView tv_duration;

    @BindView(R.id.tv_release_date)
    TextView tv_release_date;

    @BindView(R.id.tv_genre)
    TextView tv_genre;

    @BindView(R.id.tv_cast)
    TextView tv_cast;

    @BindView(R.id.iv_favourite_heart)
    ImageView iv_favourite_heart;

    /**
     * Set from the loaded movie info only when it has a non-empty trailer; the trailer button
     * reads it and shows a toast while it is empty.
     */
    String trailerUrl = "";
    String posterUrl = "";
    /**
     * Tracks whether the info panel (ll_movie_detail) is open; ll_info and rl_movie_name flip it,
     * and onBackPressed resets it to false.
     */
    Boolean descriptionExpanded = false;
    /**
     * Mirrors whether streamId is in the favourite store; loadMovie sets it from the store and the
     * heart button flips it only after the store reports success.
     */
    Boolean isFavourite = false;
    Boolean extraFlag = false;
    String imageUrl = "";
    int currentIndex = 0;
    String categoryId = "";
    String movieName = "";
    /**
     * Taken from the "stream_type" extra and passed as-is to the favourite store when the movie is
     * added.
     */
    String streamType = "";
    int streamId = 0;
    String coverUrl = "";
    /**
     * Starts as "mp4" but onCreate overwrites it with the "ContainerExtension" extra, so it can
     * end up null if the extra is absent; it forms the play, download and file-name suffix.
     */
    String containerExtension = "mp4";
    /**
     * Folder the download is written to; prepareDownloadDirectory picks it in steps and
     * downloadVideo reads it, so it stays empty until a download has been prepared.
     */
    String downloadPath = "";
    String tagline = "";
    /**
     * Items for the related grid as read from the chosen source; in playlist mode it is rebuilt
     * from playlist rows and loses the current movie before going to the adapter.
     */
    private ArrayList<LiveStream> relatedMovies = new ArrayList<>();
    /**
     * Intent action of the launch; a null value falls to the category branch in loadRelatedMovies
     * and is passed on to the player and adapter unchanged.
     */
    private String action = "";
    /**
     * Index the current movie had in the related source list before it was taken out of the grid.
     */
    private int currentPosition = 0;
    @BindView(R.id.ll_relatedVideos)
    LinearLayout ll_relatedVideos;
    @BindView(R.id.progress_relatedVideos)
    SpinKitView progress_relatedVideos;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_related_movies_found)
    TextView tv_no_related_movies_found;
    @BindView(R.id.tv_no_Detail_found)
    TextView tv_no_Detail_found;
    @BindView(R.id.iv_videoimage)
    ImageView iv_videoimage;
    @BindView(R.id.iv_videoimage_motion)
    KenBurnsView iv_videoimage_motion;
    @BindView(R.id.rl_videolayout)
    RelativeLayout rl_videolayout;
    @BindView(R.id.video_progrssbar)
    ProgressBar video_progrssbar;
    File downloadDir;
    Context context;
    Menu menu;
    private MovieRepository movieRepository;
    private FavouriteStore favouriteStore;
    private PlaylistDatabase2 playlistRepository;

    /**
     * Last non-empty result handed to onLoaded; only the first element is read when rendering.
     */
    private ArrayList<MovieInfo> movieInfos;

    /**
     * Playlist rows for categoryId, read only in "playlist" mode and converted to LiveStream items
     * for the grid.
     */
    private ArrayList<SeriesInfo> playlistItems;
    /**
     * Grid list for the non-playlist modes; loadRelatedMovies recreates it on every load so items
     * from a previous movie are not appended twice.
     */
    private ArrayList<LiveStream> relatedList;
    private ArrayList<String> backdropUrls; // backdrop image urls for the slideshow
    private final Handler backdropHandler = new Handler(); // runs the slideshow's next step

    /**
     * Renders the first MovieInfo of a non-empty list: each metadata row is shown with a leading
     * space before its value when the value is non-null and non-empty and hidden otherwise, then
     * the trailer, description and backdrop areas are set up. Callers must pass at least one
     * element; onLoaded checks this before calling.
     */
    private void showMovieDetails(ArrayList<MovieInfo> movieInfos) {

        // The same visible-or-gone pattern repeats for director, duration, release date, genre and
        // cast; an empty string hides the row just as null does.
        if (movieInfos.get(0).getDirector() != null && !movieInfos.get(0).getDirector().equalsIgnoreCase("")) {
            ll_director.setVisibility(View.VISIBLE);
            tv_director.setText(" " + movieInfos.get(0).getDirector());
        } else {
            ll_director.setVisibility(View.GONE);
        }
        if (movieInfos.get(0).getDuration() != null && !movieInfos.get(0).getDuration().equalsIgnoreCase("")) {
            ll_duration.setVisibility(View.VISIBLE);
            tv_duration.setText(" " + movieInfos.get(0).getDuration());
        } else {
            ll_duration.setVisibility(View.GONE);
        }
        if (movieInfos.get(0).getReleaseDate() != null && !movieInfos.get(0).getReleaseDate().equalsIgnoreCase("")) {
            ll_release_date.setVisibility(View.VISIBLE);
            tv_release_date.setText(" " + movieInfos.get(0).getReleaseDate());
        } else {
            ll_release_date.setVisibility(View.GONE);
        }
        if (movieInfos.get(0).getGenre() != null && !movieInfos.get(0).getGenre().equalsIgnoreCase("")) {
            ll_genre.setVisibility(View.VISIBLE);
            tv_genre.setText(" " + movieInfos.get(0).getGenre());
        } else {
            ll_genre.setVisibility(View.GONE);
        }
        if (movieInfos.get(0).getCast() != null && !movieInfos.get(0).getCast().equalsIgnoreCase("")) {
            ll_cast.setVisibility(View.VISIBLE);
            tv_cast.setText(" " + movieInfos.get(0).getCast());
        } else {
            ll_cast.setVisibility(View.GONE);
        }

        // With a trailer the button row's weight sum becomes 6 and without it 4, so the remaining
        // buttons share the row according to the child weights in the layout.
        String trailer = movieInfos.get(0).getYoutubeTrailer();
        if (trailer != null && !trailer.isEmpty()) {
            ll_watch_tailler.setVisibility(View.VISIBLE);
            ll_option_fav_pl_wt.setWeightSum(6);
            trailerUrl = movieInfos.get(0).getYoutubeTrailer();
        } else {
            ll_watch_tailler.setVisibility(View.GONE);
            ll_option_fav_pl_wt.setWeightSum(4);
        }

        // The plot is used only when the description is null: a description of "" keeps its empty
        // value, skips the plot and hides the whole description section below.
        String description = movieInfos.get(0).getDescription();
        if (description == null) {
            String plot = movieInfos.get(0).getPlot();
            if (plot != null && !plot.isEmpty()) {
                description = plot;
            }
        }
        if (description != null && !description.isEmpty()) {
            ll_description.setVisibility(View.VISIBLE);
            tv_description.setText(description);

            final String fullDescription = description;
            // Long text is shown collapsed. Example: a 200-character description shows its first
            // 160 characters, then "...", then "view more", 172 characters in all; tapping "view
            // more" replaces it with all 200 characters plus "show less".
            if (description.length() > 160) {
                String descriptionText = description.substring(0, 160) + "...";
                // This collapsed spannable is kept in a final local so the "show less" span can
                // set the very same object back, spans included, and the text can be expanded
                // again as often as the user likes.
                final SpannableString spannable = new SpannableString(descriptionText + "view more");
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Built anew on each expand; its span starts right after the full text, so
                        // for a 200-character description "show less" covers indices 200 to 209.
                        SpannableString expandedSpannable = new SpannableString(fullDescription + "show less");
                        ClickableSpan collapseSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                                tv_description.setText(spannable);
                                tv_description.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        };
                        // On Lollipop and later the accent color comes from the current theme's
                        // colorAccent attribute; earlier versions use the fixed colorAccentRed
                        // resource.
                        TypedValue typedValue = new TypedValue();
                        int accentColor;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                            accentColor = typedValue.data;
                        } else {
                            accentColor = getResources().getColor(R.color.colorAccentRed);
                        }
                        // Both the click span and the color span cover only the "show less"
                        // suffix, so taps on the description text itself do nothing.
                        expandedSpannable.setSpan(collapseSpan, fullDescription.length(), expandedSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(accentColor);
                        expandedSpannable.setSpan(foreColorSpan, fullDescription.length(), expandedSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tv_description.setText(expandedSpannable);
                        tv_description.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                };
                // Same theme lookup as in the expand handler, here coloring the "view more" suffix
                // of the collapsed text.
                TypedValue typedValue = new TypedValue();
                int accentColor;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                    accentColor = typedValue.data;
                } else {
                    accentColor = getResources().getColor(R.color.colorAccentRed);
                }
                // 163..172 covers the "view more" suffix after the 160 chars and "..."
                spannable.setSpan(clickableSpan, 163, 172, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(accentColor);
                spannable.setSpan(foreColorSpan, 163, 172, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_description.setText(spannable);
                // LinkMovementMethod is what makes the ClickableSpan react to taps; without it the
                // suffix would be colored but inert.
                tv_description.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tv_description.setText(description);
            }
        } else {
            ll_description.setVisibility(View.GONE);
        }

        // The backdrop field may hold several comma-separated image URLs; when present they drive
        // the slideshow, otherwise the big cover is shown once as a still image.
        String backDrop = movieInfos.get(0).getBackdropPath();

        if (backDrop != null && !backDrop.isEmpty()) {

            // String.split drops trailing empty pieces but keeps spaces, so "a.jpg,b.jpg," gives
            // two URLs and "a.jpg, b.jpg" keeps a leading space on the second.
            backdropUrls = new ArrayList<>(Arrays.asList(backDrop.split(",")));
            startBackdropSlideshow();
        } else {
            // No backdrops: a slideshow left from a movie shown before in this screen stops.
            backdropUrls = null;
            // Fallback still image: the loading spinner is hidden whether the cover loads or
            // fails, and a fixed background color is set on failure or when there is no cover URL
            // at all.
            if (movieInfos.get(0).getCoverBig() != null && !movieInfos.get(0).getCoverBig().equalsIgnoreCase("")) {

                Picasso.with(context).load(movieInfos.get(0).getCoverBig()).into(iv_videoimage, new Callback() {
                    @Override
                    public void onSuccess() {

                        video_progrssbar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError() {

                        video_progrssbar.setVisibility(View.GONE);

                        iv_videoimage.setBackgroundColor(Color.parseColor("#748b8b8b"));
                    }
                });
            } else {
                iv_videoimage.setBackgroundColor(Color.parseColor("#748b8b8b"));
            }
        }

        // Reached on every path above, so the detail block always replaces the spinner once a
        // result has been rendered.
        ll_inner_movie_detail.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);

    }

    /**
     * Chooses the related-items source from the intent action: "playlist" reads playlist rows for
     * categoryId, "favlist" reads all favourites, "backdrop" reads every stored stream, and
     * anything else, null included, reads the movies of categoryId. Focus goes to the back button
     * first so remote-control navigation starts there.
     */
    private void loadRelatedMovies() {
        iv_back.setFocusable(true);
        iv_back.requestFocus();
        iv_back.requestFocusFromTouch();
        relatedList = new ArrayList<>();
        progress_relatedVideos.setVisibility(View.VISIBLE);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        // Playlist mode builds its own lists in showRelatedPlaylistItems; the other three modes
        // only swap the source before the shared showRelatedMovies.
        if (action != null && action.equalsIgnoreCase("playlist")) {

            playlistItems = playlistRepository.getPlaylistItems(categoryId, AppConstants.STREAM_TYPE_MOVIE);
            showRelatedPlaylistItems();

        } else {
            if (action != null && action.equalsIgnoreCase("favlist")) {

                relatedMovies = favouriteStore.getFavourites();

            } else if (action != null && action.equalsIgnoreCase("backdrop")) {

                relatedMovies = movieRepository.getStreams();

            } else {

                relatedMovies = movieRepository.getMoviesByCategory(categoryId);

            }
            showRelatedMovies();
        }

    }

    /**
     * Picks the download folder in order, each later step overriding the earlier one when it
     * succeeds: the public Downloads folder if it exists, then an "EVOLUTION PLAYER" folder in
     * external storage, then its "Downloads" subfolder. If the app folder cannot be created,
     * downloadPath keeps the public Downloads path or its previous value. It ends by starting the
     * download.
     */
    private void prepareDownloadDirectory() {
        File myExternalFile;

        File externalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        if (externalFile.exists()) {

            downloadPath = externalFile.getAbsolutePath();

        }

        // When the app folder already exists the path jumps straight to it and then to its
        // Downloads subfolder; only a freshly created folder goes through the created check.
        myExternalFile = new File(Environment.getExternalStorageDirectory(), "EVOLUTION PLAYER");
        if (!myExternalFile.exists()) {
            boolean created = myExternalFile.mkdirs();
            if (created) {
                downloadPath = myExternalFile.getAbsolutePath();

                downloadDir = new File(Environment.getExternalStorageDirectory() + "/EVOLUTION PLAYER", "Downloads");
                if (downloadDir.exists() || downloadDir.mkdirs()) {

                    downloadPath = downloadDir.getAbsolutePath();

                }

            }

        } else {

            downloadPath = myExternalFile.getAbsolutePath();

            downloadDir = new File(Environment.getExternalStorageDirectory() + "/EVOLUTION PLAYER", "Downloads");
            if (downloadDir.exists() || downloadDir.mkdirs()) {

                downloadPath = downloadDir.getAbsolutePath();

            }

        }
        // Runs after the folder choice so downloadVideo reads the final downloadPath.
        downloadVideo();
    }

    /**
     * Each of these tab handlers stores the dashboard section to open (1 movies, 2 series, 3
     * favourites, 4 playlists, 5 home) in the shared AppConstants.currentSection, then restarts
     * the dashboard with a cleared task and closes this screen.
     */
    private void openSeries() {

        AppConstants.currentSection = 2;

        Intent i = new Intent(this, NewDashboardActivity.class);
        // NEW_TASK with CLEAR_TASK starts the dashboard in a cleared task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();

    }

    private void openPlaylists() {

        AppConstants.currentSection = 4;

        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();

    }

    private void openMovies() {
        AppConstants.currentSection = 1;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void openFavourites() {
        AppConstants.currentSection = 3;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void openHome() {
        AppConstants.currentSection = 5;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Resets and reloads the whole screen for the current fields: title, favourite state from the
     * store, placeholder backdrop, spinner on and detail block hidden, then an asynchronous info
     * request, tab highlighting and the related grid. The repositories must already exist, so it
     * can only run after onCreate has built them.
     */
    public void loadMovie() {
        iv_back.requestFocus();
        iv_play.setFocusable(true);
        iv_play.requestFocus();
        iv_play.requestFocusFromTouch();
        if (movieName != null && !movieName.equalsIgnoreCase("")) {
            tv_movie_name.setText(movieName);
        }

        // check whether the movie is a favourite
        isFavourite = false;

        // The heart icon and label are set from the store here rather than kept from a previous
        // movie, because setMovieDetails can reuse this screen for another stream.
        if (favouriteStore.isFavourite(streamId)) {
            isFavourite = true;
            iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
            tv_favourite.setText(getResources().getString(R.string.unfavorite));

        } else {
            isFavourite = false;
            iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
            tv_favourite.setText(getResources().getString(R.string.favorite));
        }
        iv_videoimage_motion.setImageResource(R.drawable.movie_placeholder);
        progress.setVisibility(View.VISIBLE);
        ll_inner_movie_detail.setVisibility(View.GONE);
        tv_no_Detail_found.setVisibility(View.GONE);
        // The loader answers through onLoaded or onError on this activity; until then the spinner
        // from the lines above stays visible.
        VodSeriesLoader loader = new VodSeriesLoader(context, this);
        loader.loadVodInfo(streamId);
        highlightSelectedTab();
        loadRelatedMovies();

    }

    /**
     * Switches the screen to another movie in place: all stream fields are replaced and loadMovie
     * reruns. The intent action is not changed, so the related source mode stays the same.
     */
    public void setMovieDetails(int streamId, String movieName, String streamType, String containerExtension, String coverUrl, String categoryId) {
        this.streamId = streamId;
        this.movieName = movieName;
        this.streamType = streamType;
        this.containerExtension = containerExtension;
        this.categoryId = categoryId;
        this.coverUrl = coverUrl;
        loadMovie();
    }

    /**
     * Any loader error ends in the same empty state as a successful call with no data.
     */
    @Override
    public void onError(String error) {
        showNoDetailsFound();
    }

    /**
     * The detail block is shown first and hidden again by showNoDetailsFound when the list is null
     * or empty, so the spinner is gone in both cases.
     */
    @Override
    public void onLoaded(ArrayList<MovieInfo> movieInfos) {
        progress.setVisibility(View.GONE);
        ll_inner_movie_detail.setVisibility(View.VISIBLE);
        if (this.movieInfos != null) {
            this.movieInfos = new ArrayList<>();

        }
        if (movieInfos != null && movieInfos.size() > 0) {

            this.movieInfos = movieInfos;
            showMovieDetails(movieInfos);

        } else {
            showNoDetailsFound();
        }
    }

    /**
     * Fills the grid for the non-playlist modes. The shared MovieCache2 gets the full source list,
     * current movie included, while the grid shows a copy with the current movie taken out;
     * currentPosition keeps its index in the full list. Example: with ids [5, 9, 12] and streamId
     * 9, the cache holds all three, currentPosition is 1 and the grid shows 5 and 12.
     */
    public void showRelatedMovies() {

        MovieCache2.getInstance().setList(relatedMovies);
        relatedList.addAll(relatedMovies);
        // Only the first item with a matching id is removed; if none matches, currentPosition
        // keeps its old value and the grid shows every item.
        for (int i = 0; i < relatedList.size(); i++) {
            if (relatedList.get(i).getStreamId().intValue() == streamId) {
                currentPosition = i;

                relatedList.remove(relatedList.get(i));

                break;
            }
        }

        if (relatedList != null && relatedList.size() > 0) {
            int columnCount = AppUtils.calculateColumnCount(context);

            // One more column than AppUtils.calculateColumnCount returns, so a count of 3 lays the
            // grid out in 4 columns.
            GridLayoutManager manager = new GridLayoutManager(this, columnCount + 1);
            recyclerView.setLayoutManager(manager);

            tv_related_movies.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            MovieAdapter adapter = new MovieAdapter(context, relatedList, this, action);
            recyclerView.setAdapter(adapter);

            adapter.notifyDataSetChanged();

        } else {
            tv_related_movies.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            tv_no_related_movies_found.setVisibility(View.VISIBLE);
        }
        progress_relatedVideos.setVisibility(View.GONE);

    }

    /**
     * Playlist-mode version of showRelatedMovies: each playlist row is copied into a LiveStream
     * with its name, id, rating, image, extension and playlist category, so the same adapter can
     * show it. Both relatedMovies and relatedList receive every copy; the cache gets relatedList
     * with the current movie still in it, and the grid gets relatedMovies with it removed.
     */
    public void showRelatedPlaylistItems() {

        if (playlistItems != null && playlistItems.size() > 0) {
            // A fresh list is made here so items from the previously loaded source are not mixed
            // in.
            relatedMovies = new ArrayList<>();
            for (int i = 0; i < playlistItems.size(); i++) {
                LiveStream movie = new LiveStream();
                movie.setContainerExtension(playlistItems.get(i).getContainerExtension());
                movie.setName(playlistItems.get(i).getName());
                movie.setStreamId(playlistItems.get(i).getMovieSeriesId());
                movie.setRating(playlistItems.get(i).getRating());
                movie.setStreamIcon(playlistItems.get(i).getMovieSeriesImage());
                movie.setCategoryId(playlistItems.get(i).getPlaylistCatId());
                movie.setPlaylistCatId(playlistItems.get(i).getPlaylistCatId());
                relatedMovies.add(movie);
                relatedList.add(movie);

            }
            MovieCache2.getInstance().setList(relatedList);
            for (int i = 0; i < relatedMovies.size(); i++) {
                if (relatedMovies.get(i).getStreamId().intValue() == streamId) {
                    currentPosition = i;

                    relatedMovies.remove(relatedMovies.get(i));

                    break;
                }
            }

            // The null check cannot fail here since the list was just created; only the size
            // decides whether anything is left after removing the current movie.
            if (relatedMovies != null && relatedMovies.size() > 0) {
                int columnCount = AppUtils.calculateColumnCount(context);

                GridLayoutManager manager = new GridLayoutManager(this, columnCount + 1);
                recyclerView.setLayoutManager(manager);

                tv_related_movies.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                MovieAdapter adapter = new MovieAdapter(context, relatedMovies, this, action);
                recyclerView.setAdapter(adapter);
            } else {
                tv_related_movies.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

                tv_no_related_movies_found.setVisibility(View.VISIBLE);
            }

        } else {
            tv_related_movies.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            tv_no_related_movies_found.setVisibility(View.VISIBLE);
        }

        progress_relatedVideos.setVisibility(View.GONE);

    }

    /**
     * Queues the movie file on the system DownloadManager. The URL is the server URL followed by
     * "movie/", the username, the password, then streamId and extension, so stream 42 with
     * extension "mkv" ends in ".../42.mkv"; the file is written into downloadPath. Any exception
     * while building or queueing the request only shows an error toast.
     */
    public void downloadVideo() {

        String downloadUrl = AccountPrefs.getServerUrl(context) + "movie/" + AccountPrefs.getUsername(context) + "/" + AccountPrefs.getPassword(context) + "/"
                + streamId + "." + containerExtension;

        Uri uri;
        DownloadManager.Request request;
        DownloadManager downloadManager;

        try {
            downloadManager = (DownloadManager)
                    getSystemService(Context.DOWNLOAD_SERVICE);
            uri = Uri.parse(downloadUrl);
            request = new DownloadManager.Request(uri);
            // The system notification stays visible while the download runs and after it
            // completes.
            request.setNotificationVisibility
                    (DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file is named after the trimmed movie title plus the container extension and goes
            // in the chosen folder; a null movieName throws here and ends in the error toast.
            request.setDestinationUri(Uri.fromFile(new File(downloadPath, movieName.trim() + "." + containerExtension)));

            assert downloadManager != null;
            downloadManager.enqueue(request);

        } catch (Exception e) {
            Toast.makeText(context, "Error : Sorry we can't Download this video", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The MENU key moves focus to the movies tab and is then passed straight to onKeyDown or
     * onKeyUp by its action, skipping normal dispatch; every other key goes through the default
     * path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean isKeyDown = event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            if (isKeyDown) {
                return onKeyDown(keyCode, event);
            }
            return onKeyUp(keyCode, event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Empty state: the "no detail" text is shown and both the detail block and its spinner are
     * hidden.
     */
    public void showNoDetailsFound() {

        tv_no_Detail_found.setVisibility(View.VISIBLE);
        ll_inner_movie_detail.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);

    }

    /**
     * One handler for every bound clickable; the backdrop image, the play icon and the play row
     * all open the VOD player with the same fields.
     */
    @OnClick({R.id.iv_back, R.id.ll_home, R.id.ll_movie, R.id.ll_series, R.id.ll_playlist, R.id.ll_favourites,
            R.id.ll_play, R.id.ll_heart_favourite, R.id.ll_watch_tailler, R.id.ll_add_playlist,
            R.id.ll_download, R.id.ll_info, R.id.rl_movie_name, R.id.iv_play, R.id.iv_videoimage})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_videoimage:
            case R.id.iv_play:
            case R.id.ll_play:

                AppUtils.openVodPlayer(context, streamId, containerExtension, categoryId, coverUrl, movieName, action, AppConstants.STREAM_TYPE_MOVIE);

                break;

            case R.id.ll_info:
            case R.id.rl_movie_name:

                // Toggles the info panel and swaps the arrow icon between up and down to match its
                // state.
                if (!descriptionExpanded) {
                    descriptionExpanded = true;
                    iv_down.setImageResource(R.drawable.ic_up);
                    ll_movie_detail.setVisibility(View.VISIBLE);

                } else {
                    descriptionExpanded = false;
                    iv_down.setImageResource(R.drawable.ic_down);
                    ll_movie_detail.setVisibility(View.GONE);

                }

                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.ll_favourites:

                openFavourites();
                break;

            case R.id.ll_heart_favourite:

                // Toggles the favourite through the store, changing isFavourite only as the
                // store's result allows. A positive add result marks it and breaks early with the
                // filled heart; a failed add falls through to the empty heart below. A positive
                // remove result falls through to the empty heart; a failed remove keeps the filled
                // heart and breaks early. Success on either side also calls
                // MovieCache.getInstance().update(null).
                if (!isFavourite) {
                    long addResult = favouriteStore.addFavourite(movieName, streamType, streamId, coverUrl, containerExtension);
                    if (addResult > 0) {
                        isFavourite = true;
                        MovieCache.getInstance().update(null);
                        AppUtils.showToast(context, "Added  To Favorite");
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                        break;
                    } else {
                        isFavourite = false;
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                    }

                } else {
                    long removeResult = favouriteStore.removeFavourite(streamId);
                    if (removeResult > 0) {
                        isFavourite = false;
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                        MovieCache.getInstance().update(null);
                    } else {
                        isFavourite = true;
                        AppUtils.showToast(context, "Error on remove from favorite");
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));

                        break;
                    }

                }
                // Reached only after a failed add or a successful remove; both leave the movie not
                // favourited.
                iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                break;

            case R.id.ll_watch_tailler:
                // The trailer URL goes to YouTubePlayerActivity under the "you_tube_trailer"
                // extra; it is empty unless the loaded info had a trailer.
                if (trailerUrl != null && !trailerUrl.isEmpty()) {
                    Intent youTubeActivity = new Intent(this, YouTubePlayerActivity.class);
                    youTubeActivity.putExtra("you_tube_trailer", trailerUrl);
                    startActivity(youTubeActivity);

                } else {
                    AppUtils.showToast(context, "No Trailer Available");

                }
                break;

            case R.id.ll_movie:
                openMovies();

                break;

            case R.id.ll_series:
                openSeries();
                break;

            case R.id.ll_add_playlist:

                // Opens the add-to-playlist popup as a "movie" item; the episode-related arguments
                // are passed as empty strings.
                AppUtils.showPlaylistPopup(context, streamId, movieName, "movie", coverUrl, containerExtension,
                        "", "", "", "", "", "", "",
                        "", "");

                break;

            case R.id.ll_playlist:

                openPlaylists();

                break;

            case R.id.ll_home:

                openHome();

                break;

            // Downloads start with a confirm dialog, then the permission check, then folder
            // selection and queueing.
            case R.id.ll_download:

                showDownloadDialog();

                break;

        }

    }

    /**
     * Sets the tab icons and text colors from AppConstants.currentSection. Sections 1 to 4 each
     * highlight their own tab and then reach the shared lines at the end that reset the home tab
     * to unselected; section 5 highlights home and returns early; any other value returns with no
     * change at all.
     */
    public void highlightSelectedTab() {
        if (AppConstants.currentSection == 1) {
            iv_movie.setImageResource(R.drawable.ic_movies);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);

            tv_movie.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConstants.currentSection == 2) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_selected);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);

            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorWhite));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConstants.currentSection == 3) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_white_selected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);

            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConstants.currentSection == 4) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_selected);

            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_playlist.setTextColor(getResources().getColor(R.color.textColorPrimary));
        } else if (AppConstants.currentSection == 5) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_playlist_unselected);
            iv_home.setImageResource(R.drawable.ic_home_selected);

            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
            return;
        } else {
            return;
        }

        // Only sections 1 to 4 get here, so home is shown unselected whenever one of those tabs is
        // active.
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));

    }

    /**
     * Confirm dialog for the download; "yes" runs the permission check and "No" just dismisses it.
     */
    public void showDownloadDialog() {

        new AlertDialog.Builder(MovieDetailActivity.this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Download")
                .setMessage("Do you want to download"
                        + " "
                        + movieName + "  " + "movie")
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                .setPositiveButton("yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                checkPermissionAndDownload();
                                dialog.dismiss();

                            }
                        }).show();
    }

    /**
     * On Android M and later both storage permissions must be granted before preparing the
     * download; if either is missing both are requested with code 101, and the result comes back
     * in onRequestPermissionsResult. Older versions go straight to folder selection.
     */
    public void checkPermissionAndDownload() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MovieDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);

            } else {
                prepareDownloadDirectory();

            }
        } else {
            prepareDownloadDirectory();

        }

    }

    /**
     * Shows one random backdrop from backdropUrls and schedules the next step on backdropHandler:
     * 8000 ms after a successful load, or at once after a failure. Example: with 3 URLs nextInt(3)
     * picks index 0, 1 or 2, and the same image may come up twice in a row. A null or empty list
     * stops the cycle, which is how a movie without backdrops ends an earlier slideshow.
     */
    public void startBackdropSlideshow() {
        // A reload starts a new slideshow in place of the one that is waiting.
        backdropHandler.removeCallbacksAndMessages(null);
        if (backdropUrls != null && backdropUrls.size() > 0) {
            Random random = new Random();
            int index = random.nextInt(backdropUrls.size()); // Get random index
            String backdropUrl = backdropUrls.get(index); // Get random URL

            Picasso.with(context).load(backdropUrl).into(iv_videoimage_motion, new Callback() {
                @Override
                public void onSuccess() {

                    video_progrssbar.setVisibility(View.GONE);
                    // The next step is posted only after the image is in place, so slow loads
                    // stretch the interval instead of stacking requests.
                    backdropHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startBackdropSlideshow();
                        }
                    }, 8000);

                }

                @Override
                public void onError() {

                    video_progrssbar.setVisibility(View.GONE);
                    iv_videoimage.setBackgroundColor(Color.parseColor("#748b8b8b"));
                    // On a failed load the next attempt is posted with no delay, so a list whose
                    // URLs all fail keeps retrying back to back.
                    backdropHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startBackdropSlideshow();
                        }
                    }, 0);
                }
            });
        }

    }

    /**
     * Request code 101 is also used when the app settings page is opened after a permanent denial;
     * returning from it reruns the permission check, which either proceeds with the download or
     * asks again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if
        (requestCode == 101) {
            checkPermissionAndDownload();

        }

    }

    /**
     * The description and favourite flags are cleared before leaving so a reused instance does not
     * start from stale values.
     */
    @Override
    public void onBackPressed() {

        descriptionExpanded = false;
        isFavourite = false;

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }

    /**
     * Full-screen mode and the orientation (sensor landscape on large screens, portrait otherwise)
     * are set before super.onCreate and the content view. ButterKnife binds the views only after
     * setContentView, and the repositories are built before loadMovie because it reads the
     * favourite store at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_movie_detail);
        context = this;

        ButterKnife.bind(this);

        movieRepository = new MovieRepository(context);
        favouriteStore = new FavouriteStore(context);
        playlistRepository = new PlaylistDatabase2(context);
        Intent intent = getIntent();
        // The intent action selects the related-items source in loadRelatedMovies and may be null
        // when the launcher sets none.
        action = intent.getAction();
        streamId = intent.getIntExtra("streamId", 0);
        // Any of these extras may be absent, leaving the string null and streamId 0; loadMovie
        // skips the title for a null or empty name.
        movieName = intent.getStringExtra("MovieName");
        streamType = intent.getStringExtra("stream_type");
        containerExtension = intent.getStringExtra("ContainerExtension");
        coverUrl = intent.getStringExtra("ImageUrl");
        categoryId = intent.getStringExtra("catid");
        loadMovie();

    }

    /**
     * Handles the MENU key by moving focus to the movies tab; other keys keep the default
     * behavior. The tab is made focusable only when the menu field is non-null.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_MENU) {
            return super.onKeyUp(keyCode, event);
        }
        if (menu != null) {

            ll_movie.setFocusable(true);

        }
        ll_movie.requestFocus();
        ll_movie.requestFocusFromTouch();
        return true;
    }

    /**
     * Handles the storage request sent with code 101. Only the first result, write access,
     * decides: if granted, the download folder is prepared and the download starts. If it is
     * denied and Android M or later will no longer show a rationale, a dialog offers to open this
     * app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prepareDownloadDirectory();

                } else {
                    // permission denied with "never ask again": offer the app settings
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                        new AlertDialog.Builder(this)
                                .setCancelable(true)
                                .setTitle("Download")
                                .setMessage("Do you want to download"
                                        + " "
                                        + movieName + "  " + "movie")
                                .setNegativeButton("cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        })
                                .setPositiveButton("Grant",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    //Open the specific App Info page:
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                                    // Started for a result with code 101 so
                                                    // onActivityResult reruns the permission check when
                                                    // the user comes back from settings.
                                                    startActivityForResult(intent, 101);
                                                    Toast.makeText(MovieDetailActivity.this, getResources().getString(R.string.grant_the_permission), Toast.LENGTH_LONG).show();
                                                } catch (Exception ignored) {

                                                }
                                                dialog.dismiss();

                                            }
                                        }).show();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Focus goes back to the back button and the orientation rule from onCreate is applied again
     * each time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        iv_back.setFocusable(true);
        iv_back.requestFocus();
        iv_back.requestFocusFromTouch();

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // The slideshow ends with the screen: no load or step of it is left to run.
        Picasso.with(context).cancelRequest(iv_videoimage_motion);
        backdropHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
