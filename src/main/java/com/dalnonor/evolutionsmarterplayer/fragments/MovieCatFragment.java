/*
 * Shows the movie categories as a list. When the view is created, a background task fills the
 * categories field from the shared cache or the movie database, then wraps a new category adapter
 * in an animation adapter picked by a saved preference. A search bar, swapped in for the title
 * bar, passes its text to that adapter for filtering. Swipe-to-refresh asks for confirmation
 * before handing off to AppUtils.logoutAndImport. The options menu offers logout and a sort popup,
 * whose Save stores the choice and runs the load task again.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.MovieCategoryAdapter2;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager2;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.util.ArrayList;

import ui.list.animation.animators.BaseItemAnimator;

public class MovieCatFragment extends Fragment {

    @BindView(R.id.tv_no_movie_cat_found)
    TextView tv_no_movie_cat_found;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_option)
    ImageView iv_option;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;

    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;

    @BindView(R.id.et_searchText)
    EditText et_searchText;

    /**
     * Created on the first onCreateView and kept afterwards; loadCategories reads from it on the
     * background thread whenever the cache is empty.
     */
    MovieRepository movieDb;

    /**
     * Captured once in onCreate, then reused by the adapter, the preferences calls and the popups
     * built from callbacks.
     */
    Context context;

    /**
     * The list given to the adapter. loadCategories replaces it with the cached list or a fresh
     * database list, so the instance made in onCreateView only matters until the first load.
     */
    ArrayList<LiveCategory> categories;

    View rootView;

    /**
     * Replaced on each successful load and null before the first one, which is why both search
     * paths check it before filtering.
     */
    MovieCategoryAdapter2 adapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The framework recreates fragments through a public no-argument constructor, so nothing may
     * be passed in here.
     */
    public MovieCatFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_movie_cat, container, false);
        ButterKnife.bind(this, rootView);
        tv_title.setText(getResources().getString(R.string.movies));

        // The null checks keep the repository and the list from an earlier view when the view is
        // rebuilt for the same fragment instance.
        if (movieDb == null) {
            movieDb = new MovieRepository(getContext());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        if (categories == null) {
            categories = new ArrayList<>();
        }

        // Filters on every keystroke, handing the adapter both the text and the empty-state view;
        // nothing happens while no adapter exists yet.
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filterCategories(s.toString(), tv_no_movie_cat_found);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The refresh gesture only opens the confirmation dialog, and the dialog's buttons are
        // what stop the spinner.
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showRefreshDialog();
            }
        });
        // Uses the shared thread pool so the first load does not wait behind other AsyncTasks
        // queued on the serial executor.
        new LoadCategoriesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return rootView;
    }

    /**
     * One handler for all four clickable views, routed by id. Search swaps the title bar for the
     * search bar, and cancel swaps them back without clearing the typed text. The search icon
     * filters with whatever text is in the field.
     */
    @OnClick({R.id.iv_option, R.id.iv_search, R.id.iv_cancel, R.id.iv_searchicon})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                break;
            case R.id.iv_option:
                showOptionsMenu();
                break;
            case R.id.iv_search:
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_searchicon:
                searchCategories();
                break;
        }
    }

    /**
     * Loads movie categories from the cache or else from the database and returns true if any were loaded, else false
     *
     * @return boolean
     */
    private boolean loadCategories() {
        // Runs on the background thread. A non-empty cached list is returned as is. Otherwise the
        // list comes from the database, gets an "UnCategories" entry (id "-2") appended when that
        // id has movies, and an "ALL" entry (id "-1") put first, and only then is cached. Example:
        // database [Action, Drama] with 5 movies under "-2" gives [ALL, Action, Drama,
        // UnCategories].
        try {
            categories = CacheManager2.getInstance().getMovieCategories();
            if (categories == null || categories.size() <= 0) {
                categories = movieDb.getMovieCategories();
                if (movieDb.getMovieCountByCategory("-2") != 0) {
                    LiveCategory unCategories = new LiveCategory();
                    unCategories.setCategoryName("UnCategories");
                    unCategories.setCategoryId("-2");
                    categories.add(unCategories);
                }
                if (categories != null && categories.size() > 0) {
                    LiveCategory category = new LiveCategory();
                    category.setCategoryName("ALL");
                    category.setCategoryId("-1");
                    categories.add(0, category);
                    CacheManager2.getInstance().setMovieCategories(categories);
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any exception, for example if the database returned null and add was reached,
            // reports false, and nothing is cached.
            return false;
        }
        // Reached when the database has no categories and no movies under "-2". Because nothing
        // was cached, the next load queries the database again.
        return false;

    }

    /**
     * setCancelable(false) means the dialog closes only through its buttons, and both buttons stop
     * the swipe spinner, so it is stopped whichever answer is given.
     */
    private void showRefreshDialog() {

        // instantiate the dialog with the custom Theme
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setCancelable(false)
                .setTitle(R.string.confirm_to_refreshing)
                .setIcon(R.drawable.ic_question)
                .setMessage(R.string.do_you_want_refresh_movies)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // The spinner is stopped first; the refresh itself is left to
                        // AppUtils.logoutAndImport with the movies refresh code.
                        AppUtils.logoutAndImport(getActivity(), AppConstants.REFRESH_MOVIES);
                    }
                }).show();
    }

    /**
     * This loads categories in background thread
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadCategoriesTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Shows the spinner on the UI thread before loadCategories runs; onPostExecute dismisses
         * it whatever the result.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppUtils.showSpinner(getActivity());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Only the success flag comes back this way; the list itself reaches onPostExecute
            // through the categories field.
            return loadCategories();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            AppUtils.dismissProgress();
            // Needs both the flag and a non-empty list; otherwise the empty-state text is shown
            // and the list hidden.
            if (result && (categories != null && categories.size() > 0)) {
                adapter = new MovieCategoryAdapter2(categories, context);
                // Every branch below wraps the category adapter in an animation adapter, passing
                // 800 to setDuration(int) and false to setFirstOnly(boolean), then wraps it again in WrapperAnimatorAdapter before
                // setting it on the list.
                BaseItemAnimator itemAnimator = new BaseItemAnimator();
                itemAnimator.setInterpolator(new OvershootInterpolator());
                recyclerView.setItemAnimator(itemAnimator);
                // Compared case-insensitively; any value other than the two slide names falls back
                // to DefaultAnimatorAdapter.
                String mAnimationType = AppPreferences.getAnimationType(context);
                if (mAnimationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter slideInLeftAnimatorAdapter = new SlideInLeftAnimatorAdapter(adapter);
                    slideInLeftAnimatorAdapter.setDuration(800);
                    slideInLeftAnimatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(slideInLeftAnimatorAdapter));
                } else if (mAnimationType.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimatorAdapter slideInRightAnimatorAdapter = new SlideInRightAnimatorAdapter(adapter);
                    slideInRightAnimatorAdapter.setDuration(800);
                    slideInRightAnimatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(slideInRightAnimatorAdapter));
                } else {
                    DefaultAnimatorAdapter alphaAnimatorAdapter = new DefaultAnimatorAdapter(adapter);
                    alphaAnimatorAdapter.setDuration(800);
                    alphaAnimatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(alphaAnimatorAdapter));
                }
            } else {
                tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Filters the category list by the text in the search field
     */
    private void searchCategories() {
        // Same filter as the text watcher, run on demand from the search icon.
        if (adapter != null) {
            adapter.filterCategories(et_searchText.getText().toString(), tv_no_movie_cat_found);
        }
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted support-library classes, hence the lint
     * suppression. They anchor a popup menu to iv_option with its icons forced visible.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionsMenu() {

        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // Returning true marks the item handled; logout also finishes the host activity
                // after AppUtils.logout.
                switch (item.getItemId()) {
                    case R.id.sort:
                        showSortDialog();
                        return true;
                    case R.id.logout:
                        AppUtils.logout(context);
                        getActivity().finish();
                        return true;

                    default:
                        return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }

            // Builds a full-screen popup from sort_alert_box, shows it centered, and preselects
            // the radio button for the stored sort value.
            private void showSortDialog() {
                LinearLayout viewGroup = getActivity().findViewById(R.id.ll_sorting_layout);
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                assert layoutInflater != null;
                final View view = layoutInflater.inflate(R.layout.sort_alert_box, viewGroup);
                final PopupWindow popupWindow = new PopupWindow(context);
                popupWindow.setContentView(view);
                popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                final RadioGroup radioGroup = view.findViewById(R.id.rg_radiogroup);
                final Button btnSave = view.findViewById(R.id.btn_save);
                Button btnCancel = view.findViewById(R.id.btn_cancel);
                RadioButton rbDefault = view.findViewById(R.id.rb_Default);
                RadioButton rbTopAdded = view.findViewById(R.id.rb_top_added);
                rbTopAdded.setVisibility(View.GONE);
                RadioButton rbAtoZ = view.findViewById(R.id.rb_atoz);
                RadioButton rbZtoA = view.findViewById(R.id.rb_ztoa);

                // The stored value is a string code from "0" to "3", and any other string is
                // treated as 0, the Default button.
                String mSortType = AppPreferences.getMovieSort(context);

                // Example: a stored "2" becomes value 2, which checks the A-to-Z button, while a
                // stored "7" becomes 0 and checks Default.
                int value;
                switch (mSortType) {
                    case "1":
                        value = 1;
                        break;
                    case "2":
                        value = 2;
                        break;
                    case "3":
                        value = 3;
                        break;
                    default:
                        value = 0;
                        break;
                }

                switch (value) {

                    case 1:
                        rbTopAdded.setChecked(true);
                        break;

                    case 2:
                        rbAtoZ.setChecked(true);
                        break;

                    case 3:
                        rbZtoA.setChecked(true);
                        break;

                    default:
                        rbDefault.setChecked(true);
                        break;
                }

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checked button is matched by its label against the sort string
                        // resources, not by id, and mapped back to the same codes: top added "1",
                        // A to Z "2", Z to A "3", anything else "0".
                        int radioButtonID = radioGroup.getCheckedRadioButtonId();
                        RadioButton selectedRadioButton = view.findViewById(radioButtonID);
                        String textOfSelectedRadioButton;
                        textOfSelectedRadioButton = selectedRadioButton.getText().toString();
                        if (textOfSelectedRadioButton.equals(getResources().getString(R.string.sort_top_added))) {
                            AppPreferences.setMovieSort("1", context);
                        } else if (textOfSelectedRadioButton.equals(getResources().getString(R.string.sort_atoz))) {
                            AppPreferences.setMovieSort("2", context);
                        } else if (textOfSelectedRadioButton.equals(getResources().getString(R.string.sort_ztoa))) {
                            AppPreferences.setMovieSort("3", context);
                        } else {
                            AppPreferences.setMovieSort("0", context);
                        }
                        popupWindow.dismiss();
                        // Runs on the default serial executor, unlike the first load. The cache is
                        // cleared, so the list is read again and sorted anew (Default included).
                        CacheManager2.getInstance().setMovieCategories(null);
                        new LoadCategoriesTask().execute();
                    }
                });

            }

        });
        // Shown only after the callback is attached, so a selection is handled from the first tap.
        optionsMenu.show();
    }
}
