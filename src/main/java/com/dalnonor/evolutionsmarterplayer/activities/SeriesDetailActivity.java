/*
 * Shows one series in full: its text details, its cover, a backdrop slider that advances on its
 * own, a favourite toggle and a grid of related series. onCreate reads the series fields and a
 * source string from the launching Intent. It then calls bindDetails to fill the texts and cover,
 * and loadDetails to start the slider, set the heart icon and load the related grid. setSeriesData
 * replaces the fields and repeats that pair of calls, so both methods must handle a new series on
 * a live screen. Favourites are written through CacheCleaner and FavoritesDatabase. Those writes
 * are announced through EventTracker.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.ImageSliderAdapter;
import com.dalnonor.evolutionsmarterplayer.adapters.SeriesAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.LocalDb;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EventTracker;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.CardPageTransformer;
import com.github.ybq.android.spinkit.SpinKitView;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class SeriesDetailActivity extends AppCompatActivity {

    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.iv_videoimage)
    ImageView iv_videoimage;
    @BindView(R.id.tv_plot)
    TextView tv_plot;
    @BindView(R.id.ll_relatedVideos)
    LinearLayout ll_relatedVideos;
    @BindView(R.id.ll_inner_movie_detail)
    LinearLayout ll_inner_movie_detail;
    @BindView(R.id.ll_movie_detail)
    LinearLayout ll_movie_detail;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_session)
    TextView tv_session;
    @BindView(R.id.tv_episode)
    TextView tv_episode;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_favourite)
    TextView tv_favourite;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_relatedVideos)
    SpinKitView progress_relatedVideos;
    @BindView(R.id.tv_related_movies)
    TextView tv_related_movies;
    @BindView(R.id.tv_youtube_trailer)
    TextView tv_youtube_trailer;
    @BindView(R.id.tv_no_Detail_found)
    TextView tv_no_Detail_found;
    @BindView(R.id.tv_no_related_movies_found)
    TextView tv_no_related_movies_found;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.rl_videolayout)
    RelativeLayout rl_videolayout;

    /*Slider*/
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ImageSliderAdapter sliderAdapter;
    /**
     * Backdrop URLs split from backdropPath. The page change listener also reads this list to loop
     * the slider.
     */
    private ArrayList<String> imageUrls;

    /**
     * The first automatic slide comes 500 ms after the timer is scheduled, then one every 3000 ms.
     */
    final long initialDelayMs = 500;
    final long periodMs = 3000;
    /**
     * These two are static, so every instance of this activity shares them. The timer, the swipe
     * callbacks and the looping code all read and write currentPage.
     */
    private static int currentPage=0;
    private static int pageCount=0;
    private Timer swipeTimer;
    /*Slider*/

    private ArrayList<Series> relatedSeries;
    Context context;
    private CacheCleaner cacheCleaner;
    private FavoritesDatabase favoritesDatabase;
    private LocalDb localDb;
    String pinTitle = "";
    Boolean detailsExpanded = false;
    Boolean isFavorite = false;
    Boolean isPlayed = false;
    int playCount = 0;
    int seriesId = 0;
    String vodIdOfSharedMovie = "";
    String containerExtensionOfMovie = "mp4";
    String imageUrl = "";
    /**
     * Intent action set in onCreate. "playlist" or "favlist", in any case, changes where related
     * series come from, and the value is also passed to SeriesAdapter.
     */
    private String source = "";
    /**
     * Position the current series held in the related list before it was removed from it.
     */
    private int selectedIndex = 0;

    /**
     * Current series details. Missing Intent extras leave these null, and bindDetails shows the
     * n_a string for them.
     */
    String seriesName = "";
    String plot = "";
    String genre = "";
    String coverUrl = "";
    String cast = "";
    String director = "";
    String rating = "";
    String categoryId = "";
    String releaseDate = "";
    String backdropPath = "";
    String youtubeTrailer = "";

    /**
     * Builds the backdrop slider and starts its timer. For example, backdropPath "a,b,c" gives
     * three pages, and pageCount becomes 3. Any exception inside is caught and ignored, so the
     * rest of the screen still loads.
     */
    private void setupSlider()
    {
        try {
            CardPageTransformer cardPageTransformer = new CardPageTransformer();

            // String.split keeps empty entries in the middle but drops those at the end, so "a,,b"
            // gives three URLs and "a,b," gives two.
            imageUrls = new ArrayList<>(Arrays.asList(backdropPath.split(",")));


            sliderAdapter = new ImageSliderAdapter(this, imageUrls);
            viewPager.setAdapter(sliderAdapter);//pagerAdapter sets the adapter to the viewPager

            viewPager.setPageTransformer(true, cardPageTransformer);
            sliderAdapter.notifyDataSetChanged();
            sliderAdapter = new ImageSliderAdapter(this, imageUrls);
            viewPager.setAdapter(sliderAdapter);//pagerAdapter sets the adapter to the viewPager
            sliderAdapter.notifyDataSetChanged();

            // pageCount bounds the timer's wrap-around in showNextPage.
            pageCount = imageUrls.size();
            pageIndicatorView.setCount(imageUrls.size());
            pageIndicatorView.setSelection(1);
            /* After a certain period of time, it slides from left to right. This is because we added Timer. */
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // On every scroll state change, resting on the first page jumps to the last, and
                // resting on the last page jumps to the first. Neither jump is animated, so the
                // slider loops both ways.
                @Override
                public void onPageScrollStateChanged(int state) {
                    if (currentPage == 0) {
                        viewPager.setCurrentItem(imageUrls.size() - 1, false);

                    } else {
                        if (currentPage == imageUrls.size() - 1) {
                            viewPager.setCurrentItem(0, false);
                        }
                    }


                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    pageIndicatorView.setSelection(position);
                }

                @Override
                public void onPageSelected(int position) {
                    pageIndicatorView.setSelection(position);
                    currentPage = position;
                }
            });
            final Handler handler = new Handler();
            // Wraps to 0 on the last page, then shows currentPage and moves it one on. The postfix
            // increment passes the old value to setCurrentItem.
            final Runnable showNextPage = new Runnable() {
                public void run() {
                    if (currentPage == pageCount - 1) {
                        currentPage = 0;
                    }
                    viewPager.setCurrentItem(currentPage++, true);
                }
            };

            // One timer at a time: a reload replaces it, and onDestroy cancels it.
            if (swipeTimer != null) {
                swipeTimer.cancel();
            }
            swipeTimer = new Timer();
            // The TimerTask runs on the timer's own thread, so it only posts to handler. handler
            // runs showNextPage on the thread that created it, which is the main thread when
            // called from onCreate.
            swipeTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.post(showNextPage);
                }
            }, initialDelayMs, periodMs);

        } catch (Exception e) {
        }
    }


    /**
     * Fills the related grid on the calling thread and removes the shown series from its own list;
     * only the first match is removed. For example, a category list with ids 3, 7 and 9 and
     * seriesId 7 gives selectedIndex 1 and shows 3 and 9.
     */
    private void loadRelatedSeries() {
        relatedSeries = new ArrayList<>();
        progress_relatedVideos.setVisibility(View.VISIBLE);
        // With nested scrolling off, the grid does not take scroll gestures for itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        // a playlist source keeps the related list empty
        if (source == null || !source.equalsIgnoreCase("playlist")) {
            // A null source skips this branch and uses the category list.
            if (source != null && source.equalsIgnoreCase("favlist")) {
                relatedSeries = favoritesDatabase.getFavourites();
            } else {
                relatedSeries = cacheCleaner.getSeriesByCategory(categoryId);
            }
        }
        for (int i = 0; i < relatedSeries.size(); i++) {
            if (relatedSeries.get(i).getSeriesId() == seriesId) {
                selectedIndex = i;
                relatedSeries.remove(relatedSeries.get(i));
                break;
            }
        }
        // An empty list hides the heading and the grid and shows the "no related" label instead.
        if (relatedSeries != null && relatedSeries.size() > 0) {
            // The grid has one column more than AppUtils.calculateColumnCount reports for this context.
            int columnCount = AppUtils.calculateColumnCount(context) + 1;
            recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));
            tv_related_movies.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            SeriesAdapter seriesAdapter = new SeriesAdapter(context, relatedSeries, this,source);
            recyclerView.setAdapter(seriesAdapter);
            seriesAdapter.notifyDataSetChanged();
        } else {
            tv_related_movies.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_no_related_movies_found.setVisibility(View.VISIBLE);
        }
        progress_relatedVideos.setVisibility(View.GONE);
    }


    /**
     * Sets each text field, or the n_a string when the value is null or empty, then loads the
     * cover, shows the details block and hides the progress bar. It needs the views bound, so it
     * runs after ButterKnife.bind. For example, rating "7.5" is shown as "7.5/10".
     */
    private void bindDetails() {
        String text;
        if (this.director == null || this.director.equalsIgnoreCase("")) {
            text = getResources().getString(R.string.n_a);
        } else {
            text = this.director;
        }
        tv_director.setText(text);

        if (this.rating == null || this.rating.equalsIgnoreCase("")) {
            text = getResources().getString(R.string.n_a);
        } else {
            text = this.rating + "/10";
        }
        tv_rating.setText(text);

        if (this.releaseDate == null || this.releaseDate.equalsIgnoreCase("")) {
            text = getResources().getString(R.string.n_a);
        } else {
            text = this.releaseDate;
        }
        tv_release_date.setText(text);

        if (this.genre != null && !this.genre.equalsIgnoreCase("")) {
            text = this.genre;
        } else {
            text = getResources().getString(R.string.n_a);
        }
        tv_genre.setText(text);


        if (this.cast != null && !this.cast.equalsIgnoreCase("")) {
            text = this.cast;
        } else {
            text = getResources().getString(R.string.n_a);
        }
        tv_cast.setText(text);


        if (this.plot != null && !this.plot.equalsIgnoreCase("")) {
            text = this.plot;

        } else {
            text = getResources().getString(R.string.n_a);
        }
        tv_plot.setText(text);

        // Picasso shows the placeholder while loading and after a failed load. With no URL, the
        // placeholder is set as the background instead.
        if(coverUrl!=null&&!coverUrl.equalsIgnoreCase("")) {

            Picasso.with(context).load(coverUrl).placeholder(R.drawable.movie_placeholder).error(R.drawable.movie_placeholder)
                    .into(iv_videoimage);
        }
        else
        {
            iv_videoimage.setBackground(getResources().getDrawable(R.drawable.movie_placeholder));
        }


        ll_inner_movie_detail.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    public void loadDetails() {
        // The slider starts only when backdropPath has content, so a series without backdrops
        // keeps the previous slider and its timer.
        if (backdropPath != null && !backdropPath.isEmpty() && !backdropPath.equalsIgnoreCase("")) {
            setupSlider();
        }
        if(seriesName!=null&&!seriesName.equalsIgnoreCase("")) {
            tv_movie_name.setText(seriesName);
        }
        // The heart icon follows the database, while the tv_favourite text is left as it is.
        isFavorite = false;
        if (favoritesDatabase.isFavourite(seriesId)) {
            isFavorite = true;
            tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_selected, 0, 0);
        } else {
            isFavorite = false;
            tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_unselected, 0, 0);
        }
        // Related series load last, after the title and heart are set.
        loadRelatedSeries();

    }

    /**
     * Replaces all shown series fields and reloads the details, for example when a related series
     * is picked.
     */
    public void setSeriesData(int series_id,
                              String seriesname,
                              String plot,
                              String genre,
                              String cover,
                              String cast,
                              String director,
                              String rating,
                              String catid,
                              String release_date,
                              String back_drop,
                              String youtube_trailer)

    {
        // source is kept, so the new series' related list comes from the same kind of list as
        // before.
        this.seriesId=series_id;
        this.seriesName=seriesname;
        this.plot=plot;
        this.genre=genre;
        this.coverUrl=cover;
        this.cast=cast;
        this.director=director;
        this.rating=rating;
        this.categoryId=catid;
        this.releaseDate=release_date;
        this.backdropPath=back_drop;
        this.youtubeTrailer=youtube_trailer;

        bindDetails();
        loadDetails();
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity; the flags are reset after it.
        super.onBackPressed();
        detailsExpanded = false;
        isFavorite = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fullscreen flag is set before super.onCreate and setContentView, so the window
        // starts without a status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated views use it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_series_detail);
        context = this;
        // Binding needs the views that setContentView has just inflated.
        ButterKnife.bind(this);
        cacheCleaner = new CacheCleaner(this);
        localDb = new LocalDb(this);
        favoritesDatabase = new FavoritesDatabase(context);
        Intent intent = getIntent();
        // The source comes from the Intent's action, not from an extra, and may be null.
        source = intent.getAction();
        // series_id falls back to 0 when missing, while missing string extras become null.
        seriesId = intent.getIntExtra("series_id", 0);
        seriesName = intent.getStringExtra("seriesname");
        plot = intent.getStringExtra("plot");
        genre = intent.getStringExtra("genre");
        coverUrl = intent.getStringExtra("cover");
        cast = intent.getStringExtra("cast");
        director = intent.getStringExtra("director");
        rating = intent.getStringExtra("rating");
        categoryId = intent.getStringExtra("catid");
        releaseDate = intent.getStringExtra("release_date");
        backdropPath = intent.getStringExtra("back_drop");
        youtubeTrailer = intent.getStringExtra("youtube_trailer");
        bindDetails();
        loadDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops showNextPage from being posted to views that are being torn
        // down.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    /*==================================================
     * Method Name  : onclick
     * returntype   : void*/
    @OnClick({R.id.tv_movie_name, R.id.tv_playlist, R.id.tv_session, R.id.tv_episode, R.id.tv_favourite})
    public void onclick(View view) {
        // Handles the five views listed in @OnClick, chosen by view id.
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_movie_name:
                // Each click flips detailsExpanded and switches the arrow and the visibility of
                // the detail panel together.
                if (!detailsExpanded) {
                    detailsExpanded = true;
                    tv_movie_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
                    ll_movie_detail.setVisibility(View.VISIBLE);
                } else {
                    detailsExpanded = false;
                    tv_movie_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
                    ll_movie_detail.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_playlist:
                // Passes "series" as the type and an empty string in the sixth place, together
                // with every current detail field.
                AppUtils.showPlaylistPopup(context,
                        this.seriesId,
                        this.seriesName,
                        "series",
                        this.coverUrl,
                        "",
                        this.plot,
                        this.genre,
                        this.cast,
                        this.director,
                        this.rating,
                        this.categoryId,
                        this.releaseDate,
                        this.backdropPath,
                        this.youtubeTrailer);
                break;


            case R.id.tv_session:
                // The season and episode screens receive only the series id.
                intent = new Intent(this, SessonCatActivity.class);
                intent.putExtra("series_id", this.seriesId);
                startActivity(intent);
                break;

            case R.id.tv_episode:
                intent = new Intent(this, EpisodeActivity.class);
                intent.putExtra("series_id", this.seriesId);
                startActivity(intent);
                break;

            case R.id.tv_favourite:
                // A count above 0 from either call means success. A successful add returns early.
                // A failed add and a successful removal both fall through to the unselected heart
                // after this if. A failed removal returns and keeps the selected heart.
                if (!isFavorite) {
                    long insertResult = cacheCleaner.addToFavourites(seriesId);
                    if (insertResult > 0) {
                        isFavorite = true;
                        // Each successful change calls EventTracker's update with null.
                        EventTracker.getInstance().update(null);
                        AppUtils.showToast(context, "Add  To Favorite");
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));
                        tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_selected, 0, 0);
                        return;
                    } else {
                        isFavorite = false;
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                    }
                } else {
                    int removeResult = favoritesDatabase.removeFavourite(seriesId);
                    if (removeResult > 0) {
                        isFavorite = false;
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                        EventTracker.getInstance().update(null);
                    } else {
                        isFavorite = true;
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_selected, 0, 0);
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));
                        return;
                    }
                }
                // Reached only after a failed add or a successful removal.
                tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_unselected, 0, 0);
                break;
        }
    }


}
