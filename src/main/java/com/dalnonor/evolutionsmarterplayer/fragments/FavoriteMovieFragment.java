/*
 * Loads the user's favourites into a grid with a search bar, an options menu and pull-to-refresh.
 * onCreateView binds the views, sets up the search watcher and refresh listener, then starts
 * LoadMoviesTask. That task reads MovieCache in the background, or FavouriteStore when the cache
 * is empty, and fills the cache from the store. Back on the UI thread it either builds a
 * FavoriteMovieAdapter, wrapped in an animator adapter chosen by preference, or shows the no-data
 * layout. Search goes to the adapter's filterMovies, so it does nothing until a load has created
 * the adapter.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.animators.ListItemAnimator;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalnonor.evolutionsmarterplayer.adapters.FavoriteMovieAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager2;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

/**
 * The BindView fields are filled by FavoriteMovieFragment_ViewBinding when ButterKnife.bind runs
 * in onCreateView, so they are null before that and after unbind.
 */
public class FavoriteMovieFragment extends Fragment {
    @BindView(R.id.tv_no_fav_found)
    TextView tv_no_fav_found;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    /**
     * Not annotated, so ButterKnife leaves it alone; onCreateView assigns it by hand with
     * findViewById.
     */
    EditText searchText;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Context context;
    /**
     * The whole list is replaced by loadMovies on a background thread and then read in
     * onPostExecute on the UI thread.
     */
    private ArrayList<LiveStream> movies;
    /**
     * Must exist before the first LoadMoviesTask runs, because loadMovies falls back to it when
     * the cache is empty.
     */
    private FavouriteStore movieLoader;
    /**
     * Stays null until a load succeeds, which is why both search paths check it before filtering.
     */
    private FavoriteMovieAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();
        searchText = rootView.findViewById(R.id.et_searchText);

        tv_title.setText(getResources().getString(R.string.favorites));

