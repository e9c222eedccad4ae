/*
 * Shows the user's favourite movies in a grid, with a bottom tab bar and an options menu. onCreate
 * fixes the orientation, binds the views with ButterKnife, sets up the grid and pull-to-refresh,
 * colours the tabs from AppConstants.currentSection and starts a LoadMoviesTask. That task calls
 * loadFavourites off the main thread, which tries MovieCache first and FavouriteStore second, then
 * on the main thread shows either the animated grid or the no-data panel. Confirming a refresh and
 * saving a sort choice both call startLoading again. Tab taps and the menu's home item set the
 * shared section code and open NewDashboardActivity, and this activity finishes.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.FavMoviesAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.animators.ListItemAnimator;

import java.util.ArrayList;

public class FavMoviesubCatActivity extends AppCompatActivity
{

    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;

    @BindView(R.id.ll_series)
    LinearLayout ll_series;

    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;

    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;

    @BindView(R.id.iv_movie)
    ImageView iv_movie;

    @BindView(R.id.tv_movie)
    TextView tv_movie;

    @BindView(R.id.iv_series)
    ImageView iv_series;

    @BindView(R.id.tv_series)
    TextView tv_series;

    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;

    @BindView(R.id.tv_favourites)
    TextView tv_favourites;

    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;

    @BindView(R.id.tv_playlist)
    TextView tv_playlist;

    @BindView(R.id.iv_home)
    ImageView iv_home;

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    @BindView(R.id.tv_no_fav_found)
    TextView tv_no_fav_found;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Anchor view for the popup menu built in showOptionsMenu.
     */
    @BindView(R.id.iv_option)
    ImageView iv_option;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    private Context context;
    /**
     * Replaced with a new adapter on every successful load.
     */
    private FavMoviesAdapter adapter;
    /**
     * Source read only when MovieCache has no movies.
     */
    private FavouriteStore favouritesRepository;
    /**
     * Assigned on the worker thread inside loadFavourites and read on the main thread in
     * onPostExecute. confirmRefresh also clears it in place before reloading.
     */
    private ArrayList<LiveStream> movies;
    /**
     * The sort dialog most recently built; its Save and Cancel buttons dismiss it through this
     * field.
     */
    private AlertDialog sortDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The orientation is requested before super.onCreate and setContentView. Large screens are
        // locked to landscape and every other size to portrait.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_fav_moviesub_cat);
        // Must follow setContentView so the ids can be found. This call also wires the @OnClick
        // handler onclick to its seven views.
        ButterKnife.bind(this);

        context = this;

        iv_search.setVisibility(View.GONE);

        tv_title.setText(getResources().getString(R.string.movies_favorites));
        movies = new ArrayList<>();

        // Looked up directly rather than through ButterKnife, and given the image shown with the
        // no-data panel.
        GifImageView gifImageView = findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        favouritesRepository = new FavouriteStore(context);

        int columnCount = AppUtils.calculateColumnCount(context);

        // One column more than the computed count, whatever the screen size. For example, a
        // computed count of 3 gives a grid of 4 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount + 1));

        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        // Pulling down does not reload directly; it opens the confirmation in confirmRefresh, and
        // the spinner keeps turning until the user answers No or the reload finishes.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                confirmRefresh();
            }
        });

        // The tabs are coloured from the section code left by whichever screen ran before, before
        // the first load starts.
        highlightSelectedTab();
        startLoading();

    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted support-library classes, so the lint warning
     * is suppressed. The popup is anchored to iv_option and forced to show item icons.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionsMenu()
    {
        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback()
        {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item)
            {
                int id = item.getItemId();

                if (id == R.id.home)
                {
                    // Unlike openHome, this path starts the dashboard without the NEW_TASK and
                    // CLEAR_TASK flags.
                    AppConstants.currentSection = 5;
                    startActivity(new Intent(FavMoviesubCatActivity.this, NewDashboardActivity.class));
                    finish();
                    return true;
                } else if (id == R.id.sort)
                {
                    showSortDialog();
                    return true;
                } else if (id == R.id.logout)
                {
                    confirmLogout();
                    return true;
                } else
                {
                    // Other ids are left unhandled by returning false.
                    return false;
                }
            }

            // Required by MenuBuilder.Callback; a mode change needs no action here.
            @Override
            public void onMenuModeChange(MenuBuilder menu)
            {

            }
        });

        optionsMenu.show();
    }

    private void showSortDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox).setCancelable(true);

        LayoutInflater layoutInflater = LayoutInflater.from(FavMoviesubCatActivity.this);
        final View sortView = layoutInflater.inflate(R.layout.sort_alert_box, null);

        final RadioGroup radioGroup = sortView.findViewById(R.id.rg_radiogroup);
        final Button btn_save = sortView.findViewById(R.id.btn_save);
        final Button btn_cancel = sortView.findViewById(R.id.btn_cancel);
        final RadioButton rb_default = sortView.findViewById(R.id.rb_Default);
        final RadioButton rb_recently_added = sortView.findViewById(R.id.rb_top_added);
        // The recently-added choice is hidden, but a stored "1" still checks it below, so the
        // dialog can open with no visible choice selected.
        rb_recently_added.setVisibility(View.GONE);
        final RadioButton rb_atoz = sortView.findViewById(R.id.rb_atoz);
        final RadioButton rb_ztoa = sortView.findViewById(R.id.rb_ztoa);

        // The stored codes are "0" default, "1" top added, "2" A to Z and "3" Z to A. Any other
        // value checks the default button.
        switch (AppPreferences.getFavouriteSort(context))
        {
            case "0":
                rb_default.setChecked(true);
                break;

            case "1":
                rb_recently_added.setChecked(true);
                break;

            case "2":
                rb_atoz.setChecked(true);
                break;

            case "3":
                rb_ztoa.setChecked(true);
                break;

            default:
                rb_default.setChecked(true);
                break;
        }

        btn_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (sortDialog != null && sortDialog.isShowing())
                {
                    sortDialog.dismiss();
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The switch above always checks one button, and a radio group cannot be unchecked
                // by tapping, so an id is always found here.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton selectedbutton = sortView.findViewById(selectedId);

                // The code is chosen by matching the button text with string resources, not by id.
                // For example, a button whose text equals sort_atoz saves "2", and text that
                // matches none of the three saves "0".
                String option = selectedbutton.getText().toString().equals(getResources().getString(R.string.sort_top_added)) ? "1" : selectedbutton.getText().toString().equals(getResources().getString(R.string.sort_atoz)) ? "2" : selectedbutton.getText().toString().equals(getResources().getString(R.string.sort_ztoa)) ? "3" : "0";

                AppPreferences.setFavouriteSort(option, context);

                if (sortDialog != null && sortDialog.isShowing())
                {
                    sortDialog.dismiss();
                }
                // Reloads the list after the choice is saved.
                startLoading();
            }
        });

        builder.setView(sortView);
        sortDialog = builder.create();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // copyFrom keeps the window's other attributes, so only the width and height change.
        layoutParams.copyFrom(sortDialog.getWindow().getAttributes());
        layoutParams.width  = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        sortDialog.show();
        sortDialog.getWindow().setAttributes(layoutParams);
        // This overrides the builder's cancelable setting, so back presses and outside taps no
        // longer close the dialog; only Save and Cancel do.
        sortDialog.setCancelable(false);
    }

    private void confirmRefresh()
    {
        // The dialog cannot be cancelled, so the user must pick a button. No only stops the
        // refresh spinner, while yes reloads, and the spinner then stops in onPostExecute.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom).setCancelable(false).setTitle("Confirm to Refreshing...").setIcon(R.drawable.ic_question).setMessage("Do you want to Refresh Movies from locally ?").setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // The check keeps No harmless when the dialog was reached with the spinner already
                // stopped.
                if (swipeRefreshLayout.isRefreshing())
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }).setPositiveButton("yes", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // The cached favourites are dropped so that the reload reads the store again.
                MovieCache.getInstance().update(null);
                movies.clear();

                // Load Data Again
                startLoading();
            }
        }).show();
    }

    /**
     * ButterKnife routes taps on all seven listed ids here, and each id has its own case.
     */
    @OnClick({R.id.iv_back, R.id.iv_option, R.id.ll_movie, R.id.ll_series, R.id.ll_favourites, R.id.ll_playlist, R.id.ll_home})
    public void onclick(View view)
    {
        switch (view.getId())
        {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_option:
                showOptionsMenu();
                break;

            case R.id.ll_movie:
                openMovies();
                break;

            case R.id.ll_series:
                openSeries();
                break;

            case R.id.ll_favourites:
                openFavourites();
                break;

            case R.id.ll_playlist:
                openPlaylist();
                break;

            case R.id.ll_home:
                openHome();
                break;

        }
    }


    /**
     * Each tab sets the shared currentSection code before reopening the dashboard, which reads that
     * code to pick its screen: 1 movies, 2 series, 3 favourites, 4 playlist, 5 home.
     */
    private void openSeries()
    {
        AppConstants.currentSection = 2;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        // NEW_TASK with CLEAR_TASK starts the dashboard in a cleared task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openPlaylist()
    {
        AppConstants.currentSection = 4;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openMovies()
    {
        AppConstants.currentSection = 1;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * This tab path clears the task before the dashboard starts, while the home item in the
     * options menu starts it without those flags.
     */
    private void openHome()
    {
        AppConstants.currentSection = 5;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openFavourites()
    {
        AppConstants.currentSection = 3;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The cached list is used when it holds movies; otherwise the store is read and a non-empty
     * result is cached. Any exception counts as "no favourites".
     */
    public Boolean loadFavourites()
    {
        try
        {
            // Runs on the LoadMoviesTask worker thread and replaces the shared movies field.
            movies = MovieCache.getInstance().getMovies();
            if (movies != null && movies.size() > 0)
            {
                return true;
            }
            // Reached when the cache holds nothing. For example, if the store returns two movies
            // they are cached and true is returned; an empty or null result returns false and
            // leaves that value in movies.
            movies = favouritesRepository.getFavourites();
            if (movies != null && movies.size() > 0)
            {
                MovieCache.getInstance().update(movies);
                return true;
            }
            return false;
        } catch (Exception e)
        {
            // movies keeps whatever was assigned before the exception, but the false result makes
            // onPostExecute show the no-data panel.
            return false;
        }
    }

    /**
     * With false the no-data panel replaces the refresh layout as well as the grid, so
     * pull-to-refresh is not available while the list is empty.
     */
    void showContent(Boolean show)
    {
        if (show)
        {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        } else
        {
            // Only the empty branch checks the panel for null before touching the views.
            if (ll_no_data_found != null)
            {
                ll_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call creates a new task, because an AsyncTask instance can be executed only once.
     */
    public void startLoading()
    {
        // Loads run one after another, so a sort choice or refresh made while an earlier load
        // runs never has two loads replacing the list at once; the last one sets the adapter.
        new LoadMoviesTask().execute();
    }

    /**
     * The task is a non-static inner class, so it reaches the activity's views and fields
     * directly; lint's static-field-leak warning is suppressed for it.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadMoviesTask extends AsyncTask<Void, Void, Boolean>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // The grid and the no-data panel are hidden while the progress view shows; the refresh
            // layout is left as it is.
            ll_progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.GONE);
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {

            // Runs off the main thread, so it must not touch views.
            return loadFavourites();
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);

            ll_progress.setVisibility(View.GONE);
            // Stops the spinner whether or not the load was started by a pull.
            swipeRefreshLayout.setRefreshing(false);

            // A true result together with a non-empty list shows the grid; every other outcome
            // shows the no-data panel.
            if (result && movies != null && movies.size() > 0)
            {
                showContent(true);

                adapter = new FavMoviesAdapter(movies, context, FavMoviesubCatActivity.this);

                // Overshoot tension 1f, lower than the interpolator's default of 2f, so items pass
                // their end point only slightly before settling.
                ListItemAnimator animator = new ListItemAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);

                String animationType = AppPreferences.getAnimationType(context);
                // The same three-way choice as the episode screen: the two slide names are
                // compared ignoring case, and any other stored value gets the default animator.
                if (animationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter"))
                {
                    SlideInLeftAnimatorAdapter animatorAdapter = new SlideInLeftAnimatorAdapter(adapter);

                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));
                } else if (animationType.equalsIgnoreCase("SlideInRightAnimatorAdapter"))
                {
                    SlideInRightAnimatorAdapter animatorAdapter = new SlideInRightAnimatorAdapter(adapter);

                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));
                } else
                {
                    DefaultAnimatorAdapter animatorAdapter = new DefaultAnimatorAdapter(adapter);

                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));
                }

                adapter.notifyDataSetChanged();
            } else
            {
                // Covers a false result as well as a null or empty list.
                showContent(false);
            }
        }
    }

    /**
     * This colors the tab icons from the shared currentSection code. Codes 1 to 4 also grey out the
     * home tab, code 5 returns early with the home text in white, and any other code changes
     * nothing.
     */
    public void highlightSelectedTab()
    {
        // For example, code 3 shows the white heart with the favourites text in the primary
        // colour, greys the other three tabs, and then falls through to grey out home.
        if (AppConstants.currentSection == 1)
        {
            iv_movie.setImageResource(R.drawable.ic_movies);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConstants.currentSection == 2)
        {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_selected);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            // Only the series tab uses white for its selected text; the other tabs use the primary
            // text colour.
            tv_series.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (AppConstants.currentSection == 3)
        {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_white_selected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConstants.currentSection == 4)
        {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_selected);
            tv_playlist.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConstants.currentSection == 5)
        {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));

            iv_home.setImageResource(R.drawable.ic_home_unselected);
            tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
            return;
        } else
        {
            // Unknown screen: leave the tabs untouched
            return;
        }

        // Reached only for codes 1 to 4, since codes 5 and above, and any other value, return
        // earlier.
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
    }

    /**
     * This dialog can be cancelled, unlike the refresh confirmation. Only yes acts, handing the
     * activity context to AppUtils.logout.
     */
    public void confirmLogout()
    {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom).setCancelable(true).setTitle("Confirm to Logout...").setIcon(R.drawable.ic_question).setMessage("Are you sure you want to logout ?").setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // No just closes the dialog and leaves the screen unchanged.
                dialogInterface.dismiss();
            }
        }).setPositiveButton("yes", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                AppUtils.logout(context);
            }
        }).show();
    }
}
