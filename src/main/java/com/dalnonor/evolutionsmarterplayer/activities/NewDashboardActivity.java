/*
 * Hosts the main dashboard: a drawer, a top bar with title, sort and search controls, and a bottom
 * bar that swaps section fragments into R.id.container. The shared static
 * AppConstants.currentSection records the active section (1 movies, 2 series, 3 favourites, 4
 * playlists, 5 home). Each show method sets it, recolours the bottom-bar icons and labels, and
 * replaces the fragment, while click, back, sort and search handling read it to decide what to do.
 * Sort choices persist per section in AppPreferences, and saving one clears that section's cache
 * and reloads it. Focus is moved to ll_menu in many paths so D-pad and remote navigation have a
 * starting point.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.fragments.FavMovieSeriesCatFragment;
import com.dalnonor.evolutionsmarterplayer.fragments.HomeFragment;
import com.dalnonor.evolutionsmarterplayer.fragments.MovieCatFragment;
import com.dalnonor.evolutionsmarterplayer.fragments.PlaylistsFragment;
import com.dalnonor.evolutionsmarterplayer.fragments.SeriesCatFragment;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager2;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EpgCache;

import softpro.naseemali.ShapedNavigationView;

public class NewDashboardActivity extends AppCompatActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until then, so no
     * handler may touch them earlier.
     */
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    ShapedNavigationView nav_view;

    @BindView(R.id.iv_menu)
    ImageView iv_menu;

    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.tv_movie)
    TextView tv_movie;

    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;

    @BindView(R.id.iv_sort)
    ImageView iv_sort;

    @BindView(R.id.tv_nav_series)
    TextView tv_nav_series;

    @BindView(R.id.tv_nav_movie)
    TextView tv_nav_movie;

    @BindView(R.id.tv_nav_home)
    TextView tv_nav_home;

    @BindView(R.id.ll_bottom_navigation)
    LinearLayout ll_bottom_navigation;

    @BindView(R.id.ll_series)
    LinearLayout ll_series;

    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;

    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;

    @BindView(R.id.iv_movie)
    ImageView iv_movie;

    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;

    @BindView(R.id.iv_series)
    ImageView iv_series;

    @BindView(R.id.iv_home)
    ImageView iv_home;

    @BindView(R.id.tv_playlist)
    TextView tv_playlist;

    @BindView(R.id.tv_series)
    TextView tv_series;

    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_refesh_movie)
    TextView tv_refesh_movie;

    @BindView(R.id.tv_setting)
    TextView tv_setting;

    @BindView(R.id.tv_account_info)
    TextView tv_account_info;

    @BindView(R.id.tv_logout)
    TextView tv_logout;

    @BindView(R.id.tv_appname)
    TextView tv_appname;

    @BindView(R.id.ll_main_search)
    LinearLayout ll_main_search;

    @BindView(R.id.tv_favourites)
    TextView tv_favourites;

    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;

    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;

    /**
     * Set to this activity in onCreate and used as the Context for preferences, dialogs and the
     * focus listener.
     */
    Context appContext;
    Menu menu;

    /**
     * True after a BACK press on the home section until a posted reset clears it about 2000 ms
     * later; a second BACK while it is set exits the app.
     */
    private boolean exitPending = false;

    /**
     * Held as a field so the dialog's button listeners, which are created before the dialog
     * exists, can dismiss it; reassigned each time showSortDialog runs.
     */
    private AlertDialog sortDialog;

    /**
     * One ButterKnife handler for all listed views, dispatched on view id. Bottom-bar entries
     * reload only when their section is not already current, whereas drawer entries always reload.
     */
    @OnClick({R.id.tv_movie, R.id.ll_movie, R.id.ll_series, R.id.ll_main_search, R.id.ll_favourites,
            R.id.ll_playlist, R.id.ll_menu, R.id.iv_menu, R.id.tv_refesh_movie, R.id.ll_sort, R.id.ll_home, R.id.iv_sort, R.id.tv_nav_series, R.id.tv_nav_home, R.id.tv_nav_movie, R.id.tv_logout, R.id.tv_account_info, R.id.tv_setting})
    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_refesh_movie:
                confirmRefresh();
                break;

            // Opens the drawer and moves focus to its home entry, so remote or keyboard navigation
            // starts inside the drawer instead of on the content behind it.
            case R.id.iv_menu:
            case R.id.ll_menu:
                drawer.openDrawer(GravityCompat.START);
                drawer.setFocusable(true);
                drawer.requestFocus();
                drawer.requestFocusFromTouch();
                tv_nav_home.setFocusable(true);
                tv_nav_home.requestFocus();
                tv_nav_home.requestFocusFromTouch();
                break;
            // Each drawer entry closes the drawer, drops focus from the drawer and its home entry,
            // and gives focus back to ll_menu before acting, so focus does not stay on a view that
            // is sliding off screen.
            case R.id.tv_nav_movie:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                showMovies();
                break;

            case R.id.tv_nav_home:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                showHome();
                break;
            // Home is section 5, and the guard avoids rebuilding HomeFragment when it is already
            // shown.
            case R.id.ll_home:
                if (AppConstants.currentSection != 5)
                    showHome();
                break;

            case R.id.tv_nav_series:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                showSeries();
                break;

            case R.id.tv_setting:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                intent = new Intent(NewDashboardActivity.this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_account_info:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                intent = new Intent(NewDashboardActivity.this, AccountInfoActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_logout:
                confirmLogout();
                break;

            // Besides loading movies, these two ids also close the drawer if it is open, which the
            // other bottom-bar entries do not do.
            case R.id.tv_movie:
            case R.id.ll_movie:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }

                if (AppConstants.currentSection != 1)
                    showMovies();
                break;

            case R.id.ll_series:
                if (AppConstants.currentSection != 2)
                    showSeries();
                break;

            case R.id.ll_favourites:
                if (AppConstants.currentSection != 3)
                    showFavourites();
                break;

            case R.id.ll_playlist:
                if (AppConstants.currentSection != 4)
                    showPlaylists();
                break;

            // Sort is not offered for favourites even though showSortDialog has a favourites
            // branch; ll_sort is also hidden in that section and on home.
            case R.id.iv_sort:
            case R.id.ll_sort:
                if (AppConstants.currentSection != 3) {
                    showSortDialog();
                }
                break;

            // Opens the subcategory screen for the current section with the search action set. For
            // home, favourites and playlists nothing happens, and the show methods for those
            // sections hide this control anyway.
            case R.id.ll_main_search:
                if (AppConstants.currentSection == 1) {
                    intent = new Intent(this, MovieSubcategoryActivity.class);
                    intent.setAction(AppConstants.searchAction);
                    startActivity(intent);
                } else if (AppConstants.currentSection == 2) {
                    intent = new Intent(this, SeriesSubcategoryActivity.class);
                    intent.setAction(AppConstants.searchAction);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Intercepts the MENU key: focus jumps to ll_menu and the event goes straight to onKeyDown or
     * onKeyUp, chosen by its action, skipping the default dispatch. Every other key takes the
     * normal path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        int keyCode = ev.getKeyCode();
        boolean keyDown = ev.getAction() == KeyEvent.ACTION_DOWN;

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                if (keyDown) {
                    return onKeyDown(keyCode, ev);
                } else {
                    return onKeyUp(keyCode, ev);
                }
        }

        return super.dispatchKeyEvent(ev);
    }

    /**
     * BACK first closes an open drawer, then returns any other section to home, and uses a
     * two-press exit only on home. Example: on home, a first press sets exitPending and shows a
     * toast; a second press within 2000 ms kills the process; once 2000 ms have passed, the posted
     * reset clears the flag.
     */
    @Override
    public void onBackPressed() {

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            drawer.clearFocus();
            tv_account_info.clearFocus();
            ll_menu.setFocusable(true);
            ll_menu.requestFocus();
            ll_menu.requestFocusFromTouch();
        } else if (AppConstants.currentSection != 5) {
            showHome();
        } else if (exitPending) {
            moveTaskToBack(true);
            Process.killProcess(Process.myPid());
            System.exit(1);
            return;
        } else {
            exitPending = true;
            Toast.makeText(NewDashboardActivity.this, "Please press BACK again to exit", Toast.LENGTH_SHORT).show();
        }

        // Posted for every branch except the exit branch, which returns first. Each press posts
        // its own reset, so a timer from an earlier press can clear a flag set by a later one.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    /**
     * Orientation is requested before super.onCreate and before the layout is set. Only the LARGE
     * size bucket gets landscape. Because the masked value is compared for equality, every other
     * bucket, XLARGE included, gets portrait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int size = getResources().getConfiguration()
                .screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated layout picks it up.
        AppUtils.applyTheme(NewDashboardActivity.this);
        setContentView(R.layout.content_new_dashboard);

        ButterKnife.bind(this);

        // The drawer style preference, compared ignoring case, picks the ShapedNavigationView
        // shape. Example: "Wave" matches wave and gives shape 3, and full_round gives 5.
        appContext = this;
        navShape = AppPreferences.getDrawerStyle(appContext);
        if (navShape.equalsIgnoreCase("arcConvex"))
            nav_view.getSettings().setShape(1);
        else if (navShape.equalsIgnoreCase("roundedRect"))
            nav_view.getSettings().setShape(2);
        else if (navShape.equalsIgnoreCase("wave"))
            nav_view.getSettings().setShape(3);
        else if (navShape.equalsIgnoreCase("bottom_round"))
            nav_view.getSettings().setShape(4);
        else if (navShape.equalsIgnoreCase("full_round"))
            nav_view.getSettings().setShape(5);
        else if (navShape.equalsIgnoreCase("waves_indefinite"))
            nav_view.getSettings().setShape(6);
        else {
            // arcConcave and any other value use the default shape
            nav_view.getSettings().setShape(0);
        }
        // Restores the section held in the static currentSection, so a recreated dashboard reopens
        // the same section; 5 or any unknown value falls back to home.
        if (AppConstants.currentSection == 1) {
            showMovies();
        } else if (AppConstants.currentSection == 4) {
            showPlaylists();
        } else if (AppConstants.currentSection == 3) {
            showFavourites();
        } else if (AppConstants.currentSection == 2) {
            showSeries();
        } else {
            showHome();
        }
    }

    /**
     * Replaces whatever fragment is in R.id.container without adding to the back stack, so BACK
     * never pops fragments here and is handled entirely by onBackPressed. Only showHome uses this
     * helper; the other sections build the same transaction inline.
     */
    private void showFragment(Fragment fragment) {
        // updating the main content by replacing fragments
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    /**
     * Each show method first sets currentSection, which later sort, search and back handling read.
     * It then updates the title, the toolbar controls and the selected bottom-bar icon and colour,
     * and swaps in a new fragment instance.
     */
    private void showHome() {
        AppConstants.currentSection = 5;
        tv_title.setText(getResources().getString(R.string.home));
        ll_sort.setVisibility(View.GONE);
        ll_main_search.setVisibility(View.GONE);
        iv_home.setImageResource(R.drawable.ic_home_selected);
        tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
        iv_movie.setImageResource(R.drawable.ic_movies_unselected);
        iv_series.setImageResource(R.drawable.ic_series_unseleceted);
        iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
        tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        showFragment(new HomeFragment());
    }

    /**
     * Movies shows both sort and search, and its label uses textColorPrimary rather than white.
     */
    private void showMovies() {
        AppConstants.currentSection = 1;
        tv_title.setText(getResources().getString(R.string.movies));
        ll_sort.setVisibility(View.VISIBLE);
        ll_main_search.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment movies = new MovieCatFragment();
        iv_movie.setImageResource(R.drawable.ic_movies);
        iv_series.setImageResource(R.drawable.ic_series_unseleceted);
        iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
        tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.textColorPrimary));
        tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        ft.replace(R.id.container, movies);
        ft.commit();
    }

    /**
     * Series has the same toolbar as movies, and its label uses colorWhite.
     */
    private void showSeries() {
        AppConstants.currentSection = 2;
        tv_title.setText(getResources().getString(R.string.series));
        ll_main_search.setVisibility(View.VISIBLE);
        ll_sort.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment series = new SeriesCatFragment();
        iv_movie.setImageResource(R.drawable.ic_movies_unselected);
        iv_series.setImageResource(R.drawable.ic_series_selected);
        iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
        tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_series.setTextColor(getResources().getColor(R.color.colorWhite));
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        ft.replace(R.id.container, series);
        ft.commit();
    }

    /**
     * Favourites hides both sort and search, matching onclick, which skips the sort dialog for
     * section 3.
     */
    private void showFavourites() {
        AppConstants.currentSection = 3;
        tv_title.setText(getResources().getString(R.string.favorites));
        ll_sort.setVisibility(View.GONE);
        ll_main_search.setVisibility(View.GONE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment favorites = new FavMovieSeriesCatFragment();
        iv_movie.setImageResource(R.drawable.ic_movies_unselected);
        iv_series.setImageResource(R.drawable.ic_series_unseleceted);
        iv_favourite.setImageResource(R.drawable.ic_heart_white_selected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
        tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_favourites.setTextColor(getResources().getColor(R.color.textColorPrimary));
        tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        ft.replace(R.id.container, favorites);
        ft.commit();
    }

    /**
     * Playlists keeps sort visible but hides search, since the search branch in onclick handles
     * only movies and series.
     */
    private void showPlaylists() {
        AppConstants.currentSection = 4;
        tv_title.setText(getResources().getString(R.string.playlist));
        ll_sort.setVisibility(View.VISIBLE);
        ll_main_search.setVisibility(View.GONE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment playlist = new PlaylistsFragment();
        iv_movie.setImageResource(R.drawable.ic_movies_unselected);
        iv_series.setImageResource(R.drawable.ic_series_unseleceted);
        iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_selected);
        tv_playlist.setTextColor(getResources().getColor(R.color.textColorPrimary));
        tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        ft.replace(R.id.container, playlist);
        ft.commit();
    }

    /**
     * Builds a dialog that preselects the current section's stored sort and saves the chosen one
     * on Save. Stored codes are the strings 0 for default, 1 for top added, 2 for A to Z and 3 for
     * Z to A.
     */
    private void showSortDialog() {
        RadioButton rb_atoz, rb_ztoa, rb_top_added, rb_default;
        Button btn_save, btn_cancel;
        RadioGroup radioGroup;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(appContext).setCancelable(false);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.sort_alert_box, null);

        radioGroup = dialogView.findViewById(R.id.rg_radiogroup);
        btn_save = dialogView.findViewById(R.id.btn_save);
        btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        rb_default = dialogView.findViewById(R.id.rb_Default);
        rb_top_added = dialogView.findViewById(R.id.rb_top_added);
        // The top-added option is hidden in every section, yet a stored 1 still checks it.
        rb_top_added.setVisibility(View.GONE);
        rb_atoz = dialogView.findViewById(R.id.rb_atoz);
        rb_ztoa = dialogView.findViewById(R.id.rb_ztoa);

        btn_save.setOnFocusChangeListener(new FocusEffectListener(btn_save, btn_save, appContext));
        btn_cancel.setOnFocusChangeListener(new FocusEffectListener(btn_cancel, btn_cancel, appContext));

        // Stays 0 when no section matches; from home the dialog cannot be opened because ll_sort
        // is hidden there.
        String sort_type = "0";
        if (AppConstants.currentSection == 1) {
            sort_type = AppPreferences.getMovieSort(appContext);
        } else if (AppConstants.currentSection == 2) {
            sort_type = AppPreferences.getSeriesSort(appContext);
        } else if (AppConstants.currentSection == 3) {
            sort_type = AppPreferences.getFavouriteSort(appContext);
        } else if (AppConstants.currentSection == 4) {
            sort_type = AppPreferences.getPlaylistSort(appContext);
        }

        // Shifts the stored code down by one to pick a radio button. Example: a stored 2 becomes 1
        // and checks A to Z, while a stored 0, or any unknown value, becomes -1 and checks
        // Default.
        switch (sort_type) {
            case "1":
                sort_type = "0";
                break;

            case "2":
                sort_type = "1";
                break;

            case "3":
                sort_type = "2";
                break;

            default:
                sort_type = "-1";
                break;
        }

        switch (sort_type) {
            case "0":
                rb_top_added.setChecked(true);
                break;

            case "1":
                rb_atoz.setChecked(true);
                break;

            case "2":
                rb_ztoa.setChecked(true);
                break;

            default:
                rb_default.setChecked(true);
                break;
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortDialog.dismiss();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is decided by comparing the checked button's text with string
                // resources rather than by id, so the labels in the layout must match
                // sort_top_added, sort_atoz and sort_ztoa exactly; any other text, Default
                // included, saves 0. One button is always checked, because the dialog pre-checks
                // one before showing.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton selectedRadioButton = dialogView.findViewById(selectedId);
                if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                    if (AppConstants.currentSection == 1) {
                        AppPreferences.setMovieSort("1", appContext);
                    } else if (AppConstants.currentSection == 2) {
                        AppPreferences.setSeriesSort("1", appContext);
                    } else if (AppConstants.currentSection == 3) {
                        AppPreferences.setFavouriteSort("1", appContext);
                    } else if (AppConstants.currentSection == 4) {
                        AppPreferences.setPlaylistSort("1", appContext);
                    }
                } else if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                    if (AppConstants.currentSection == 1) {
                        AppPreferences.setMovieSort("2", appContext);
                    } else if (AppConstants.currentSection == 2) {
                        AppPreferences.setSeriesSort("2", appContext);
                    } else if (AppConstants.currentSection == 3) {
                        AppPreferences.setFavouriteSort("2", appContext);
                    } else if (AppConstants.currentSection == 4) {
                        AppPreferences.setPlaylistSort("2", appContext);
                    }
                } else if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                    if (AppConstants.currentSection == 1) {
                        AppPreferences.setMovieSort("3", appContext);
                    } else if (AppConstants.currentSection == 2) {
                        AppPreferences.setSeriesSort("3", appContext);
                    } else if (AppConstants.currentSection == 3) {
                        AppPreferences.setFavouriteSort("3", appContext);
                    } else if (AppConstants.currentSection == 4) {
                        AppPreferences.setPlaylistSort("3", appContext);
                    }
                } else {
                    if (AppConstants.currentSection == 1) {
                        AppPreferences.setMovieSort("0", appContext);
                    } else if (AppConstants.currentSection == 2) {
                        AppPreferences.setSeriesSort("0", appContext);
                    } else if (AppConstants.currentSection == 3) {
                        AppPreferences.setFavouriteSort("0", appContext);
                    } else if (AppConstants.currentSection == 4) {
                        AppPreferences.setPlaylistSort("0", appContext);
                    }
                }
                // After saving, the dialog closes and the section's cached data is set to null:
                // movie categories, series categories, or MovieCache for favourites. The section
                // is then reloaded with a fresh fragment; playlists reload without clearing any
                // cache.
                sortDialog.dismiss();
                if (AppConstants.currentSection == 1) {
                    CacheManager2.getInstance().setMovieCategories(null);
                    showMovies();
                } else if (AppConstants.currentSection == 2) {
                    EpgCache.getInstance().setSeriesCategories(null);
                    showSeries();
                } else if (AppConstants.currentSection == 3) {
                    MovieCache.getInstance().update(null);
                    showFavourites();
                } else if (AppConstants.currentSection == 4) {
                    showPlaylists();
                }
            }
        });

        alertDialogBuilder.setView(dialogView);
        // The dialog is created before it is shown so that its window attributes can be read and
        // copied.
        sortDialog = alertDialogBuilder.create();


        // Window attributes are copied from the created dialog and widened to full width with
        // wrapped height. They are applied only after show().
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(sortDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        sortDialog.show();
        sortDialog.getWindow().setAttributes(params);
        // Cancelable is set false again after showing, matching the builder, so only Save and
        // Cancel close the dialog.
        sortDialog.setCancelable(false);
    }


    /**
     * Focus styling for the sort dialog buttons: gaining focus switches to button1_drawable with
     * white text, and losing focus switches to button2_drawable with black text. target is the
     * view that is animated and logged, button is the one restyled, and the null checks let the
     * listener animate a view without restyling one.
     */
    private static class FocusEffectListener implements View.OnFocusChangeListener {
        private final View target;
        Button button;
        Context context;

        public FocusEffectListener(View target, Button button, Context context) {
            this.target = target;
            this.button = button;
            this.context = context;
        }

        @Override
        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onFocusChange(final View v, final boolean hasFocus) {

            // Both branches animate scale back to 1.0 over 150 ms, so focus changes here never
            // enlarge the view; gaining focus also logs the target's tag at error level.
            if (hasFocus) {
                animateScaleX(1.0f);
                Log.e("id is", "" + target.getTag());
                if (button == null)
                    return;

                button.setBackgroundResource(R.drawable.button1_drawable);
                button.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                animateScaleX(1.0f);
                animateScaleY(1.0f);
                animateAlpha(hasFocus);

                if (button == null)
                    return;

                button.setBackgroundResource(R.drawable.button2_drawable);
                button.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
        }

        /**
         * Each call starts a new 150 ms ObjectAnimator on the target's scaleX property, running
         * from its current value.
         */
        private void animateScaleX(float scaleX) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "scaleX", scaleX);
            animator.setDuration(150);
            animator.start();
        }

        private void animateScaleY(float scaleY) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "scaleY", scaleY);
            animator.setDuration(150);
            animator.start();
        }

        private void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float alpha;

                if (!hasFocus) {
                    alpha = 0.5f;
                } else {
                    alpha = 0.6f;
                }


                final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", alpha);
                animator.setDuration(150);
                animator.start();
            }
        }
    }

    /**
     * After confirmation, AppUtils.logoutAndImport is called with AppConstants.REFRESH_ALL, then the
     * dialog is dismissed.
     */
    public void confirmRefresh() {
        // Uses the framework AlertDialog with the custom style, unlike the support AlertDialog
        // used for sorting. It is cancelable, so back or an outside tap also dismisses it without
        // refreshing.
        new android.app.AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Refreshing...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to proceed ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppUtils.logoutAndImport(NewDashboardActivity.this, AppConstants.REFRESH_ALL);
                        dialogInterface.dismiss();
                    }
                }).show();

    }

    /**
     * Same dialog style as confirmRefresh. Yes hands the activity context to AppUtils.logout and
     * does not dismiss the dialog itself, while No or cancelling only closes it.
     */
    public void confirmLogout() {
        new android.app.AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppUtils.logout(appContext);
                    }
                }).show();

    }

    /**
     * The MENU key release, also reached from dispatchKeyEvent, is consumed here and returns focus
     * to ll_menu. ll_menu is made focusable only when the menu field is set.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (menu != null) {
                    ll_menu.setFocusable(true);
                }
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The drawer style read in onCreate, kept as a field and empty until then.
     */
    String navShape = "";

    /**
     * On pause, reapplies the locale from preferences unless the stored language is English,
     * compared ignoring case.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (!AppPreferences.getLanguage(this).equalsIgnoreCase("en"))
            AppUtils.applyLocale(this);
    }

    /**
     * restartRequired is static shared state, and clearing it before relaunching keeps the new
     * instance from relaunching again in its own onRestart. finish followed by startActivity with
     * the same intent replaces this instance, and onCreate then reopens the saved section.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        if (AppConstants.restartRequired) {
            AppConstants.restartRequired = false;

            finish();
            startActivity(getIntent());
            ll_menu.requestFocus();
            ll_menu.requestFocusFromTouch();

        }
    }

    @Override
    protected void onResume() {
        // Each return to the foreground puts focus on ll_menu so D-pad navigation has a fixed
        // starting point.
        super.onResume();

        ll_menu.requestFocus();
        ll_menu.requestFocusFromTouch();
    }

}
