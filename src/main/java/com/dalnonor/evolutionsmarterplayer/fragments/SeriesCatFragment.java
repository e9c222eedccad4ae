/*
 * Shows the series categories in a list that can be searched, refreshed and sorted. A background
 * task first takes the list from the EpgCache singleton. If that is empty it builds the list from
 * the category store, adding an "ALL" entry and sometimes an "UnCategories" entry, and caches the
 * result. On the main thread it then wraps a MovieCategoryAdapter4 in an animation adapter chosen
 * from preferences. Search text goes to the adapter's filterSeries. Swipe-to-refresh leads to a
 * confirm dialog that hands off to AppUtils.logoutAndImport, and the options menu saves a sort
 * code and reloads. Bound view fields stay null until ButterKnife.bind runs in onCreateView.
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
import com.dalnonor.evolutionsmarterplayer.adapters.MovieCategoryAdapter4;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EpgCache;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.util.ArrayList;

public class SeriesCatFragment extends Fragment{
    @BindView(R.id.tv_no_cat_found)
    TextView tv_no_cat_found;
    /**
     * Replaced as a whole by loadCategories on the background thread, then read in onPostExecute
     * on the main thread. After a cache hit it is the same list instance that EpgCache holds.
     */
    ArrayList<VodCategory> categories;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.et_searchText)
    EditText et_searchText;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_option)
    ImageView iv_option;

    /**
     * Null until the first successful load. The text watcher and filterCategories both check for
     * null, so a search before the list exists does nothing.
     */
    MovieCategoryAdapter4 adapter;
    Context context;
    /**
     * Made once per fragment in onCreateView and queried only inside loadCategories.
     */
    CacheCleaner categoryStore;


    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    View rootView;

    public SeriesCatFragment() {
        //Required empty public constructor
    }

    /**
     * Switches between the list and the no-data panel. The progress panel is hidden in both cases,
     * so callers need not hide it themselves.
     */
    public void setContentVisible(Boolean visible) {
        if (visible) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.VISIBLE);
        }
        ll_progress.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the later task and menu callbacks, which use this Context rather than calling
        // getContext() each time.
        context = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_series_cat, container, false);
        // Must run before any bound field is touched; every view call below relies on the fields
        // it assigns.
        ButterKnife.bind(this, rootView);
        GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
        // The no-data panel always shows this same animated image.
        gifImageView.setImageResource(R.drawable.sorry);
        if (categoryStore == null) {
            categoryStore = new CacheCleaner(getContext());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // An existing list is kept when the view is rebuilt, but loadCategories overwrites the
        // field on every run anyway.
        if (categories == null) {
            categories = new ArrayList<>();
        }

        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Runs on every keystroke with the whole current text, not just the changed
                    // part, so deleting characters widens the filter again.
                    adapter.filterSeries(s.toString(), tv_no_cat_found);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // Sets the colors used in the refresh animation
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.textColorPrimary);
        // Adds the callback for when a refresh is invoked.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture does not reload by itself. The spinner keeps running until
                // one of the dialog buttons stops it.
                showRefreshDialog();
            }
        });

        // Every creation of the view starts a fresh load.
        new LoadCategoriesTask().execute();
        return rootView;
    }

    /**
     * As an inner class the task reaches the fragment's fields and methods directly. The
     * annotation silences the lint warning about that reference.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadCategoriesTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ll_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Only loadCategories runs off the main thread; every view change happens in
            // onPreExecute and onPostExecute.
            return loadCategories();
        }


        @Override
        protected void onPostExecute(Boolean response) {
            super.onPostExecute(response);
            ll_progress.setVisibility(View.GONE);


            // The list is shown first, and the else branch below switches to the no-data panel
            // when the load failed.
            setContentVisible(true);
            // The spinner is stopped and the success toast shown only if the swipe spinner is
            // still running when this load finishes.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                AppUtils.showToast(context, getString(R.string.refresh_series_successfully));
            }
            // A true response already means a non-empty list from loadCategories; the extra checks
            // also cover a null list.
            if (response && categories != null && categories.size() > 0) {

                // A new adapter is built on every successful load. It receives the empty-result
                // TextView and this fragment as well as the list.
                adapter = new MovieCategoryAdapter4(categories, context, tv_no_cat_found, SeriesCatFragment.this);

                // the stored animation style decides which wrapper animates the list
                String animationStyle = AppPreferences.getAnimationType(context);
                // Any unknown or unmatched style falls through to the default wrapper, so that one
                // is the default.
                if (animationStyle.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    // Matching ignores case, so a stored "slideinleftanimatoradapter" also picks
                    // this branch.
                    SlideInLeftAnimatorAdapter slideInLeftAnimatorAdapter = new SlideInLeftAnimatorAdapter(adapter);
                    // Each style wrapper is given 1000 and false before being wrapped again in
                    // WrapperAnimatorAdapter; the three branches differ only in the wrapper class.
                    slideInLeftAnimatorAdapter.setDuration(1000);
                    slideInLeftAnimatorAdapter.setFirstOnly(false);
                    // RecyclerView gets the outer WrapperAnimatorAdapter; MovieCategoryAdapter4
                    // sits two levels inside it.
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(slideInLeftAnimatorAdapter));
                } else if (animationStyle.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {

                    SlideInRightAnimatorAdapter slideInRightAnimatorAdapter = new SlideInRightAnimatorAdapter(adapter);
                    slideInRightAnimatorAdapter.setDuration(1000);
                    slideInRightAnimatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(slideInRightAnimatorAdapter));
                } else {
                    DefaultAnimatorAdapter defaultAnimatorAdapter = new DefaultAnimatorAdapter(adapter);
                    defaultAnimatorAdapter.setDuration(1000);
                    defaultAnimatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(defaultAnimatorAdapter));
                }


            } else {
                // Reached when the load failed or produced no categories. It replaces the list
                // shown a moment earlier with the no-data panel.
                setContentVisible(false);
            }
        }
    }

    /**
     * Returns true only when it ends with a non-empty list. Any exception thrown while loading is
     * caught and gives false. Example: the store returns three categories and getSeriesCount("-2")
     * is 5, so the list becomes [ALL, c1, c2, c3, UnCategories], five entries, which are cached
     * before returning true.
     */
    private boolean loadCategories() {
        try {
            categories = EpgCache.getInstance().getSeriesCategories();

            if (categories != null && categories.size() > 0) {
                return true;
            }

            categories = categoryStore.getAllSeriesCategories();
            // The "-2" entry is appended before "ALL" is inserted, so it ends up last while "ALL"
            // stays at index 0.
            if (categoryStore.getSeriesCount("-2") != 0) {
                VodCategory unCategories = new VodCategory();
                unCategories.setCategoryName("UnCategories");
                unCategories.setCategoryId("-2");
                categories.add(unCategories);
            }
            // An empty store list with series under "-2" still passes this test. Example: zero
            // stored categories and a count of 4 give [ALL, UnCategories].
            if (categories != null && categories.size() > 0) {
                VodCategory all = new VodCategory();
                all.setCategoryName("ALL");
                all.setCategoryId("-1");
                categories.add(0, all);
                // Later loads return at the cache check with this list as it is, including the
                // "ALL" and "UnCategories" entries, so those are not added twice.
                EpgCache.getInstance().setSeriesCategories(categories);
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }


    /**
     * ButterKnife routes clicks from all four views here, and the view's id picks the action.
     */
    @OnClick({R.id.iv_search, R.id.iv_searchicon, R.id.iv_cancel, R.id.iv_option})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Hides the title bar and shows the search bar in its place.
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cancel:
                // Swaps back to the title bar but leaves the search text and any filter already
                // applied untouched.
                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                break;
            case R.id.iv_searchicon:
                // Applies the current search text again on demand, the same way the text watcher
                // does.
                filterCategories();
                break;
            case R.id.iv_option:
                showSortMenu();
                break;
        }
    }

    /**
     * Because the dialog cannot be cancelled, the user must choose. Both buttons stop the spinner,
     * and only "yes" calls logoutAndImport with REFRESH_SERIES; no local reload starts from here.
     */
    private void showRefreshDialog() {
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setCancelable(false)
                .setTitle("Confirm to Refreshing...")
                .setIcon(R.drawable.ic_question)
                .setMessage(R.string.do_you_want_to_refresh_series)
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        })
                .setPositiveButton("yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                AppUtils.logoutAndImport(getActivity(), AppConstants.REFRESH_SERIES);
                            }
                        }).show();
    }

    /**
     * Calls the adapter with the same arguments the text watcher uses, so both paths filter the
     * same way.
     */
    private void filterCategories() {
        if (adapter != null) {
            adapter.filterSeries(et_searchText.getText().toString(), tv_no_cat_found);
        }
    }


    /**
     * MenuBuilder and MenuPopupHelper are restricted support-library classes; they are used here
     * so the popup can force item icons to show.
     */
    @SuppressLint("RestrictedApi")
    private void showSortMenu() {
        //creating a popup menu
        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);
        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.sort: {
                        showSortDialog();
                        return true;
                    }
                    case R.id.logout: {
                        // Logs out and then finishes the host activity.
                        AppUtils.logout(context);
                        getActivity().finish();
                        return true;
                    }
                    default:
                        return false;
                }

            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }

            // With a non-null container, inflate attaches the sort layout to it and returns the
            // container, so the lookups below search the container. If the activity has no
            // ll_sorting_layout, the new layout itself is returned.
            private void showSortDialog() {
                ViewGroup container = getActivity().findViewById(R.id.ll_sorting_layout);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                assert inflater != null;
                final View inflatedLayout = inflater.inflate(R.layout.sort_alert_box, container);

                final PopupWindow popupWindow = new PopupWindow(context);
                popupWindow.setContentView(inflatedLayout);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                popupWindow.showAtLocation(inflatedLayout, Gravity.CENTER, 0, 0);

                RadioGroup rg_radiogroup = inflatedLayout.findViewById(R.id.rg_radiogroup);
                Button btn_save = inflatedLayout.findViewById(R.id.btn_save);
                Button btn_cancel = inflatedLayout.findViewById(R.id.btn_cancel);
                final RadioButton rb_Default = inflatedLayout.findViewById(R.id.rb_Default);
                final RadioButton rb_top_added = inflatedLayout.findViewById(R.id.rb_top_added);
                // The top-added option is hidden for series, yet a stored code of "1" below still
                // checks that hidden button.
                rb_top_added.setVisibility(View.GONE);
                final RadioButton rb_atoz = inflatedLayout.findViewById(R.id.rb_atoz);
                final RadioButton rb_ztoa = inflatedLayout.findViewById(R.id.rb_ztoa);

                // Stored sort codes: "1" is top added, "2" is A to Z, "3" is Z to A, and anything
                // else, including "0", checks the default button.
                switch (AppPreferences.getSeriesSort(context)) {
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
                        rb_Default.setChecked(true);
                        break;
                }
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                // Maps the checked button back to a code by comparing its label with the string
                // resources. Example: a button labelled with sort_atoz saves "2", while the
                // default button matches none of the three and saves "0".
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //////// get the selected radiobutton id from the radio group ///////////////////
                        int selectedId = rg_radiogroup.getCheckedRadioButtonId();

                        // find the selected radiobutton in group by using id
                        RadioButton radioButton = inflatedLayout.findViewById(selectedId);


                        // set preference according to the selection //
                        ////////////// set default or none to 0   ///////////////////////// for default or none selection
                        AppPreferences.setSeriesSort(radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added)) ? "1" : radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz)) ? "2" : radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa)) ? "3" : "0", context);
                        popupWindow.dismiss();
                        // Reloads through the same task. Once EpgCache holds a non-empty list,
                        // that cached list is returned unchanged.
                        new LoadCategoriesTask().execute();

                    }
                });

            }
        });
        // Shows the menu anchored to the options icon; item clicks are handled by the callback set
        // above.
        optionsMenu.show();
    }

}
