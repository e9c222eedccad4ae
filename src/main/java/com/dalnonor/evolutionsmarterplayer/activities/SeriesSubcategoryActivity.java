/*
 * Shows the series of one category as an animated grid, with search filtering, a sort dialog and a
 * bottom tab row that leads back to the dashboard. onCreate binds the views, reads the intent,
 * wires D-pad focus moves and calls startLoading, which runs LoadSeriesTask. In that task,
 * loadSeries queries CacheCleaner off the main thread, and onPostExecute either wraps a
 * MovieSubCategoryAdapter in an animation adapter or shows the no-data view. Search typing, the
 * search icon and the cancel button all feed adapter.filterMovies, so they have no effect until a
 * load has succeeded. The static AppConstants.currentSection is shared with the dashboard: the
 * goTo methods write it, while the tab click checks and updateTabHighlight read it.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.animators.ListItemAnimator;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.MovieSubCategoryAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

public class SeriesSubcategoryActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and passed to the repository, the dialogs, the preferences and the
     * adapter; it is null before then.
     */
    Context context;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;
    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.iv_series)
    ImageView iv_series;
    @BindView(R.id.tv_series)
    TextView tv_series;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;
    @BindView(R.id.tv_no_movie_found)
    TextView tv_no_movie_found;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.et_search)
    EditText et_searchText;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_listView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;
    @BindView(R.id.iv_option)
    ImageView iv_option;

    /**
     * Replaced in onCreate by "-1" or by the intent extra. The extra is null when absent, and
     * loadSeries skips the query in that case.
     */
    String categoryId = "";
    /**
     * May also end up null; the title then falls back to "Movies", as it does for an empty name.
     */
    String categoryName = "";
    /**
     * Intent action read in onCreate, possibly null. dispatchKeyEvent declares an int local with
     * the same name, which hides this field inside that method.
     */
    String action = "";
    /**
     * Created anew on every loadSeries call, so each reload works with a fresh instance.
     */
    private CacheCleaner seriesRepository;
    /**
     * Null until the first successful load. Every filtering path checks for null, so search input
     * before then is ignored. Each successful load replaces it.
     */
    private MovieSubCategoryAdapter adapter;
    /**
     * Holds the most recent sort dialog so its Save and Cancel listeners can dismiss it.
     */
    private AlertDialog sortDialog;
    /**
     * Written by loadSeries on the background thread and read afterwards by onPostExecute on the
     * main thread; AsyncTask runs those two steps in that order.
     */
    ArrayList<Series> seriesList = new ArrayList<Series>();

    /**
     * Runs on the LoadSeriesTask worker thread and returns true only when the query gave a
     * non-null, non-empty list. With a null categoryId the query is skipped, and the result
     * depends on what seriesList already held: the initial empty list gives false, while a list
     * from an earlier load gives true.
     */
    private Boolean loadSeries() {
        try {
            seriesRepository = new CacheCleaner(context);
            if (categoryId != null) {
                seriesList = seriesRepository.getSeriesByCategory(categoryId);
            }
            // A null result from the repository falls through to the final return false, the same
            // outcome as an empty list.
            if (seriesList != null) {
                if (seriesList.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception ex) {
            // Any failure in the query counts as no data, so onPostExecute shows the no-data view
            // rather than the exception reaching the task.
            return false;
        }
        return false;
    }

    /**
     * Only the menu key is handled here. Focus is pulled to the home tab, and the event goes
     * straight to onKeyDown or onKeyUp instead of the normal dispatch. Every other key takes the
     * default path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // This local int hides the action field for the rest of the method.
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        boolean keyDown;
        // Any action other than ACTION_DOWN, ACTION_UP included, is routed to onKeyUp.
        if (action == KeyEvent.ACTION_DOWN) {
            keyDown = true;
        } else {
            keyDown = false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                ll_home.requestFocus();
                ll_home.requestFocusFromTouch();
                if (keyDown) {
                    return onKeyDown(keyCode, event);
                } else {
                    return onKeyUp(keyCode, event);
                }
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Order matters here. Orientation and theme come before the layout, the layout before
     * ButterKnife.bind, and bind before any use of a bound field, including the performClick in
     * the search branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Masks the size class out of screenLayout. Only the LARGE class gets landscape; small,
        // normal and xlarge all compare unequal and get portrait.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the theme is in place when the layout is inflated.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_moive_subcategory);
        // Fills every @BindView field and hooks up the @OnClick method from the inflated layout.
        ButterKnife.bind(this);
        context = this;
        // On this screen the back arrow takes the place of the menu icon.
        iv_menu.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        // The shared layout's no-data view gets the sorry image and a message specific to series.
        GifImageView gifImageView = findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        tv_no_movie_found.setText(getResources().getString(R.string.no_series_found));
        // Getting extra data from intent
        Intent intent = getIntent();
        // getAction returns null when the starting intent carries no action, which selects the
        // else branch.
        action = intent.getAction();
        // Launching with the search action shows every series. That means category "-1" titled
        // "All", and the search bar opens at once. The click on iv_search is handled by onclick,
        // which swaps the normal app bar for the search bar.
        if (action != null && action.equalsIgnoreCase(AppConstants.searchAction)) {
            categoryId = "-1";
            categoryName = "All";
            // This works only because ButterKnife.bind has already run, so the click reaches
            // onclick.
            iv_search.performClick();
        } else {
            // Both extras are read as given. Either one is null when the caller did not put it,
            // and the key names must match the caller's exactly.
            categoryId = intent.getStringExtra("CategeoryId");
            categoryName = intent.getStringExtra("categoryName");
        }
        // The grid gets one column more than AppUtils suggests; for example, a count of 3 gives a
        // 4-column GridLayoutManager.
        int columns = AppUtils.calculateColumnCount(context);
        recyclerView.setLayoutManager(new GridLayoutManager(SeriesSubcategoryActivity.this, columns + 1));
        if (categoryName != null && !categoryName.equalsIgnoreCase("")) {
            tv_title.setText(categoryName);
        } else {
            tv_title.setText("Movies");
        }
        // Filters on every edit, so the list follows the text as it is typed. Edits made before
        // the adapter exists are ignored.
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null)
                    adapter.filterMovies(s.toString(), ll_no_data_found);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // D-pad rule for the search, option and back controls: pressing up moves focus onto the
        // series tab above. The listener acts on key release and lets the press through, so
        // default focus search may move focus first; the release then settles it on ll_series.
        ll_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            ll_series.requestFocus();
                            ll_series.requestFocusFromTouch();
                            break;
                        default:
                            return false;

                    }
                    // The handled release is consumed. Other keys return false and keep their
                    // default behaviour.
                    return true;
                }
                return false;
            }
        });
        // Same rule as for ll_search: up from the option control goes to the series tab.
        ll_option.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            ll_series.requestFocus();
                            ll_series.requestFocusFromTouch();
                            break;
                        default:
                            return false;

                    }
                    return true;
                }
                return false;
            }
        });
        // Same up-to-series rule for the back control.
        ll_back.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            ll_series.requestFocus();
                            ll_series.requestFocusFromTouch();
                            break;
                        default:
                            return false;

                    }
                    return true;
                }
                return false;
            }
        });
        // The tab row acts on key press instead. Down sends focus to ll_back and consumes the
        // press, so default focus search does not run for it.
        ll_series.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:

                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();

                            break;
                        default:
                            return false;

                    }
                    return true;
                }
                return false;
            }
        });
        // The home, movie, favourites and playlist tabs repeat the ll_series rule unchanged.
        ll_home.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            break;
                        default:
                            return false;

                    }
                    return true;
                }
                return false;
            }
        });
        ll_movie.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            break;
                        default:
                            return false;

                    }
                    return true;
                }
                return false;
            }
        });
        ll_favourites.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            break;
                        default:
                            return false;

                    }
                    return true;
                }
                return false;
            }
        });
        ll_playlist.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            break;
                        default:
                            return false;

                    }
                    return true;
                }
                return false;
            }
        });
        // The tab highlight is set from the shared AppConstants.currentSection before loading starts.
        // This screen does not change that value itself except when navigating away.
        updateTabHighlight();
        // Starts the first load. The spinner appears in onPreExecute, and the grid or the no-data
        // view appears in onPostExecute.
        startLoading();
    }

    /**
     * Reached for menu-key releases through dispatchKeyEvent. Making ll_home focusable first lets
     * the focus request succeed even if the layout left it unfocusable. The release is consumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                ll_home.setFocusable(true);
                ll_home.requestFocus();
                ll_home.requestFocusFromTouch();
                return (true);
        }
        return (super.onKeyUp(keyCode, event));
    }

    /**
     * Builds a popup from menu_subcatactivity, anchored on iv_option. MenuBuilder and
     * MenuPopupHelper are restricted support-library classes, hence the lint suppression.
     * setForceShowIcon makes the item icons appear.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionsMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    // Unlike goToHome, no task flags are set here, so the dashboard starts on top
                    // of the existing task before this activity finishes.
                    case R.id.home:
                        AppConstants.currentSection = 5;
                        Intent intent = new Intent(SeriesSubcategoryActivity.this, NewDashboardActivity.class);
                        startActivity(intent);
                        finish();
                        return true;
                    case R.id.sort:
                        showSortDialog();
                        return true;
                    case R.id.logout:
                        showLogoutDialog();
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
     * Tab clicks compare against currentSection so the tab already open is not launched again. The
     * numbers are movies 1, series 2, favourites 3, playlist 4 and home 5. iv_option is listed in
     * the switch but not in this binding, so only ll_option opens the menu from here.
     */
    @OnClick({R.id.iv_back, R.id.ll_back, R.id.iv_cancel, R.id.iv_search, R.id.ll_option, R.id.ll_search, R.id.iv_searchicon, R.id.ll_searchicon, R.id.ll_series, R.id.ll_favourites, R.id.ll_home, R.id.ll_movie, R.id.ll_playlist})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_option:
            case R.id.iv_option:
                showOptionsMenu();
                break;
            case R.id.iv_back:
            case R.id.ll_back:
                // The default back handling closes this activity.
                onBackPressed();
                break;
            case R.id.ll_home:
                if (AppConstants.currentSection != 5)
                    goToHome();
                break;
            case R.id.ll_movie:
                if (AppConstants.currentSection != 1)
                    goToMovies();
                break;
            case R.id.ll_series:
                if (AppConstants.currentSection != 2)
                    goToSeries();
                break;
            case R.id.ll_favourites:
                if (AppConstants.currentSection != 3)
                    goToFavourites();
                break;
            case R.id.ll_playlist:
                if (AppConstants.currentSection != 4)
                    goToPlaylist();
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                // Search mode swaps the app bars; the list itself stays unchanged until text is
                // entered.
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cancel:
                // Cancel restores the app bar and clears the adapter filter with an empty query.
                // The text in et_searchText is left as it was.
                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                if (adapter != null)
                    adapter.filterMovies("", ll_no_data_found);
                break;
            case R.id.iv_searchicon:
            case R.id.ll_searchicon:
                // Applies the current text on demand, using the same filter the text watcher
                // applies on each edit.
                filterSeries();
                break;
        }
    }

    /**
     * Does nothing until a load has produced an adapter.
     */
    private void filterSeries() {
        if (adapter != null) {
            adapter.filterMovies(et_searchText.getText().toString(), ll_no_data_found);
        }
    }

    /**
     * Sort codes are stored as strings in AppPreferences: "1" is top added, "2" is A to Z, "3" is
     * Z to A, and anything else, "0" included, is the default order. The dialog preselects the
     * stored code. Save maps the chosen button back to a code, stores it and reloads.
     */
    private void showSortDialog() {
        AlertDialog.Builder dialogbox = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.sort_alert_box, null);
        final RadioGroup rg_radiogroup = dialogView.findViewById(R.id.rg_radiogroup);
        Button btn_save = dialogView.findViewById(R.id.btn_save);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        RadioButton rb_default = dialogView.findViewById(R.id.rb_Default);
        RadioButton rb_top_added = dialogView.findViewById(R.id.rb_top_added);
        rb_top_added.setVisibility(View.GONE);
        RadioButton rb_atoz = dialogView.findViewById(R.id.rb_atoz);
        RadioButton rb_ztoa = dialogView.findViewById(R.id.rb_ztoa);
        // The same button serves as both the animated view and the restyled button.
        btn_save.setOnFocusChangeListener(new FocusHighlightListener(btn_save, btn_save, context));
        btn_cancel.setOnFocusChangeListener(new FocusHighlightListener(btn_cancel, btn_cancel, context));
        String sortOrderCheck = AppPreferences.getSeriesSort(context);
        // This preselection makes sure one button is always checked, which Save relies on when it
        // looks up the checked id.
        switch (sortOrderCheck) {
            case "1":
                rb_top_added.setChecked(true);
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
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortDialog.dismiss();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected_sortOrder = "";
                int selectedId = rg_radiogroup.getCheckedRadioButtonId();
                // The id always names a real button, because one was checked above and the user
                // cannot clear a radio group.
                RadioButton radioButton = dialogView.findViewById(selectedId);
                // The choice is identified by its label. For example, a button whose text equals
                // R.string.sort_ztoa yields "3", and a label that matches no sort string yields
                // "0".
                String selectedValue = radioButton.getText().toString();
                if (selectedValue.equals(getResources().getString(R.string.sort_top_added))) {
                    selected_sortOrder = "1";
                } else if (selectedValue.equals(getResources().getString(R.string.sort_atoz))) {
                    selected_sortOrder = "2";
                } else if (selectedValue.equals(getResources().getString(R.string.sort_ztoa))) {
                    selected_sortOrder = "3";
                } else {
                    selected_sortOrder = "0";
                }
                // Stores the code, closes the dialog and reruns the load, so a new adapter is
                // built from a fresh query.
                AppPreferences.setSeriesSort(selected_sortOrder, context);
                sortDialog.dismiss();
                startLoading();
            }
        });
        dialogbox.setView(dialogView);
        sortDialog = dialogbox.create();
        // Copying the window's current attributes first means only width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = sortDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        sortDialog.show();
        window.setAttributes(lp);
        // With cancelable off, the back key and taps outside do not close the dialog; only Save
        // and Cancel do.
        sortDialog.setCancelable(false);
    }

    /**
     * Each goTo method records the target tab in AppConstants.currentSection before starting the
     * dashboard. The dashboard and updateTabHighlight read that value. Each method then finishes
     * this activity so it does not stay behind the dashboard.
     */
    private void goToHome() {
        AppConstants.currentSection = 5;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so the dashboard becomes its only
        // activity. All five goTo methods use the same pair.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void goToSeries() {
        AppConstants.currentSection = 2;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void goToPlaylist() {
        AppConstants.currentSection = 4;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void goToMovies() {
        AppConstants.currentSection = 1;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void goToFavourites() {
        AppConstants.currentSection = 3;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void showLogoutDialog() {
        // Uses the framework AlertDialog, not the support-library one that the sort dialog uses.
        new android.app.AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes logs out through AppUtils and then closes this activity; No only
                        // closes the dialog.
                        AppUtils.logout(context);
                        finish();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A new task is made on every call because an AsyncTask instance can be executed only once.
     * With plain execute, the tasks run one after another on the default serial executor.
     */
    public void startLoading() {
        LoadSeriesTask loadSeriesTask = new LoadSeriesTask();
        loadSeriesTask.execute();
    }

    /**
     * Reads currentSection and marks one tab as selected. Values 1 to 4 select movies, series,
     * favourites or playlist, then fall through to the home reset at the end. The value 5 greys
     * the other four, selects home and returns. Any other value returns at once, leaving the icons
     * as the layout set them. For example, 2 gives the selected series icon with white text, grey
     * text on the others and an unselected home.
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
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
    }

    /**
     * An inner class, so it can reach the activity's fields; the lint warning about holding the
     * activity is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadSeriesTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... param) {
            try {
                return loadSeries();
            } catch (Exception ex) {
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            AppUtils.dismissProgress();
            if (result) {
                // A new adapter over the freshly loaded list replaces any earlier one, and any
                // earlier filter state goes with it.
                adapter = new MovieSubCategoryAdapter(seriesList, context);

                // set the item animator and the animated adapter wrapper
                ListItemAnimator animator = new ListItemAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);
                // The stored name is compared, ignoring case, with two class names; any other
                // value uses DefaultAnimatorAdapter. Each branch sets a 1000 ms duration and wraps
                // the result in WrapperAnimatorAdapter before setting it on the grid.
                String animationType = AppPreferences.getAnimationType(context);
                if (animationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter animationAdapter = new SlideInLeftAnimatorAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);

                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animationAdapter));
                } else if (animationType.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimatorAdapter animationAdapter = new SlideInRightAnimatorAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);

                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animationAdapter));
                } else {
                    DefaultAnimatorAdapter animationAdapter = new DefaultAnimatorAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);

                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animationAdapter));
                }
                adapter.notifyDataSetChanged();

            } else {
                AppUtils.dismissProgress();
                // The grid is hidden and the no-data layout is shown in its place.
                recyclerView.setVisibility(View.GONE);
                ll_no_data_found.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppUtils.showSpinner(SeriesSubcategoryActivity.this);
        }
    }

    /**
     * A static nested class, so it keeps only the references passed in. On gaining focus it resets
     * scaleX and gives the button the focused background with white text. On losing focus it
     * resets both scales and gives the button the unfocused background with the theme's accent
     * colour.
     */
    private static class FocusHighlightListener implements View.OnFocusChangeListener {
        Button button;
        Context context;
        private final View view;

        public FocusHighlightListener(final View view, Button button, Context context) {
            this.view = view;
            this.button = button;
            this.context = context;
        }

        @SuppressLint("ResourceType")
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                animateScaleX(1.0f);
                Log.e("id is", view.getTag() + "");
                // With a null button only the scale animation runs, and restyling is skipped.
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
                // The theme attribute is resolved to the colour it names.
                TypedValue accent = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.colorAccentBackground, accent, true);
                button.setTextColor(accent.data);
            }
        }


        /**
         * ofFloat with a single value animates from the view's current scaleX to the target over
         * 150 ms.
         */
        private void animateScaleX(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", scale);
            animator.setDuration(150);
            animator.start();
        }


        private void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", alpha);
                animator.setDuration(150);
                animator.start();
            }
        }

        /**
         * The same 150 ms animation, applied to scaleY.
         */
        private void animateScaleY(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", scale);
            animator.setDuration(150);
            animator.start();
        }
    }

}
