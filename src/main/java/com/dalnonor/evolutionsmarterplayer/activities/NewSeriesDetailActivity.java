/*
 * Shows one series: it reads the series' metadata from the launching intent, fills the info rows
 * and a looping backdrop pager, and lists that series' episodes season by season. Episodes are
 * reused from CacheManager when AppConstants marks this same series as cached. Otherwise
 * VodSeriesLoader fetches them and reports back through the VodCallback methods onLoaded,
 * onWarning and onError. showSeasons builds the sorted season titles and selects the first one.
 * selectSeason then filters the cached episode list by season number, and showEpisodes binds those
 * episodes and records the first one for the play button. Bottom-bar entries restart the dashboard
 * with a section index stored in AppConstants.currentSection.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.EpisodeAdapter2;
import com.dalnonor.evolutionsmarterplayer.adapters.ImageSliderAdapter;
import com.dalnonor.evolutionsmarterplayer.adapters.SeasonAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.storage.LocalDb;
import com.dalnonor.evolutionsmarterplayer.episodes.callbacks.VodCallback;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.VodSeriesLoader;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.CardPageTransformer;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EpisodeCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewSeriesDetailActivity extends AppCompatActivity implements VodCallback {
    /**
     * Last backdrop page reported by onPageSelected, read by the scroll-state listener to decide
     * when to wrap. Being static, it is shared by every instance of this activity rather than held
     * per screen.
     */
    private static int backdropPosition;
    private static int savedPosition;
    @BindView(R.id.ll_option_fav_pl_wt)
    LinearLayout ll_option_fav_pl_wt;
    @BindView(R.id.ll_movie_detail)
    LinearLayout ll_movie_detail;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_inner_movie_detail)
    LinearLayout ll_inner_movie_detail;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.ll_rating)
    LinearLayout ll_rating;
    @BindView(R.id.ll_plot)
    LinearLayout ll_plot;
    @BindView(R.id.ll_release_date)
    LinearLayout ll_release_date;
    @BindView(R.id.ll_genre)
    LinearLayout ll_genre;
    @BindView(R.id.ll_cast)
    LinearLayout ll_cast;
    @BindView(R.id.ll_director)
    LinearLayout ll_director;
    @BindView(R.id.ll_watch_tailler)
    LinearLayout ll_watch_tailler;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nested_other_data)
    NestedScrollView nested_other_data;
    @BindView(R.id.rl_new_series_outer)
    RelativeLayout rl_new_series_outer;
    /**
     * Built by showSeasons as "Season N" in ascending N and handed to SeasonAdapter when the popup
     * opens; it stays null until showSeasons receives a non-empty list.
     */
    ArrayList<String> seasonTitles;
    /**
     * Replaced on each selectSeason call by the list held in CacheManager, which is the full
     * episode list across all seasons.
     */
    ArrayList<VodItem> allEpisodes;
    private LocalDb seriesDatabase;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_season_title)
    TextView tv_season_title;
    @BindView(R.id.tv_series_name)
    TextView tv_series_name;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.tv_plot)
    TextView tv_plot;
    @BindView(R.id.tv_favourite)
    TextView tv_favourite;
    final long shortDelay;
    final long longDelay;
    Boolean isLoaded;
    /**
     * Mirrors whether seriesId is in the favourites database; refreshView reads it from the
     * database and the heart click toggles it, and that click uses it to choose between add and
     * remove.
     */
    Boolean isFavourite;
    Boolean isPlaying;
    int screenType;
    int seriesId;
    String backDrop;
    String videoType;
    String subtitle;
    String seriesName;
    String plot;
    String genre;
    String cover;
    String cast;
    String director;
    String rating;
    String categoryId;
    String releaseDate;
    String backdropList;
    String trailerUrl;
    /**
     * The same list instance is cleared and refilled with one season's episodes on each
     * selectSeason call, then passed to showEpisodes.
     */
    ArrayList<VodItem> seasonEpisodes;
    /**
     * These first-episode fields stay empty until showEpisodes runs, so a play click before
     * episodes load passes empty strings to openSeriesPlayer.
     */
    String firstEpisodeId;
    String firstEpisodeTitle;
    String extraB;
    String extraC;
    String extraD;
    String firstEpisodeExtension;
    /**
     * Checked in onKeyUp before ll_movie is made focusable.
     */
    Menu optionsMenu;

    @BindView(R.id.tv_release_date)
    TextView tv_release_date;

    @BindView(R.id.ll_other_data)
    LinearLayout ll_other_data;

    @BindView(R.id.ll_add_playlist)
    LinearLayout ll_add_playlist;

    @BindView(R.id.ll_heart_favourite)
    LinearLayout ll_heart_favourite;
    @BindView(R.id.ll_season_title)
    LinearLayout ll_season_title;
    @BindView(R.id.ll_season_focus)
    LinearLayout ll_season_focus;
    @BindView(R.id.iv_favourite_heart)
    ImageView iv_favourite_heart;

    @BindView(R.id.rl_videolayout)
    RelativeLayout rl_videolayout;

    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;

    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;

    @BindView(R.id.tv_movie)
    TextView tv_movie;

    @BindView(R.id.tv_series)
    TextView tv_series;

    @BindView(R.id.tv_playlist)
    TextView tv_playlist;

    @BindView(R.id.tv_favourites)
    TextView tv_favourites;

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.iv_movie)
    ImageView iv_movie;

    @BindView(R.id.iv_series)
    ImageView iv_series;

    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;

    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    /**
     * Created anew on each showSeasonPopup call and null until the first one; onBackPressed and
     * selectSeason dismiss it only when it is showing.
     */
    private PopupWindow seasonPopup;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Gives every string field an empty default and every flag false. onCreate then overwrites the
     * metadata strings with intent extras, and Intent.getStringExtra returns null for a missing
     * extra, which is why populateDetails and refreshView still test for null.
     */
    public NewSeriesDetailActivity() {
        shortDelay = 500L;
        longDelay = 3000L;
        isLoaded = false;
        isFavourite = false;
        isPlaying = false;
        screenType = 0;
        seriesId = 0;
        backDrop = "";
        videoType = "mp4";
        subtitle = "";
        seriesName = "";
        plot = "";
        genre = "";
        cover = "";
        cast = "";
        director = "";
        rating = "";
        categoryId = "";
        releaseDate = "";
        backdropList = "";
        trailerUrl = "";
        seasonEpisodes = new ArrayList();
        firstEpisodeId = "";
        firstEpisodeTitle = "";
        extraB = "";
        extraC = "";
        extraD = "";
        firstEpisodeExtension = "";
        action = "";
        mode = 0;
    }

    private Context context;
    private CacheCleaner contentDatabase;
    private FavoritesDatabase favouritesDatabase;
    private String action;
    private int mode;
    /**
     * One entry per comma-separated item of backdropList; the wrap-around logic uses its size as
     * the page count.
     */
    private ArrayList<String> backdropUrls;
    private ImageSliderAdapter backdropAdapter;

    /**
     * Builds the backdrop slider from backdropList and installs a listener that loops it at both
     * ends. refreshView calls this only when backdropList is non-empty. Any exception during setup
     * is caught and ignored, leaving the pager without an adapter.
     */
    private void setupBackdropPager() {
        try {
            CardPageTransformer transformer = new CardPageTransformer();

            // Splitting is purely on commas, so "a.jpg,b.jpg" gives two pages, while a string with
            // no comma gives one page holding the whole string.
            backdropUrls = new ArrayList<>(Arrays.asList(backdropList.split(",")));

            backdropAdapter = new ImageSliderAdapter(this, backdropUrls);
            viewPager.setAdapter(backdropAdapter);
            // The true argument reverses the drawing order, so pages are drawn from last to first
            // while CardPageTransformer transforms them.
            viewPager.setPageTransformer(true, transformer);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only the index is stored here; the jump to the other end is deferred to the
                    // scroll-state callback so it does not happen in the middle of a selection.
                    backdropPosition = position;
                }

                // Called when scrolling starts or stops. If the stored position is the first page,
                // the pager jumps to the last page. If it is the last page, the pager jumps to the
                // first. With 4 URLs, pageCount is 4: position 0 jumps to 3, and position 3 jumps
                // to 0.
                @Override
                public void onPageScrollStateChanged(int state) {
                    // wraps around at the ends of the backdrop list
                    int pageCount = backdropUrls.size();
                    if (backdropPosition == 0) {
                        viewPager.setCurrentItem(pageCount - 1, false);
                    } else if (backdropPosition == pageCount - 1) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a full-window popup listing the season titles, using SeasonAdapter wrapped in the
     * animator chosen in AppPreferences. The popup is focusable so it receives D-pad and back
     * keys. It is closed by its cancel button, by onBackPressed, or by selectSeason.
     */
    private void showSeasonPopup() {

        LinearLayout llOuter = findViewById(R.id.ll_outer);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;

        // The popup layout takes its layout params from ll_outer and is not attached to it.
        View popupView = layoutInflater.inflate(R.layout.show_season_alert_pop, llOuter, false);

        // A fresh PopupWindow is built on each call, replacing the reference held in seasonPopup.
        seasonPopup = new PopupWindow(context);

        seasonPopup.setContentView(popupView);
        seasonPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        seasonPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        seasonPopup.setTouchable(true);
        // A focusable PopupWindow takes key focus from the activity, which lets remote D-pad
        // navigation reach its list and cancel button.
        seasonPopup.setFocusable(true);

        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);

        ImageView ivCancel = popupView.findViewById(R.id.btn_cancel);
        // Focus is requested first on the cancel button and then on the list, so the list's
        // request is the later one.
        ivCancel.setFocusable(true);
        ivCancel.requestFocus();
        ivCancel.requestFocusFromTouch();

        recyclerView.setFocusable(true);
        recyclerView.requestFocus();
        recyclerView.setFocusableInTouchMode(true);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning focus to the season row after dismissing keeps D-pad navigation
                // anchored where the picker was opened from.
                seasonPopup.dismiss();
                ll_season_focus.requestFocus();
            }
        });

        // The title currently shown is passed to SeasonAdapter; it is an empty string if
        // tv_season_title is not bound.
        String currentTitle = tv_season_title != null ? tv_season_title.getText().toString() : "";
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        SeasonAdapter seasonAdapter = new SeasonAdapter(seasonTitles, context, NewSeriesDetailActivity.this, currentTitle);

        // The popup is shown centred before its adapter is attached; the list fills in once
        // setAdapter runs below.
        seasonPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        WrapperAnimatorAdapter animatedAdapter;
        // The preference string is matched case-insensitively. Any value other than the two slide
        // names falls to DefaultAnimatorAdapter. Every branch uses a 1000 ms duration and
        // setFirstOnly(false), so the branches differ only in the animation class.
        String animationStyle = AppPreferences.getAnimationType(context);
        if (animationStyle.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
            SlideInLeftAnimatorAdapter anim = new SlideInLeftAnimatorAdapter(seasonAdapter);
            anim.setDuration(1000);
            anim.setFirstOnly(false);

            animatedAdapter = new WrapperAnimatorAdapter(anim);
        } else if (animationStyle.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
            SlideInRightAnimatorAdapter anim = new SlideInRightAnimatorAdapter(seasonAdapter);
            anim.setDuration(1000);
            anim.setFirstOnly(false);

            animatedAdapter = new WrapperAnimatorAdapter(anim);
        } else {
            DefaultAnimatorAdapter anim = new DefaultAnimatorAdapter(seasonAdapter);
            anim.setDuration(1000);
            anim.setFirstOnly(false);

            animatedAdapter = new WrapperAnimatorAdapter(anim);

        }

        recyclerView.setAdapter(animatedAdapter);

    }

    /**
     * Fills each info row from its field. A non-empty value shows the row; a null or empty value
     * writes the n_a string and hides the row. The plot row can be collapsed and expanded in place
     * through clickable spans.
     */
    private void populateDetails() {

        if (director != null && !director.equalsIgnoreCase("")) {
            ll_director.setVisibility(View.VISIBLE);
            tv_director.setText(director);
        } else {
            tv_director.setText(getResources().getString(R.string.n_a));
            ll_director.setVisibility(View.GONE);
        }

        if (rating != null && !rating.equalsIgnoreCase("")) {
            // The value gets a leading space and a "/10" suffix, so a rating of "7.5" shows as "
            // 7.5/10".
            tv_rating.setText(" " + rating + "/10");
        } else {
            tv_rating.setText(getResources().getString(R.string.n_a));
            ll_rating.setVisibility(View.GONE);
        }

        if (releaseDate != null && !releaseDate.equalsIgnoreCase("")) {
            ll_release_date.setVisibility(View.VISIBLE);
            tv_release_date.setText(releaseDate);
        } else {
            tv_release_date.setText(getResources().getString(R.string.n_a));
            ll_release_date.setVisibility(View.GONE);
        }

        if (genre != null && !genre.equalsIgnoreCase("")) {
            ll_genre.setVisibility(View.VISIBLE);
            tv_genre.setText(" " + genre);
        } else {
            tv_genre.setText(getResources().getString(R.string.n_a));
            ll_genre.setVisibility(View.GONE);
        }

        if (cast != null && !cast.equalsIgnoreCase("")) {
            ll_cast.setVisibility(View.VISIBLE);
            tv_cast.setText(" " + cast);
        } else {
            tv_cast.setText(getResources().getString(R.string.n_a));
            ll_cast.setVisibility(View.GONE);
        }

        // With a trailer the option bar gets weight sum 6 and shows the trailer entry; without one
        // it gets weight sum 4 and hides that entry, so the remaining entries share the space.
        if (trailerUrl != null && !trailerUrl.isEmpty()) {
            ll_watch_tailler.setVisibility(View.VISIBLE);
            ll_option_fav_pl_wt.setWeightSum(6);
        } else {
            ll_watch_tailler.setVisibility(View.GONE);
            ll_option_fav_pl_wt.setWeightSum(4);
        }

        if (plot != null && !plot.equalsIgnoreCase("")) {
            ll_plot.setVisibility(View.VISIBLE);
            // Plots longer than 150 characters are cut to their first 150 characters plus "...",
            // followed by a "view more" link that expands them.
            final String plotText = plot;
            if (plotText.length() > 150) {
                tv_plot.setFocusable(true);

                String shortPlot = plotText.substring(0, 150) + "...";

                // The collapsed text is 150 characters, then "..." ending at index 153, then the
                // 9-character "view more" ending at index 162.
                final SpannableString spannable = new SpannableString(shortPlot + "view more");

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // The expanded text is the full plot followed by "show less". The link
                        // spans from plotText.length() to the end, so a 200-character plot gets
                        // its link on indices 200 to 209.
                        SpannableString spannableString = new SpannableString(plotText + "show less");

                        ClickableSpan clickableSpanLess = new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                // Collapsing reuses the original collapsed spannable, so the "view
                                // more" link works again after each collapse.
                                tv_plot.setText(spannable);
                                tv_plot.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        };

                        TypedValue typedValue = new TypedValue();
                        // Both links are coloured with the theme's colorAccent, resolved at click
                        // time for the expanded text and at setup for the collapsed text.
                        getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                        @ColorInt int color = typedValue.data;

                        spannableString.setSpan(clickableSpanLess, plotText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannableString.setSpan(
                                new ForegroundColorSpan(color), plotText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        tv_plot.setText(spannableString);
                        tv_plot.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                };

                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                @ColorInt int color = typedValue.data;

                // Indices 153 to 162 cover exactly "view more" because the prefix is always 150
                // characters plus "...".
                spannable.setSpan(clickableSpan, 153, 162, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(
                        new ForegroundColorSpan(color), 153, 162, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                tv_plot.setText(spannable);
                // LinkMovementMethod is what lets the TextView dispatch clicks to ClickableSpan;
                // without it the links render but do nothing.
                tv_plot.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tv_plot.setText(plotText);
            }
        } else {
            tv_plot.setText(getResources().getString(R.string.n_a));
            // Without a plot the row is hidden and made non-focusable so D-pad focus skips it.
            tv_plot.setFocusable(false);
            ll_plot.setVisibility(View.GONE);
        }
    }

    /**
     * Each tab method stores the tab index in AppConstants.currentSection, then starts the dashboard
     * and finishes this screen.
     */
    private void openSeriesTab() {
        AppConstants.currentSection = 2;

        Intent dashboard = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the dashboard starts as
        // the only activity and back does not return here.
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboard);
        finish();
    }

    private void openPlaylistTab() {
        // Index 4 is the playlist section in updateTabColors.
        AppConstants.currentSection = 4;
        Intent dashboard = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboard);
        finish();
    }

    private void openMovieTab() {
        // Index 1 is the movie section in updateTabColors.
        AppConstants.currentSection = 1;

        Intent dashboard = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboard);
        finish();
    }

    private void openFavouritesTab() {
        // Index 3 is the favourites section in updateTabColors.
        AppConstants.currentSection = 3;
        Intent dashboard = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboard);
        finish();
    }

    private void openHomeTab() {
        // Index 5 is the home section, the one updateTabColors keeps highlighted by returning
        // early.
        AppConstants.currentSection = 5;
        Intent dashboard = new Intent(NewSeriesDetailActivity.this,
                NewDashboardActivity.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboard);
        finish();
    }

    /**
     * Redraws the screen from the current fields: the tab highlight, the backdrop, the info rows,
     * the title and the favourite state. It then either shows cached episodes right away or starts
     * an asynchronous fetch. onCreate calls it once the intent extras are read.
     */
    public void refreshView() {
        updateTabColors();
        // The backdrop pager is set up only when there is a non-empty list; otherwise the pager
        // keeps whatever adapter it had.
        if (backdropList != null && !backdropList.isEmpty() && !backdropList.equalsIgnoreCase("")) {
            setupBackdropPager();
        }
        populateDetails();

        // Play is focused early so a remote user lands on it even while episodes are still
        // loading.
        iv_play.requestFocus();
        iv_play.requestFocusFromTouch();

        if (seriesName != null && !seriesName.equalsIgnoreCase("")) {
            tv_series_name.setText(seriesName);
        }

        // The heart, its label and isFavourite come from the favourites database, not from the
        // intent. This keeps them correct each time the view is refreshed.
        if (favouritesDatabase.isFavourite(seriesId)) {
            isFavourite = true;
            iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
            tv_favourite.setText(getResources().getString(R.string.unfavorite));
        } else {
            isFavourite = false;
            iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
            tv_favourite.setText(getResources().getString(R.string.favorite));
        }

        // The cache is reused only when all three hold: it belongs to this seriesId, the cached
        // flag is set, and CacheManager still holds a list. A different series, or a flag cleared
        // by onError or onWarning, forces a new load.
        if (AppConstants.cachedSeriesId == seriesId && AppConstants.isSeriesCached && CacheManager.getInstance().getEpisodeList() != null) {
            showSeasons(CacheManager.getInstance().getEpisodeList());

            iv_play.requestFocus();
            iv_play.requestFocusFromTouch();
        } else {
            // fetchSeasons returns at once. The episodes arrive later through onLoaded, or the
            // load ends through onError or onWarning.
            fetchSeasons();
        }
    }

    /**
     * Clears the cached flag so the next refreshView loads again, and hides the loader; the screen
     * stays open with no episode list.
     */
    @Override
    public void onError(String msg) {
        AppConstants.isSeriesCached = false;
        AppUtils.dismissLoader();
    }

    /**
     * Switches the episode list to the season named by seasontitle, a "Season N" string from
     * seasonTitles. It closes the popup if it is open. When autoPlay is "yes" focus goes to play,
     * otherwise back to the season row.
     */
    public void selectSeason(String seasontitle, String autoPlay) {

        try {

            // Dismissal is wrapped in a try so a popup or view problem does not stop the season
            // switch.
            if (seasonPopup != null) {
                if (seasonPopup.isShowing()) {
                    seasonPopup.dismiss();
                }
            }
            ll_season_focus.requestFocus();
        } catch (Exception ignored) {

        }


        tv_season_title.setText(seasontitle);
        if (seasontitle != null && !seasontitle.isEmpty()) {

            allEpisodes = new ArrayList<>();
            // Episodes are always taken from CacheManager, not from the list given to showSeasons,
            // so the cache must hold the full series list before this runs.
            allEpisodes = CacheManager.getInstance().getEpisodeList();


            // Removing the "Season " prefix leaves the number, so "Season 3" becomes "3" and then
            // parses to 3.
            String seasonText = seasontitle.replace("Season ", "");

            if (seasonText != null && !seasonText.isEmpty()) {
                seasonText.trim();
            }

            int seasonNumber = AppUtils.parseIntOrZero(seasonText);
            seasonEpisodes.clear();


            for (int j = 0; j < allEpisodes.size(); j++) {
                // Only episodes whose season equals the parsed number are kept. The Integer is
                // unboxed with intValue, so the comparison is numeric.
                if (allEpisodes.get(j).getSeason().intValue() == seasonNumber) {
                    seasonEpisodes.add(allEpisodes.get(j));
                }

            }
            showEpisodes(seasonEpisodes);

        }
        // showSeasons passes "yes", so the first automatic selection focuses play; other values
        // return focus to the season row.
        if (autoPlay != null && autoPlay.equalsIgnoreCase("yes")) {

            iv_play.requestFocus();
            iv_play.requestFocusFromTouch();

        } else {
            ll_season_focus.requestFocus();
            ll_season_focus.requestFocusFromTouch();

        }
    }

    /**
     * Marks this seriesId as the cached series before showing seasons, so a later refreshView for
     * the same series skips the network load.
     */
    @Override
    public void onLoaded(ArrayList<VodItem> episodes) {
        AppConstants.isSeriesCached = true;
        AppConstants.cachedSeriesId = seriesId;
        showSeasons(episodes);
    }

    /**
     * Shows the loader, then asks VodSeriesLoader for this series' episodes with this activity as
     * the callback; the loader is hidden in showSeasons, onError or onWarning.
     */
    public void fetchSeasons() {
        AppUtils.showLoader(this);
        VodSeriesLoader loader = new VodSeriesLoader(context, this);
        loader.loadSeriesEpisodes(seriesId);
    }

    /**
     * Shows the message, clears the cached flag and hides the loader, then leaves the screen
     * through onBackPressed; if the season popup is showing, that call closes the popup instead.
     */
    @Override
    public void onWarning(String msg) {

        AppUtils.showToast(context, msg);
        AppConstants.isSeriesCached = false;
        AppUtils.dismissLoader();
        onBackPressed();
    }

    /**
     * Turns a full episode list into sorted season titles, sets up the season picker and selects
     * the first season. A null or empty list only hides the progress views and loader.
     */
    public void showSeasons(ArrayList<VodItem> episodes) {
        ll_progress.setVisibility(View.GONE);
        AppUtils.dismissLoader();


        if (episodes != null && episodes.size() > 0) {

            List<Integer> seasonNumbers = new ArrayList<>();
            // The set drops repeated season numbers, and the list then orders them for display.
            Set<Integer> seasonSet = new HashSet<Integer>();

            for (int i = 0; i < episodes.size(); i++) {
                seasonSet.add(episodes.get(i).getSeason());
            }

            seasonSet.addAll(seasonNumbers);
            seasonNumbers.addAll(seasonSet);
            // Episodes with seasons 2, 1, 2, 3 give the set {1, 2, 3}, sorted to 1, 2, 3 and
            // titled "Season 1", "Season 2", "Season 3".
            Collections.sort(seasonNumbers);
            seasonTitles = new ArrayList<>();
            for (int k = 0; k < seasonNumbers.size(); k++) {
                seasonTitles.add("Season " + seasonNumbers.get(k));
            }

            if (seasonTitles != null && seasonNumbers.size() > 0) {
                tv_season_title.setText(seasonTitles.get(0));
            } else {
                tv_season_title.setText("No Season");
                tv_season_title.setClickable(false);
            }

            nested_other_data.setVisibility(View.VISIBLE);
            ll_progress.setVisibility(View.GONE);
            // With a single season the picker is disabled and its arrow hidden but kept in layout
            // (INVISIBLE), since there is nothing to choose.
            if (seasonTitles != null && seasonTitles.size() == 1) {
                ll_season_focus.setClickable(false);
                iv_down.setClickable(false);
                ll_season_title.setClickable(false);
                iv_down.setVisibility(View.INVISIBLE);
            } else {
                if (seasonTitles != null && seasonTitles.size() > 0) {
                    ll_season_focus.setClickable(true);
                    iv_down.setClickable(true);
                    ll_season_title.setClickable(true);
                    iv_down.setVisibility(View.VISIBLE);
                    ll_season_focus.setVisibility(View.VISIBLE);
                } else {
                    // Returning here skips selectSeason, so no episodes are listed in this branch.
                    ll_season_focus.setVisibility(View.GONE);
                    return;
                }
            }
            // Selecting the lowest season fills the episode list and, with "yes", moves focus to
            // play.
            selectSeason(seasonTitles.get(0), "yes");
        }
    }

    /**
     * Highlights the bottom-bar entry for AppConstants.currentSection, where 1 to 5 are movie, series,
     * favourites, playlist and home. Tab 5 returns early so the home highlight stays. Tabs 1 to 4
     * fall through to reset home to unselected. Any other value returns without changing anything.
     */
    public void updateTabColors() {


        if (AppConstants.currentSection == 1) {
            iv_movie.setImageResource(R.drawable.ic_movies);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConstants.currentSection == 2) {

            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_selected);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorWhite));


        } else if (AppConstants.currentSection == 3) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_white_selected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));


        } else if (AppConstants.currentSection == 4) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_selected);
            tv_playlist.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));


        } else if (AppConstants.currentSection == 5) {

            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            iv_home.setImageResource(R.drawable.ic_home_selected);
            tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
            return;

        } else {
            return;
        }
        // Only tabs 1 to 4 reach this point, because tab 5 and unknown values return earlier.
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));

    }

    /**
     * Saves the episodes to EpisodeCache and lists them. The first episode supplies the id,
     * extension and title the play button uses.
     */
    public void showEpisodes(ArrayList<VodItem> episodes) {
        // The layout manager is set even when the list is empty, so the RecyclerView always has
        // one after this call.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        if (episodes != null && episodes.size() > 0) {

            // The list is stored in EpisodeCache before it is bound, so other code reading that
            // cache gets the currently shown season.
            EpisodeCache.getInstance().save(episodes);
            EpisodeAdapter2 adapter = new EpisodeAdapter2(episodes, context);

            firstEpisodeId = episodes.get(0).getId();
            firstEpisodeExtension = episodes.get(0).getContainerExtension();
            firstEpisodeTitle = episodes.get(0).getTitle();


            WrapperAnimatorAdapter animatedAdapter;
            String animationStyle = AppPreferences.getAnimationType(context);
            // Same animator choice as the season popup: case-insensitive match on the preference,
            // the default animator for any other value, 1000 ms and setFirstOnly(false) in each
            // branch.
            if (animationStyle.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimatorAdapter anim = new SlideInLeftAnimatorAdapter(adapter);
                anim.setDuration(1000);
                anim.setFirstOnly(false);

                animatedAdapter = new WrapperAnimatorAdapter(anim);
                recyclerView.setAdapter(animatedAdapter);
            } else if (animationStyle.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                SlideInRightAnimatorAdapter anim = new SlideInRightAnimatorAdapter(adapter);
                anim.setDuration(1000);
                anim.setFirstOnly(false);

                animatedAdapter = new WrapperAnimatorAdapter(anim);
                recyclerView.setAdapter(animatedAdapter);
            } else {
                DefaultAnimatorAdapter anim = new DefaultAnimatorAdapter(adapter);
                anim.setDuration(1000);
                anim.setFirstOnly(false);

                animatedAdapter = new WrapperAnimatorAdapter(anim);
                recyclerView.setAdapter(animatedAdapter);
            }

            // Notifies the inner adapter after it has been wrapped and attached.
            adapter.notifyDataSetChanged();
        }
        // Focus goes to play even when the list is empty, so the remote lands on it after every
        // season switch.
        iv_play.requestFocus();
        iv_play.requestFocusFromTouch();
    }

    /**
     * The menu key moves focus to the movie tab and is routed straight to onKeyDown or onKeyUp,
     * depending on its action, instead of the default dispatch. Every other key takes the normal
     * path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int keyCode = event.getKeyCode();
        final boolean eventDown = event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();

            if (eventDown) {
                return onKeyDown(keyCode, event);
            } else {
                return onKeyUp(keyCode, event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Back closes an open season popup first and consumes that press; only with no popup showing
     * does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (seasonPopup != null) {
            if (seasonPopup.isShowing()) {
                seasonPopup.dismiss();
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Configures the window, reads the series data from the intent and draws the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen and orientation are set before super.onCreate and setContentView, so the
        // first layout already uses them.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Large-screen layouts are locked to landscape; every other size class is locked to
        // portrait.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            //tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_new_series_detail);

        // ButterKnife.bind must follow setContentView because it looks up the views in the
        // inflated layout.
        ButterKnife.bind(this);
        context = this;

        contentDatabase = new CacheCleaner(this);
        seriesDatabase = new LocalDb(this);

        // The favourites database must exist before refreshView, which queries it for the heart
        // state.
        favouritesDatabase = new FavoritesDatabase(context);

        Intent intent = getIntent();
        action = intent.getAction();
        // A missing series_id defaults to 0, which then drives the cache check, the loader and the
        // favourites lookups.
        seriesId = intent.getIntExtra("series_id", 0);
        seriesName = intent.getStringExtra("seriesname");

        plot = intent.getStringExtra("plot");
        genre = intent.getStringExtra("genre");
        cover = intent.getStringExtra("cover");
        cast = intent.getStringExtra("cast");
        director = intent.getStringExtra("director");
        rating = intent.getStringExtra("rating");
        categoryId = intent.getStringExtra("catid");

        releaseDate = intent.getStringExtra("release_date");
        backdropList = intent.getStringExtra("back_drop");
        trailerUrl = intent.getStringExtra("youtube_trailer");
        iv_play.requestFocus();
        iv_play.requestFocusFromTouch();

        // Every metadata field must be assigned before this call, since refreshView reads them
        // all.
        refreshView();

    }

    /**
     * Handles the menu key on release by focusing the movie tab and consuming it; other keys go to
     * the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:

                if (optionsMenu != null) {
                    ll_movie.setFocusable(true);
                }

                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();

                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Runs after onCreate, so on first start focus ends on the back button. Focus requests made
     * later, such as showEpisodes after an asynchronous load, move it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (iv_back != null) {
            iv_back.requestFocus();
            iv_back.requestFocusFromTouch();
        }
    }

    /**
     * One handler for every clickable view, dispatched on the view id; ids absent from the switch
     * do nothing.
     */
    @OnClick({R.id.ll_watch_tailler, R.id.iv_back, R.id.rl_videolayout, R.id.iv_play, R.id.ll_season_title, R.id.ll_season_focus, R.id.tv_season_title, R.id.iv_down, R.id.ll_playlist, R.id.ll_favourites, R.id.ll_home, R.id.ll_movie, R.id.ll_series, R.id.tv_series_name, R.id.ll_heart_favourite, R.id.ll_add_playlist, R.id.viewPager})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();

                break;
            case R.id.iv_play:
                // Play, the video area and the backdrop pager all open the first episode of the
                // selected season with whatever fields showEpisodes last set.
                AppUtils.openSeriesPlayer(context, firstEpisodeId, firstEpisodeExtension, firstEpisodeTitle, "", AppConstants.STREAM_TYPE_SERIES);
                break;
            case R.id.rl_videolayout:
                AppUtils.openSeriesPlayer(context, firstEpisodeId, firstEpisodeExtension, firstEpisodeTitle, "", AppConstants.STREAM_TYPE_SERIES);
                break;
            case R.id.viewPager:
                AppUtils.openSeriesPlayer(context, firstEpisodeId, firstEpisodeExtension, firstEpisodeTitle, "", AppConstants.STREAM_TYPE_SERIES);
                break;
            // Each of the four season controls clears focus from the season row and opens the
            // picker.
            case R.id.ll_season_focus:
                ll_season_focus.clearFocus();
                showSeasonPopup();
                break;
            case R.id.ll_season_title:
                ll_season_focus.clearFocus();
                showSeasonPopup();
                break;
            case R.id.tv_season_title:
                ll_season_focus.clearFocus();
                showSeasonPopup();
                break;
            case R.id.iv_down:
                ll_season_focus.clearFocus();
                showSeasonPopup();
                break;
            case R.id.ll_add_playlist:
                // Passes this series' metadata with type "series" to the shared playlist popup.
                AppUtils.showPlaylistPopup(context, seriesId, seriesName, "series", cover, "", plot, genre, cast, director, rating, categoryId, releaseDate, backdropList, trailerUrl);

                break;
            case R.id.ll_favourites:
                openFavouritesTab();
                break;
            case R.id.ll_home:
                openHomeTab();
                break;
            case R.id.ll_movie:
                openMovieTab();
                break;
            case R.id.ll_playlist:
                openPlaylistTab();
                break;
            case R.id.ll_series:
                openSeriesTab();
                break;
            // The series name is listed as clickable but does nothing.
            case R.id.tv_series_name:
                break;
            // Toggles the favourite state from isFavourite. Successful adds fall through to the
            // selected heart below. Successful removals return early after showing the unselected
            // heart. Failures restore the previous state.
            case R.id.tv_favourite:
            case R.id.ll_heart_favourite:
                if (!isFavourite) {
                    long result = favouritesDatabase.addFavourite(seriesId, seriesName, cover, plot, cast, director, genre, releaseDate, "", rating, backdropList, trailerUrl);

                    // A result of zero or less means the add failed: state and heart are reset to
                    // not-favourite and the method returns before the selected heart is set.
                    if (result <= 0) {

                        isFavourite = false;
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));

                        tv_favourite.setText(getResources().getString(R.string.favorite));

                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                        return;
                    }

                    tv_favourite.setText(getResources().getString(R.string.unfavorite));

                    isFavourite = true;
                    AppUtils.showToast(context, getResources().getString(R.string.add_to_fav));


                } else {

                    // A result of zero or less means no row was removed, so the series stays a
                    // favourite.
                    int result = favouritesDatabase.removeFavourite(seriesId);

                    // On failure the heart stays selected and the code falls through to the same
                    // selected heart below.
                    if (result <= 0) {
                        isFavourite = true;
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);

                    } else {
                        isFavourite = false;
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));

                        tv_favourite.setText(getResources().getString(R.string.favorite));

                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                        // Returning here keeps the unselected heart from being overwritten by the
                        // selected heart below.
                        return;
                    }
                }


                // Reached after a successful add or a failed removal, both of which leave the
                // series a favourite.
                iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);

                break;
            // The trailer link is passed as the "you_tube_trailer" extra to YouTubePlayerActivity;
            // without one a toast is shown instead.
            case R.id.ll_watch_tailler:
                if (trailerUrl != null && !trailerUrl.isEmpty()) {
                    Intent youtubeIntent = new Intent(NewSeriesDetailActivity.this, YouTubePlayerActivity.class);
                    youtubeIntent.putExtra("you_tube_trailer", trailerUrl);
                    startActivity(youtubeIntent);
                } else {
                    AppUtils.showToast(context, "No Trailler Available");
                }
                break;
        }


    }
}