        movies = new ArrayList<>();
        GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        // Filters on every keystroke, so the search icon only repeats a filter that has already
        // been applied.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filterMovies(charSequence.toString(), tv_no_fav_found);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        // Created before executeOnExecutor at the end of this method so the background load can
        // reach the store.
        movieLoader = new FavouriteStore(context);
        int columns = AppUtils.calculateColumnCount(context);
        // The grid gets one column more than calculateColumnCount returns, e.g. 3 becomes a
        // 4-column grid.
        columns = columns + 1;

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns));
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        // A pull only opens the confirm dialog; the spinner keeps turning until the user answers
        // No or the reload finishes.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        showRefreshDialog();
                    }
                }
        );

        searchText.setClickable(true);
        searchText.setFocusable(true);
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the serial default executor.
        new LoadMoviesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return rootView;
    }

    /**
     * Applies the current search text through the same adapter filter the text watcher uses; it
     * runs when the search icon is tapped.
     */
    private void searchFavorites() {
        if (adapter != null) {
            adapter.filterMovies(searchText.getText().toString(), tv_no_fav_found);
        }
    }

    /**
     * Called through the debounced listeners set up in FavoriteMovieFragment_ViewBinding.
     * iv_search and iv_cancel swap the title bar for the search bar and back. Cancel only hides
     * the bar; it leaves the text and the current filter in place.
     */
    @OnClick({R.id.iv_search, R.id.iv_cancel, R.id.iv_searchicon, R.id.iv_option})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cancel:
                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                break;
            case R.id.iv_searchicon:
                searchFavorites();
                break;
            case R.id.iv_option:
                showOptionsMenu();
                break;
        }
    }

    /**
     * RestrictedApi is suppressed because MenuBuilder and MenuPopupHelper are support-library
     * internals. The popup is anchored to iv_option and forced to show item icons.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionsMenu() {
        final MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // Returning false for any other item leaves it unhandled by this callback.
                switch (item.getItemId()) {
                    case R.id.logout:
                        AppUtils.logout(context);
                        return true;
                    case R.id.sort:
                        showSortDialog();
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
     * Opens the sort layout as a full-screen popup, checks the radio button for the stored sort,
     * and on Save writes the chosen code back to AppPreferences.
     */
    private void showSortDialog() {
        LinearLayout viewGroup = getActivity().findViewById(R.id.ll_sorting_layout);
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert layoutInflater != null;
        final View view = layoutInflater.inflate(R.layout.sort_alert_box, viewGroup);
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        final RadioGroup radioGroup = view.findViewById(R.id.rg_radiogroup);
        Button btn_save = view.findViewById(R.id.btn_save);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        RadioButton defaultRButton = view.findViewById(R.id.rb_Default);
        RadioButton topAddedRButton = view.findViewById(R.id.rb_top_added);
        RadioButton atozRButton = view.findViewById(R.id.rb_atoz);
        RadioButton ztoaRButton = view.findViewById(R.id.rb_ztoa);

        // The top-added choice is hidden, so a stored "1" checks a button the user cannot see.
        topAddedRButton.setVisibility(View.GONE);

        // Stored sort codes: "1" is top added, "2" is A to Z, "3" is Z to A, and any other value
        // selects the default button.
        switch (AppPreferences.getFavouriteSort(context)) {
            case "1":
                topAddedRButton.setChecked(true);
                break;
            case "2":
                atozRButton.setChecked(true);
                break;
            case "3":
                ztoaRButton.setChecked(true);
                break;
            default:
                defaultRButton.setChecked(true);
                break;
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {

                // The checked button's label is matched against string resources to get its code.
                // For example, the label equal to sort_atoz stores "2", and a label that matches
                // none of them stores "0". Only the preference is written here; the list already
                // shown is not re-sorted.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = view.findViewById(selectedId);
                AppPreferences.setFavouriteSort(radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added)) ? "1" :
                        radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz)) ? "2" :
                                radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa)) ? "3" : "0", context);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button, and each button path ends
     * the refresh indicator. No stops it directly. Yes clears the cached movie categories and this
     * fragment's list, then reloads, and onPostExecute stops the indicator.
     */
    private void showRefreshDialog() {
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setCancelable(false)
                .setTitle("Confirm to Refreshing...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to Refresh Movies from locally ?")
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        })
                .setPositiveButton("yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CacheManager2.getInstance().setMovieCategories(null);
                                FavoriteMovieFragment.this.movies.clear();
                                reloadMovies();

                            }
                        }).show();
    }

    /**
     * Runs on the background thread. It returns true only when it ends up with a non-empty list.
     * The cached list is used first; otherwise the store's favourites are used and, if non-empty,
     * copied into MovieCache. Null or empty results from both sources, or any exception, give
     * false.
     */
    public Boolean loadMovies() {
        try {
            movies = MovieCache.getInstance().getMovies();
            if (movies != null && movies.size() > 0) {
                return true;
            } else {
                movies = movieLoader.getFavourites();
                if (movies != null && movies.size() > 0) {
                    MovieCache.getInstance().update(movies);
                    return true;
                }
            }
        } catch (Exception ex) {
            return false;
        }

        return false;
    }

    /**
     * true shows the grid and refresh layout and hides the no-data layout. false does the reverse,
     * but only while ll_no_data_found is still bound.
     */
    void setContentVisible(Boolean value) {
        if (value) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        } else {
            if (ll_no_data_found != null) {
                ll_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts a fresh task each time, since an AsyncTask instance can be executed only once.
     */
    public void reloadMovies() {
        new LoadMoviesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The lint warning is suppressed because this inner class keeps a reference to the fragment
     * while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadMoviesTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the background work and dismissed first thing in onPostExecute,
            // whichever way the load turns out.
            AppUtils.showSpinner(getActivity());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return loadMovies();
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            AppUtils.dismissProgress();
            // The indicator is still on only when this load came from a confirmed pull-to-refresh,
            // so the toast appears only for those loads.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                AppUtils.showToast(context, "Refresh Favorite Movies successfully");
            }
            // A new adapter is built on every successful load. The wrapper is picked by comparing
            // the animation preference case-insensitively with two adapter names, and any other
            // value gets the default one. Every branch sets duration 1000 and setFirstOnly(false),
            // so items animate on each bind, not only when they first appear.
            if (success && movies != null && movies.size() > 0) {
                setContentVisible(true);

                adapter = new FavoriteMovieAdapter(movies, context, FavoriteMovieFragment.this);
                ListItemAnimator itemAnimator = new ListItemAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(itemAnimator);

                String animationType = AppPreferences.getAnimationType(context);
                if (animationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter animatorAdapter = new SlideInLeftAnimatorAdapter(adapter);
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));
                } else if (animationType.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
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
                setContentVisible(false);
            }
        }
    }
}
