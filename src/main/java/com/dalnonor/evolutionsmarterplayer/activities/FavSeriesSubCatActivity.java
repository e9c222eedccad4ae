/*
 * Shows the user's favourite series in a grid, with a bottom tab bar, an options popup, a sort
 * dialog and a logout prompt. onCreate binds the views, sets up the grid and swipe-to-refresh,
 * colours the tabs from the shared AppConstants.currentSection code and starts a LoadSeriesTask.
 * That task reads the favourites off the UI thread into seriesList, then shows either a freshly
 * built adapter wrapped in an animator adapter or the no-data panel. A confirmed swipe refresh and
 * a saved sort choice both go back through startLoading. Tab clicks and the Home menu item write
 * currentSection, hand control to NewDashboardActivity and finish this screen.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.dalnonor.evolutionsmarterplayer.adapters.FavSeriesAdapter2;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager2;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.animators.ListItemAnimator;

import java.util.ArrayList;

public class FavSeriesSubCatActivity extends AppCompatActivity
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

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.rv_categories)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_option)
    ImageView iv_option;

    /**
     * Set to this activity in onCreate; the dialogs, listeners and background task use it for
     * resources, preferences and the adapter.
     */
    private Context context;
    /**
     * Rebuilt from seriesList on every successful load and never reused across loads.
     */
    private FavSeriesAdapter2 adapter;
    /**
     * Created once in onCreate and then read on a background thread by loadFavourites.
     */
    private FavoritesDatabase favouritesRepository;
    /**
     * Starts empty, is replaced as a whole by loadFavourites, and is the list each new adapter is
     * built from; the refresh "yes" path clears it before reloading.
     */
    private ArrayList<Series> seriesList;
    /**
     * The most recent sort dialog, kept so its Save and Cancel buttons can dismiss it; each call
     * to showSortDialog overwrites it.
     */
    private AlertDialog sortDialog;
    Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Only the LARGE screen-size class is locked to landscape; every other size, XLARGE
        // included, falls to the else branch and is locked to portrait.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The orientation is requested before super.onCreate, and applyTheme runs before
        // setContentView, so whatever it applies is already in place when the layout is inflated.
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_fav_series_sub_cat);
        // After binding, the view fields are usable and the @OnClick handler below is wired to its
        // six view ids.
        ButterKnife.bind(this);

        context = this;

        // The search row in the shared layout is hidden on this screen.
        ll_search.setVisibility(View.GONE);

        tv_title.setText(getResources().getString(R.string.series_favorites));
        seriesList = new ArrayList<>();

        // The GIF view is looked up directly rather than bound, and shows its drawable in the
        // no-data panel.
        GifImageView gifImageView = findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        favouritesRepository = new FavoritesDatabase(context);

        int columnCount = AppUtils.calculateColumnCount(context);

        // The grid uses one more column than the helper returns; for example, if
        // calculateColumnCount gives 3, each row holds 4 series.
        recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount + 1));

        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        // A pull-down does not reload at once; it opens a confirmation dialog that either reloads
        // or stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                confirmRefresh();
            }
        });

        // Tabs are coloured before the first load starts, so they are correct while the progress
        // view is still showing.
        highlightSelectedTab();
        startLoading();

    }

    /**
     * Only the MENU key is intercepted: on both press and release it moves focus to the movies tab
     * before routing, and every other key takes the normal dispatch path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // keyDown is true for ACTION_DOWN, so a MENU press goes to onKeyDown and its release goes
        // to onKeyUp.
        boolean keyDown = (action == KeyEvent.ACTION_DOWN);

        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();
                if (keyDown)
                {
                    return onKeyDown(keyCode, event);
                }
                return onKeyUp(keyCode, event);
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * A MENU release is consumed here by returning true after refocusing the movies tab, so the
     * default release handling never runs; all other keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:

                if (menu != null)
                {
                    ll_movie.setFocusable(true);
                }

                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();
                return true;

            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Builds the popup with restricted support-library menu classes, hence the lint suppression,
     * anchors it to the option icon and forces its item icons to show.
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
                    // Home writes code 5 and starts the dashboard without the clear-task flags the
                    // tab methods use, then finishes this screen.
                    AppConstants.currentSection = 5;
                    startActivity(new Intent(FavSeriesSubCatActivity.this, NewDashboardActivity.class));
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
                    // Any item other than home, sort and logout is reported as not handled.
                    return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu)
            {

            }
        });

        optionsMenu.show();
    }

    /**
     * Opens a full-width sort dialog preset to the stored favourite-sort code; Save stores the new
     * code and reloads the list, while Cancel only closes the dialog.
     */
    private void showSortDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox).setCancelable(true);

        LayoutInflater layoutInflater = LayoutInflater.from(FavSeriesSubCatActivity.this);
        final View sortView = layoutInflater.inflate(R.layout.sort_alert_box, null);

        final RadioGroup radioGroup = sortView.findViewById(R.id.rg_radiogroup);
        final Button btn_save = sortView.findViewById(R.id.btn_save);
        final Button btn_cancel = sortView.findViewById(R.id.btn_cancel);
        final RadioButton rb_default = sortView.findViewById(R.id.rb_Default);
        final RadioButton rb_recently_added = sortView.findViewById(R.id.rb_top_added);
        // The recently-added choice is hidden, so only Default, A to Z and Z to A can be picked
        // here.
        rb_recently_added.setVisibility(View.GONE);
        final RadioButton rb_atoz = sortView.findViewById(R.id.rb_atoz);
        final RadioButton rb_ztoa = sortView.findViewById(R.id.rb_ztoa);

        // Both buttons get a focus listener that restyles them, so remote or keyboard focus on
        // them can be seen.
        btn_save.setOnFocusChangeListener(new FocusScaleListener(btn_save, btn_save, context));

        btn_cancel.setOnFocusChangeListener(new FocusScaleListener(btn_cancel, btn_cancel, context));

        // Stored codes are "0" default, "1" recently added, "2" A to Z and "3" Z to A; any other
        // or unknown value checks Default.
        switch (AppPreferences.getFavouriteSort(context))
        {
            case "0":
                rb_default.setChecked(true);
                break;

            case "1":
                // A stored "1" checks the hidden button, so no visible choice appears selected
                // until the user picks one.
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
                // The chosen code comes from the checked button's label rather than its id; for
                // example, a button whose text equals the sort_atoz string maps to "2", and a
                // label matching none of the three strings maps to "0".
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton selectedbutton = sortView.findViewById(selectedId);

                String option = selectedbutton.getText().toString().equals(getResources().getString(R.string.sort_top_added)) ? "1" : selectedbutton.getText().toString().equals(getResources().getString(R.string.sort_atoz)) ? "2" : selectedbutton.getText().toString().equals(getResources().getString(R.string.sort_ztoa)) ? "3" : "0";

                // The code is stored before the dialog closes and the reload starts, so the new
                // load runs after the choice is saved.
                AppPreferences.setFavouriteSort(option, context);

                if (sortDialog != null && sortDialog.isShowing())
                {
                    sortDialog.dismiss();
                }
                startLoading();
            }
        });

        builder.setView(sortView);
        // The dialog is kept in the field before it is shown so the button listeners above can
        // dismiss it.
        sortDialog = builder.create();

        // The window attributes are copied first so that only the width and height change from the
        // dialog's defaults.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(sortDialog.getWindow().getAttributes());
        layoutParams.width  = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        sortDialog.show();
        // The size is applied after show(), once the window is in place, giving a full-width
        // dialog as tall as its content.
        sortDialog.getWindow().setAttributes(layoutParams);
        // Turning cancel off after showing means back and outside touches no longer close the
        // dialog; only Save or Cancel do.
        sortDialog.setCancelable(false);
    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons always runs and the swipe spinner
     * is always either stopped here or by the reload.
     */
    private void confirmRefresh()
    {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom).setCancelable(false).setTitle("Confirm to Refreshing...").setIcon(R.drawable.ic_question).setMessage("Do you want to Refresh Movies from locally ?").setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // Declining stops the swipe spinner here; on "yes" the reload stops it when done.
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
                // The cached entry is reset and the list emptied before startLoading, so the next
                // load fills the list from scratch.
                CacheManager2.getInstance().setMovieCategories(null);
                seriesList.clear();

                // Load Data Again
                startLoading();
            }
        }).show();
    }

    /**
     * Bound by ButterKnife to six view ids; the home tab layout is not among them, so a click on
     * it is not handled here.
     */
    @OnClick({R.id.iv_back, R.id.iv_option, R.id.ll_movie, R.id.ll_series, R.id.ll_favourites, R.id.ll_playlist})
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

        }
    }


    /**
     * Restyles a dialog button when focus moves: focused buttons get the first drawable with white
     * text, unfocused ones get the second drawable with the theme's accent-background colour.
     */
    private static class FocusScaleListener implements View.OnFocusChangeListener
    {
        private final View view;
        Button button;
        Context context;

        public FocusScaleListener(View view, Button button, Context context)
        {
            this.view = view;
            this.button = button;
            this.context = context;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {
            if (hasFocus)
            {
                this.animateScaleX(1.0f);
                Log.e("id is", "" + this.view.getTag());
                // Without a button only the scale animation runs and the background and text are
                // left as they are.
                if (button == null) return;
                button.setBackgroundResource(R.drawable.button1_drawable);
                button.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else
            {
                this.animateScaleX(1.0f);
                this.animateScaleY(1.0f);
                this.animateAlpha(hasFocus);
                if (button == null) return;
                button.setBackgroundResource(R.drawable.button2_drawable);
                // The theme attribute is resolved to the colour it names.
                TypedValue accent = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.colorAccentBackground, accent, true);
                button.setTextColor(accent.data);
            }
        }

        /**
         * Each animator moves the property to an absolute target over 150 ms, so repeated focus
         * changes converge on the same value rather than adding up.
         */
        private void animateScaleX(float scale)
        {
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleX", scale);
            anim.setDuration(150);
            anim.start();
        }

        private void animateScaleY(float scale)
        {
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleY", scale);
            anim.setDuration(150);
            anim.start();
        }

        private void animateAlpha(boolean hasFocus)
        {
            if (hasFocus)
            {
                // Picks 0.6 when focused and 0.5 otherwise, and animates the view's alpha to that
                // value over 150 ms.
                final float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", alpha);
                anim.setDuration(150);
                anim.start();
            }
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

    /**
     * Same pattern as openSeries with code 4: a cleared task with the dashboard, then this screen
     * finishes.
     */
    private void openPlaylist()
    {
        AppConstants.currentSection = 4;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Same pattern with code 1 for the movies tab.
     */
    private void openMovies()
    {
        AppConstants.currentSection = 1;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Same pattern with code 3 for the favourites tab.
     */
    private void openFavourites()
    {
        AppConstants.currentSection = 3;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on the background thread from doInBackground and replaces seriesList with the database
     * result; it returns true only for a non-null, non-empty list, and a null result, an empty
     * list or any exception all give false.
     */
    public Boolean loadFavourites()
    {
        try
        {
            seriesList = favouritesRepository.getFavourites();
            if (seriesList != null && seriesList.size() > 0)
            {
                return true;
            } else
            {
                return false;
            }
        } catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Shows the grid inside the refresh layout when true, or the no-data panel when false; the
     * false branch changes nothing if the no-data view is null.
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
            if (ll_no_data_found != null)
            {
                ll_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    public void startLoading()
    {
        // Loads run one after another, so a sort choice or refresh made while an earlier load
        // runs never has two loads replacing the list at once; the last one sets the adapter.
        new LoadSeriesTask().execute();
    }

    /**
     * An inner class so it can reach the activity's views and list directly, which is why the
     * static-field-leak lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadSeriesTask extends AsyncTask<Void, Void, Boolean>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // Runs on the UI thread before the background read, so the grid and the no-data panel
            // are both hidden while the progress view shows.
            ll_progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.GONE);
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {

            // The only work done off the UI thread; its result decides which view onPostExecute
            // reveals.
            return loadFavourites();
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);

            ll_progress.setVisibility(View.GONE);
            // The swipe spinner is stopped on both success and failure, which ends any refresh
            // begun from the confirm dialog.
            swipeRefreshLayout.setRefreshing(false);


            // The list size is checked again as well as the result, so an empty list always leads
            // to the no-data panel.
            if (result && seriesList != null && seriesList.size() > 0)
            {
                showContent(true);

                // A new adapter is built from the list just loaded, so a sort or refresh shows the
                // latest rows rather than a stale adapter.
                adapter = new FavSeriesAdapter2(seriesList, context);

                ListItemAnimator animator = new ListItemAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);

                // The stored name is matched ignoring case; any value other than the two slide
                // names falls back to the default animator adapter, and each branch uses a 1000 ms
                // duration.
                String animationType = AppPreferences.getAnimationType(context);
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

                // The inner adapter is told its data changed after the wrapped adapter is attached
                // to the grid.
                adapter.notifyDataSetChanged();
            } else
            {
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
        // Code 2 is the only branch that colours the selected label white; codes 1, 3 and 4 use
        // textColorPrimary for theirs.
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

        // Only codes 1 to 4 reach here, so the home tab is greyed just when another tab is
        // selected.
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
    }

    /**
     * A cancellable prompt: No or a back press only closes it, and yes hands the context to
     * AppUtils.logout.
     */
    public void confirmLogout()
    {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom).setCancelable(true).setTitle("Confirm to Logout...").setIcon(R.drawable.ic_question).setMessage("Are you sure you want to logout ?").setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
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
