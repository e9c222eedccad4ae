/*
 * Shows the items stored under one playlist category as an animated grid, and lets the user sort
 * them, delete them all, log out or jump to a dashboard section. onCreate reads the category id
 * and name from the launching intent, sizes the grid and starts LoadPlaylistTask. That task calls
 * loadPlaylists off the main thread, which replaces the shared playlists list from
 * PlaylistDatabase2. Back on the main thread it builds a fresh adapter, or shows the empty view.
 * Sorting and delete-all both end by starting that same task again. Tab clicks and the options
 * menu set the static AppConstants.currentSection before opening NewDashboardActivity and
 * finishing this screen.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.animators.ListItemAnimator;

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
import com.dalnonor.evolutionsmarterplayer.adapters.MovieSubCatAdapter;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.util.ArrayList;

public class PlayListSubCatActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; the dialogs, preferences and the database helper all use
     * it as their Context.
     */
    Context context;
    Menu menu;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    /**
     * Both defaults are replaced in onCreate by getStringExtra, which returns null when the extra
     * is absent, so later code must allow for null here.
     */
    String categoryId = "", categoryName = "";
    /**
     * Holds the sort dialog so that its Save and Cancel listeners, created before the dialog
     * exists, can dismiss it later.
     */
    private AlertDialog dialog;
    /**
     * Created in onCreate and created again on each load; confirmDeleteAll uses whichever instance
     * was stored last.
     */
    private PlaylistDatabase2 playlistDatabase;
    /**
     * Starts empty and is replaced on the background thread by loadPlaylists, then read on the
     * main thread in onPostExecute to build the adapter.
     */
    ArrayList<SeriesInfo> playlists = new ArrayList<>();
    MovieSubCatAdapter adapter;

    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;


    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;

    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;

    @BindView(R.id.tv_series)
    TextView tv_series;


    @BindView(R.id.iv_series)
    ImageView iv_series;

    @BindView(R.id.ll_series)
    LinearLayout ll_series;

    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;


    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.tv_no_movie_found)
    TextView tv_no_movie_found;

    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_sort_big)
    ImageView iv_sort_big;


    /**
     * Builds the overflow popup by hand so that menu icons can be forced to show, anchored to the
     * option icon.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionsMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_playlistsubcat, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                // Each handled item returns true to consume the click; any other id returns false.
                switch (item.getItemId()) {
                    case R.id.deleteAll:
                        confirmDeleteAll(categoryId);
                        return true;
                    case R.id.sort:
                        showSortDialog();
                        return true;

                    // Unlike the tab methods below, this path starts the dashboard without
                    // clearing the task, then finishes this screen.
                    case R.id.home:
                        AppConstants.currentSection = 5;
                        Intent intent = new Intent(PlayListSubCatActivity.this, NewDashboardActivity.class);
                        startActivity(intent);
                        //finish the activity
                        finish();
                        return true;
                    case R.id.logout:
                        confirmLogout();
                        return true;

                    default:
                        return false;
                }

            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });

        optionsMenu.show();

    }

    /**
     * Builds a non-cancelable radio dialog that stores the sort choice as "0" (default), "1" (top
     * added), "2" (A to Z) or "3" (Z to A), then reloads the list.
     */
    private void showSortDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.sort_alert_box, null);
        final RadioGroup radioGroup = view.findViewById(R.id.rg_radiogroup);
        final Button btn_save = view.findViewById(R.id.btn_save);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        final RadioButton defaultButton = view.findViewById(R.id.rb_Default);
        final RadioButton topAdded = view.findViewById(R.id.rb_top_added);
        // The top-added option is hidden, but a saved value of "1" still checks it in the switch
        // below.
        topAdded.setVisibility(View.GONE);
        final RadioButton atoz = view.findViewById(R.id.rb_atoz);
        final RadioButton ztoa = view.findViewById(R.id.rb_ztoa);
        // saved sort type
        String sortType = AppPreferences.getPlaylistSort(context);


        btn_save.setOnFocusChangeListener(new FocusAnimationListener(btn_save, btn_save, context));
        btn_cancel.setOnFocusChangeListener(new FocusAnimationListener(btn_cancel, btn_cancel, context));


        // The switch checks exactly one button; an unknown or "0" value falls to Default.
        switch (sortType) {
            case "1":
                topAdded.setChecked(true);
                break;
            case "2":
                atoz.setChecked(true);
                break;
            case "3":
                ztoa.setChecked(true);
                break;
            default:
                defaultButton.setChecked(true);
                break;
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen type is found by comparing the checked button's label with the string
                // resources. For example, a button reading R.string.sort_atoz stores "2". A label
                // that matches none stores "0".
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = view.findViewById(selectedId);
                String type = "0";
                if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                    type = "1";
                } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                    type = "2";
                } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                    type = "3";
                }

                AppPreferences.setPlaylistSort(type, context);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Uses the default serial executor, while loadData uses the thread pool; both run
                // the same task.
                new LoadPlaylistTask().execute();

            }
        });
        builder.setView(view);
        dialog = builder.create();
        // The attributes are copied before show and applied after it, so the dialog ends up full
        // width and as tall as its content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);
        // With cancel disabled, back and outside touches are ignored; only Save or Cancel closes
        // the dialog.
        dialog.setCancelable(false);
    }


    /**
     * Swaps a button between its focused and unfocused look when focus moves, as a TV remote or
     * D-pad does; each animation runs for 150 ms.
     */
    private static class FocusAnimationListener implements View.OnFocusChangeListener {
        /**
         * The view that is animated; the button is the one restyled. Both callers in this file
         * pass the same button for both.
         */
        private final View view;

        Button button;
        Context context;

        public FocusAnimationListener(View view, Button button, Context context) {
            this.view = view;
            this.button = button;
            this.context = context;
        }

        private void animateScaleX(float scale) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale);
            scaleX.setDuration(150);
            scaleX.start();
        }

        /**
         * Animates only when hasFocus is true, to an alpha of 0.6; when called with false it does
         * nothing.
         */
        private void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", alpha);
                fade.setDuration(150);
                fade.start();
            }
        }

        private void animateScaleY(float scale) {
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale);
            scaleY.setDuration(150);
            scaleY.start();
        }

        @SuppressLint("ResourceType")
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus gain sets the filled drawable with white text. Focus loss resets both scales
            // to 1.0 and sets the outlined drawable with the theme's accent text colour.
            if (hasFocus) {
                animateScaleX(1.0f);
                Log.e("id is", "" + view.getTag());

                if (button != null) {
                    button.setBackgroundResource(R.drawable.button1_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }
            } else {
                animateScaleX(1.0f);
                animateScaleY(1.0f);
                animateAlpha(hasFocus);
                if (button != null) {
                    button.setBackgroundResource(R.drawable.button2_drawable);
                    // The theme attribute is resolved to the colour it names.
                    TypedValue accent = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.colorAccentBackground, accent, true);
                    button.setTextColor(accent.data);
                }
            }
        }
    }

    /**
     * Section numbers used by the tab methods are 1 movies, 2 series, 3 favourites, 4 playlist and
     * 5 home. Each method stores its number in AppConstants.currentSection before the dashboard
     * starts.
     */
    private void openSeriesTab() {
        AppConstants.currentSection = 2;
        Intent intent = new Intent(PlayListSubCatActivity.this, NewDashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so the dashboard becomes its
        // only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openPlaylistTab() {
        AppConstants.currentSection = 4;
        Intent intent = new Intent(PlayListSubCatActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    private void openMoviesTab() {
        AppConstants.currentSection = 1;
        Intent intent = new Intent(PlayListSubCatActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    private void openFavouritesTab() {
        AppConstants.currentSection = 3;
        Intent intent = new Intent(PlayListSubCatActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    private void openHomeTab() {
        AppConstants.currentSection = 5;
        Intent intent = new Intent(PlayListSubCatActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    /**
     * Shows a spinner, loads the category's items in the background, then either attaches a new
     * animated adapter or swaps the grid for the empty view.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadPlaylistTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppUtils.showSpinner(PlayListSubCatActivity.this);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Any exception counts as "no data", so failures and an empty category look the
                // same to the user.
                return loadPlaylists();
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            AppUtils.dismissProgress();
            if (result) {
                // A new adapter is built on every load, so a reload after a sort or a delete
                // replaces the old one entirely rather than updating it.
                adapter = new MovieSubCatAdapter(playlists, context, PlayListSubCatActivity.this);
                ListItemAnimator itemAnimator = new ListItemAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(itemAnimator);
                // The saved animation name is compared without regard to case; any value other
                // than the two slide names gets the default animator. Each choice is wrapped the
                // same way with a duration of 1000.
                String playListAnimation = AppPreferences.getAnimationType(context);
                if (playListAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter animatorAdapter = new SlideInLeftAnimatorAdapter(adapter);
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));
                } else if (playListAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimatorAdapter animatorAdapter = new SlideInRightAnimatorAdapter(adapter);
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));

                } else {
                    DefaultAnimatorAdapter animatorAdapter = new DefaultAnimatorAdapter(adapter);
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));
                }

                adapter.notifyDataSetChanged();
            } else {

                // Hides the grid and shows the empty layout instead.
                AppUtils.dismissProgress();
                recyclerView.setVisibility(View.GONE);
                ll_no_data_found.setVisibility(View.VISIBLE);

            }


        }
    }

    /**
     * Runs on the background thread. It returns true only when the database gave back a non-null,
     * non-empty list. When categoryId is null the query is skipped, and the previous list decides
     * the result: it starts empty, which gives false.
     */
    public Boolean loadPlaylists() {
        try {
            playlistDatabase = new PlaylistDatabase2(context);
            if (categoryId != null) {
                playlists = playlistDatabase.getItemsByCategory(categoryId);
            }


            return (playlists != null && playlists.size() > 0);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Asks for confirmation, then deletes every stored item in the given category through the
     * shared database helper.
     */
    public void confirmDeleteAll(final String categoryId) {

        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle(R.string.confirm_to_delete)
                .setIcon(R.drawable.ic_question)
                .setMessage(R.string.are_you_sure_you_want_to_delete)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int deletedCount = playlistDatabase
                                .deleteAllInCategory(categoryId);
                        // A count above zero raises the static AppConstants.playlistsUpdated flag
                        // and reloads the list. If everything was removed, the reload shows the
                        // empty view. A count of zero only shows an error toast.
                        if (deletedCount > 0) {

                            AppConstants.playlistsUpdated = true;
                            AppUtils.showToast(context,getString( R.string.all_movies_deleted));
                            loadData();
                        } else {
                            AppUtils.showToast(context, getString(R.string.error_on_deleting_movie_please_try_again));
                        }
                    }
                }).show();
    }

    /**
     * Asks for confirmation before handing logout to AppUtils.logout; "No" just closes the dialog.
     */
    public void confirmLogout() {

        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        AppUtils.logout(context);

                    }
                }).show();
    }

    /**
     * Runs the load on the shared thread pool, so it may run alongside other AsyncTasks instead of
     * queueing behind them.
     */
    public void loadData() {

        new LoadPlaylistTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Recolours the tab bar from AppConstants.currentSection. Sections 1 to 4 select their own tab
     * and fall through to grey out home. Section 5 greys all four tabs, selects home and returns
     * early. Any other value returns without changing anything.
     */
    public void updateTabHighlight() {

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
            // Series uses white for its selected text, while the other sections use
            // textColorPrimary.
            tv_series.setTextColor(getResources().getColor(R.color.colorWhite));

        } else if (AppConstants.currentSection == 3) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_white_selected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);

            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));

            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.textColorPrimary));

        } else if (AppConstants.currentSection == 4) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_selected);

            tv_playlist.setTextColor(getResources().getColor(R.color.textColorPrimary));

            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));

        } else if (AppConstants.currentSection == 5) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);

            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));

            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));

            iv_home.setImageResource(R.drawable.ic_home_selected);
            tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
            return;

        } else {
            return;
        }

        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));

    }


    /**
     * The menu key is caught before normal dispatch. Focus moves to the movies tab, and the event
     * goes straight to onKeyDown or onKeyUp, whose result is returned. Every other key takes the
     * normal path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean keyDown = event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            if (keyDown) {
                return onKeyDown(keyCode, event);
            } else {
                return onKeyUp(keyCode, event);
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Sets orientation, theme and layout in that order, binds the views, reads the category from
     * the intent, then highlights the tab bar and starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        /* Set landscape and portrait orientation on the basis of device configuration */
        if (((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            // Only the LARGE size class gets landscape; every other size, XLARGE included, falls
            // to portrait because the check is for equality.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated views and the theme
        // attributes resolved later pick it up.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_play_list);
        // Must follow setContentView; the bound fields stay null until this runs.
        ButterKnife.bind(this);

        context = PlayListSubCatActivity.this;
        playlistDatabase = new PlaylistDatabase2(context);
        Intent intent = getIntent();
        // The extra keys must match the sender's spelling exactly, including "CategeoryId".
        categoryId = intent.getStringExtra("CategeoryId");
        categoryName = intent.getStringExtra("categoryName");
        // A null or empty name falls back to the title "Movies".
        if (categoryName != null && !categoryName.equalsIgnoreCase("")) {
            tv_title.setText(categoryName);
        } else {
            tv_title.setText("Movies");
        }
        int count = AppUtils.calculateColumnCount(context);
        // One column more than the computed count: for example, a count of 3 gives a 4-column
        // grid.
        recyclerView.setLayoutManager(new GridLayoutManager(PlayListSubCatActivity.this, count + 1));
        // The tab bar is highlighted from the static AppConstants.currentSection before the first
        // load starts.
        updateTabHighlight();
        loadData();
    }

    /**
     * On release of the menu key, focus goes to the movies tab and the event is consumed by
     * returning true.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The movies tab is made focusable only when the menu field is non-null; focus is
            // requested either way.
            if (menu != null) {
                ll_movie.setFocusable(true);
            }
            // Move focus to the movies tab when the menu key is released
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            return (true);
        }
        return (super.onKeyUp(keyCode, event));
    }

    /**
     * ButterKnife routes clicks on the listed ids here. Back uses the normal back handling, the
     * option and sort icons open their popups, and each tab opens its dashboard section.
     */
    @OnClick({R.id.iv_back, R.id.iv_option, R.id.ll_playlist, R.id.ll_favourites, R.id.ll_movie, R.id.ll_series, R.id.ll_home, R.id.iv_sort_big})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_option:
                showOptionsMenu();
                break;
            case R.id.iv_sort_big:
                showSortDialog();
                break;
            case R.id.ll_movie:
                openMoviesTab();
                break;
            case R.id.ll_series:
                openSeriesTab();
                break;
            case R.id.ll_playlist:
                openPlaylistTab();
                break;
            case R.id.ll_favourites:

                openFavouritesTab();
                break;
            case R.id.ll_home:
                openHomeTab();
                break;

        }
    }


}
