/*
 * Shows a grid of movies for one category, or for every category when the activity is started with
 * the search action. onCreate sets the orientation, binds views, reads the intent, wires the
 * search filter and D-pad focus moves, highlights the tab named by the shared
 * AppConstants.currentSection, then starts LoadMoviesTask. That task shows a spinner and fills the
 * movies field from MovieRepository on a pool thread. Back on the UI thread it wraps a new
 * MovieListAdapter in the animator adapter picked by a stored preference, or shows the no-data
 * panel. Search text filters through the adapter, and the sort dialog stores an order and reruns
 * the load. Tab buttons set currentSection and restart the dashboard.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalnonor.evolutionsmarterplayer.adapters.MovieListAdapter;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

public class MovieSubcategoryActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.et_searchText)
    EditText et_searchText;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;
    @BindView(R.id.tv_no_movie_found)
    TextView tv_no_movie_found;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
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
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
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
    @BindView(R.id.tv_title)
    TextView tv_title;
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
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;
    @BindView(R.id.ll_searchicon)
    LinearLayout ll_searchicon;

    /**
     * categoryId is "-1" for the search action; otherwise it comes from an intent extra and can be
     * null, and queryMovies then loads nothing.
     */
    private String categoryId = "", categoryName = "", action = "";
    /**
     * Starts empty and is replaced as a whole by queryMovies on a worker thread, then handed to a
     * new adapter on the UI thread in onMoviesLoaded.
     */
    ArrayList<LiveStream> movies = new ArrayList<>();
    /**
     * Null until the first successful load, so the search, cancel and text-watcher paths check for
     * null and do nothing before then.
     */
    MovieListAdapter adapter;
    Menu menu;
    private Context context;
    /**
     * Kept as a field so the Save and Cancel listeners, which are built before the dialog is
     * created, can dismiss it later.
     */
    private AlertDialog sortDialog;
    MovieRepository repository;



    /**
     * Runs from doInBackground, off the UI thread, and builds a new repository on each call. It
     * returns true only when the category id is non-null and the result holds at least one movie.
     * With a null id, movies keeps its earlier value, which on a first load is the empty list, so
     * the result is false. Any exception also gives false.
     */
    private Boolean queryMovies() {
        try {
            repository = new MovieRepository(context);
            if (categoryId != null) {
                movies = repository.getMoviesByCategory(categoryId);
            }
                // A null list and an empty list both count as not loaded, which sends
                // onMoviesLoaded to the no-data branch.
                if (movies != null && movies.size() > 0) {
                    return true;
                } else {
                    return false;
                }


        } catch (Exception exception) {
            return false;
        }
    }





    /**
     * Builds a popup from R.menu.menu_subcatactivity anchored to iv_option. MenuBuilder and
     * MenuPopupHelper are support-library internals, which is why the RestrictedApi lint check is
     * suppressed.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionsMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, iv_option);
        // Without this the popup would draw the item text without the icons declared in the menu
        // resource.
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener

        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                // Returning true marks the item as handled; any id not listed here returns false
                // and is left to the menu's default handling.
                switch (item.getItemId()) {


                    case R.id.sort:
                        showSortDialog();
                        return true;

                    // Unlike openHome, this path sets no task flags, so the activities below this
                    // one stay on the back stack under the dashboard.
                    case R.id.home:
                        AppConstants.currentSection = 5;
                        startActivity(new Intent(MovieSubcategoryActivity.this, NewDashboardActivity.class));
                        finish();

                        return true;


                    case R.id.logout:
                        showLogoutDialog();
                        return true;
                    default:
                        return false;
                }

            }

            @Override
            public void onMenuModeChange(MenuBuilder menuBuilder) {

            }
        });

        optionsMenu.show();
    }

    /**
     * Reapplies the filter with whatever is in the search field; with no adapter yet, nothing
     * happens.
     */
    private void performSearch() {
        if (adapter != null) {
            adapter.filterMovies(et_searchText.getText().toString(), ll_no_data_found);
        }
    }

    /**
     * One handler for all clicks; an icon and its container share a case, so a tap on either does
     * the same thing.
     */
    @OnClick
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:

                break;

            case R.id.iv_back:
            case R.id.ll_back:

                onBackPressed();


                break;


            // Swaps the title bar for the search bar. requestFocusFromTouch is called too so the
            // text field takes focus even in touch mode.
            case R.id.iv_search:
            case R.id.ll_search:

            {
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                et_searchText.requestFocus();
                et_searchText.requestFocusFromTouch();

                break;
            }


            // Restores the title bar and passes an empty query so the adapter drops its filter;
            // the text in the field itself is left as it is.
            case R.id.iv_cancel:

                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                if (adapter != null)
                    adapter.filterMovies("", ll_no_data_found);

                break;

            case R.id.iv_option:
            case R.id.ll_option:
                showOptionsMenu();
                break;

            // The text watcher already filters on every change, so this re-runs the same filter
            // with the current text.
            case R.id.iv_searchicon:
            case R.id.ll_searchicon:

                performSearch();
                break;

            case R.id.ll_home:
                openHome();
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
     * Focus listener for dialog buttons: it scales targetView and swaps the button's drawable and
     * text colour on focus changes. It is static, so it holds the context it is given rather than
     * an implicit reference to the activity.
     */
    private static class ButtonFocusListener implements View.OnFocusChangeListener {
        private final View targetView;

        Button button;

        Context context;


        public ButtonFocusListener(View targetView, Button button, Context context) {
            this.targetView = targetView;
            this.button = button;
            this.context = context;

        }

        /**
         * Animates from the view's current scaleX to scaleFactor over 150 ms; animateScaleY does
         * the same for scaleY.
         */
        private void animateScaleX(float scaleFactor) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", scaleFactor);
            scaleX.setDuration(150);
            scaleX.start();

        }

        private void animateScaleY(float scaleFactor) {
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", scaleFactor);
            scaleY.setDuration(150);
            scaleY.start();

        }


        private void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", alpha);
                alphaAnimator.setDuration(150);
                alphaAnimator.start();
            }
        }

        /**
         * On gaining focus it animates scaleX and logs the view's tag, then gives the button the
         * filled drawable with white text. On losing focus it animates both scales back to 1.0 and
         * gives the button the outline drawable with the theme's accent colour as text.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                animateScaleX(1.0f);

                Log.e("id is", "" + targetView.getTag());


                // A null button still gets the scale animation; only the restyling is skipped.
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
                // Passing true makes resolveAttribute follow references, so accent.data holds the
                // final colour value rather than a resource id.
                context.getTheme().resolveAttribute(R.attr.colorAccentBackground, accent, true);
                button.setTextColor(accent.data);

            }
        }
    }




    /**
     * Inner, non-static task, so it reads and writes the activity's fields and holds the activity
     * while it runs; the lint warning for that is suppressed. onPreExecute and onPostExecute run
     * on the UI thread and doInBackground on a pool thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadMoviesTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppUtils.showSpinner(MovieSubcategoryActivity.this);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return loadMoviesInBackground(voids);
        }

        @Override
        protected void onPostExecute(Boolean loaded) {
            onMoviesLoaded(loaded);
        }


        /**
         * queryMovies already catches its own exceptions; this catch is a second guard so the task
         * always returns a non-null Boolean.
         */
        protected Boolean loadMoviesInBackground(Void... voids) {
            try {

                return queryMovies();
            } catch (Exception exception) {
                return false;
            }
        }


        /**
         * Dismisses the spinner first on both paths. The loaded flag is never null here, because
         * every return path above yields a literal true or false.
         */
        protected void onMoviesLoaded(Boolean loaded) {
            super.onPostExecute(loaded);

            AppUtils.dismissProgress();
            if (loaded) {
                // Each load builds a fresh adapter over the current list, so after a re-sort the
                // grid shows the new adapter, on which no filterMovies call has been made.
                adapter = new MovieListAdapter(movies, context);
                // OvershootInterpolator with tension 1 makes item moves run slightly past their
                // target before settling.
                ListItemAnimator itemAnimator = new ListItemAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(itemAnimator);

                // The stored name is matched case-insensitively against two adapter names, and any
                // other value falls to the default animator. For example,
                // "slideinrightanimatoradapter" selects the slide-in-right branch. Every branch
                // uses a 1000 ms duration and the same wrapper.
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

                // Tells the adapter chain to rebind every visible item now that the new list is in
                // place.
                adapter.notifyDataSetChanged();

            } else {

                AppUtils.dismissProgress();
                // This branch handles an empty list, a null category, or a failed query: the grid
                // is hidden and the no-data panel is shown.
                recyclerView.setVisibility(View.GONE);
                ll_no_data_found.setVisibility(View.VISIBLE);

            }


        }

    }

    /**
     * Builds the sort dialog from R.layout.sort_alert_box and preselects the stored order. Save
     * maps the checked button's label to an order code, stores it, closes the dialog and starts a
     * new load.
     */
    private void showSortDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.sort_alert_box, null);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.rg_radiogroup);
        Button btnSave = dialogView.findViewById(R.id.btn_save);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        RadioButton rb_default = dialogView.findViewById(R.id.rb_Default);
        RadioButton rb_topadded = dialogView.findViewById(R.id.rb_top_added);
        rb_topadded.setVisibility(View.VISIBLE);
        RadioButton rb_atoz = dialogView.findViewById(R.id.rb_atoz);
        RadioButton rb_ztoa = dialogView.findViewById(R.id.rb_ztoa);

        // The target view and the button are the same object, so each button both scales and
        // restyles itself on focus.
        ButtonFocusListener focusListenerbtnSave = new ButtonFocusListener(btnSave, btnSave, context);
        ButtonFocusListener focusListenerbtnCancel = new ButtonFocusListener(btnCancel, btnCancel, context);

        btnSave.setOnFocusChangeListener(focusListenerbtnSave);
        btnCancel.setOnFocusChangeListener(focusListenerbtnCancel);


        // Stored codes are "1" top added, "2" A to Z and "3" Z to A. Any other value, "0"
        // included, checks Default; for example, "2" checks rb_atoz.
        switch (AppPreferences.getMovieSort(context)) {
            case "1":
                rb_topadded.setChecked(true);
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
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortDialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order code is chosen by comparing the checked button's label with string
                // resources, so labels and resources must stay equal. A label equal to sort_ztoa
                // gives "3", and a label that matches none gives "0".
                int radioButtonID = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = dialogView.findViewById(radioButtonID);
                String checkedValue = radioButton.getText().toString();
                String sortOrder = "0";
                if (checkedValue.equals(getResources().getString(R.string.sort_top_added))) {
                    sortOrder = "1";
                } else if (checkedValue.equals(getResources().getString(R.string.sort_atoz))) {
                    sortOrder = "2";
                } else if (checkedValue.equals(getResources().getString(R.string.sort_ztoa))) {
                    sortOrder = "3";
                }
                AppPreferences.setMovieSort(sortOrder, context);
                sortDialog.dismiss();
                // Starts a new load after the order is stored; the next dialog opened reads this
                // stored value for its preselection.
                startLoadingMovies();
            }
        });
        dialogBuilder.setView(dialogView);
        // sortDialog is assigned here, before show, so the Save and Cancel listeners built above
        // can dismiss it when clicked.
        sortDialog = dialogBuilder.create();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the dialog window's current attributes, then overrides only the size: full width,
        // height wrapping the content. The result is applied after show().
        layoutParams.copyFrom(sortDialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sortDialog.show();
        sortDialog.getWindow().setAttributes(layoutParams);
        // Not cancelable, so back and taps outside do nothing; only Save or Cancel closes the
        // dialog.
        sortDialog.setCancelable(false);
    }

    /**
     * The orientation is requested before super.onCreate. Only a screen whose size bits equal
     * LARGE goes landscape; for example, an XLARGE screen does not match the equality test and
     * gets portrait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // on any other screen size ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // is inflated.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_moive_subcategory);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // Stored for the task, dialogs and preference calls, which need a Context outside
        // onCreate.
        context = this;

        iv_menu.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        tv_no_movie_found.setText(getResources().getString(R.string.no_movies_found));
        Intent intent = getIntent();
        action = intent.getAction();
        // The search action loads category -1 and opens the search bar straight away; any
        // other launch reads the category id and name from the intent extras, which may be null.
        if (action != null && action.equalsIgnoreCase(AppConstants.searchAction)) {
            categoryId =  "-1";
            categoryName = "All";


            // Goes through the same click path as a tap on the search icon, which is bound by now,
            // so the search bar is open when the screen first shows.
            iv_search.performClick();

        } else {
            // The extra keys are read exactly as spelled here; a missing extra gives null, and a
            // null category id leads to the no-data panel.
            categoryId = intent.getStringExtra("CategeoryId");
            categoryName = intent.getStringExtra("categoryName");
        }

        // The grid uses one more column than calculateColumnCount returns; for example, 4 gives a
        // 5-column grid.
        int columnCount = AppUtils.calculateColumnCount(context);
        recyclerView.setLayoutManager(new GridLayoutManager(MovieSubcategoryActivity.this, columnCount + 1));

        // Not a bound field; it is looked up directly and given its image once here.
        GifImageView gifImageView = findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);


        // Falls back to "Movies" when the name is null or empty, as it can be for a launch without
        // the extra.
        if (categoryName != null && !categoryName.equalsIgnoreCase("")) {
            tv_title.setText(categoryName);
        } else {
            tv_title.setText("Movies");
        }


        // Filters on every keystroke. Before the adapter exists the text is ignored, and
        // onMoviesLoaded does not reapply it.
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filterMovies(s.toString(), ll_no_data_found);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The top-bar items (search, option, back) move focus to the series tab when a D-pad UP
        // key is released. Returning true consumes the key so the default focus search does not
        // also move.
        ll_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_UP) return false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    ll_series.requestFocus();
                    ll_series.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });

        ll_option.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_UP) return false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    ll_series.requestFocus();
                    ll_series.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });


        ll_back.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_UP) return false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    ll_series.requestFocus();
                    ll_series.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });

        // The bottom tabs move focus to the back button on a D-pad DOWN key press. Note that these
        // act on ACTION_DOWN while the top-bar listeners act on ACTION_UP.
        ll_series.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    ll_back.requestFocus();
                    ll_back.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });

        ll_home.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    ll_back.requestFocus();
                    ll_back.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });

        ll_movie.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    ll_back.requestFocus();
                    ll_back.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });

        ll_favourites.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    ll_back.requestFocus();
                    ll_back.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });

        ll_playlist.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    ll_back.requestFocus();
                    ll_back.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });

        highlightSelectedTab();
        startLoadingMovies();
    }

    /**
     * The menu key moves focus to the movie tab on both press and release. It is then routed
     * straight to onKeyDown or onKeyUp instead of the normal dispatch; all other keys go through
     * super. The local action hides the field of the same name.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            if (action == KeyEvent.ACTION_DOWN) {
                return onKeyDown(keyCode, event);
            } else
                return onKeyUp(keyCode, event);
        } else
            return super.dispatchKeyEvent(event);
    }



    /**
     * Consumes the menu key release by returning true, after moving focus to the movie tab again.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menu != null) {
                ll_movie.setFocusable(true);
            }
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            return true;
        } else
            return super.onKeyUp(keyCode, event);
    }

    /**
     * Each tab opener sets the shared currentSection for the dashboard to read, then starts it and
     * finishes this activity. Values used are 1 movies, 2 series, 3 favourites, 4 playlist, 5
     * home.
     */
    private void openHome() {
        AppConstants.currentSection = 5;
        Intent intent = new Intent(MovieSubcategoryActivity.this, NewDashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the whole task, so the dashboard becomes its
        // only activity and back does not return here; the other tab openers below do the same.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openPlaylist() {
        AppConstants.currentSection = 4;
        Intent intent = new Intent(MovieSubcategoryActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openMovies() {
        AppConstants.currentSection = 1;
        Intent intent = new Intent(MovieSubcategoryActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openFavourites() {
        AppConstants.currentSection = 3;
        Intent intent = new Intent(MovieSubcategoryActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openSeries() {
        AppConstants.currentSection = 2;
        Intent intent = new Intent(MovieSubcategoryActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }



    /**
     * Uses the framework AlertDialog, not the support one used for sorting. The dialog can be
     * cancelled; "yes" calls AppUtils.logout and then dismisses it.
     */
    public void showLogoutDialog() {

        android.app.AlertDialog.Builder builder;
        builder = new android.app.AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")


                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                AppUtils.logout(context);
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * An AsyncTask runs only once, so each call creates a new task. The thread-pool executor lets
     * it run alongside other tasks instead of queueing behind them.
     */
    public void startLoadingMovies() {
        new LoadMoviesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Reads the shared currentSection, which was set by whichever screen last changed it. Values 1
     * to 4 select that tab and then fall through to the end, where home is drawn unselected. Value
     * 5 selects home and returns early, and any other value returns without changing anything. For
     * example, 2 gives the series icon selected, a white series label and an unselected home.
     */
    public void highlightSelectedTab() {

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

        }

        else if (AppConstants.currentSection == 5) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            iv_home.setImageResource(R.drawable.ic_home_selected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            return;

        } else {
            // unknown tab: leave the bar as it is
            return;
        }

        // Reached only for sections 1 to 4, the branches that do not return early.
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
    }

}
