/*
 * Lists favourite categories, which can be at most two entries: movie favourites and series
 * favourites, each added only when its store holds at least one item. onCreateView binds the
 * views, creates both stores and an empty category list, sets a vertical layout manager, clears
 * the two shared AppConstants flags and starts CategoriesTask. The task shows the progress view,
 * runs buildCategories on a pool thread, and then on the main thread shows either the no-data view
 * or a MovieCategoryAdapter wrapped in the animation chosen in preferences. onResume reloads only
 * when another screen has set one of the flags.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.MovieCategoryAdapter;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

public class FavMovieSeriesCatFragment extends Fragment {
    private Context context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no_data_found)
    TextView tv_no_data_found;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;


    /**
     * Created once in onCreateView; buildCategories clears and refills this same list on each
     * reload, and it is passed to the adapter.
     */
    ArrayList<LiveCategory> categories;
    /**
     * Replaced by the store's result in buildCategories and passed to the adapter along with the
     * categories.
     */
    ArrayList<LiveStream> favoriteMovies = new ArrayList<>();
    ArrayList<Series> favoriteSeries = new ArrayList<>();
    private FavouriteStore movieStore;
    private FavoritesDatabase seriesStore;


    public void loadCategories() {
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // waiting on the default serial executor.
        new CategoriesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * In both cases the progress view is hidden, so the caller does not need to hide it.
     */
    void showContent(Boolean showContent) {
        if (showContent) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.ll_no_data_found.setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.ll_no_data_found.setVisibility(View.VISIBLE);
        }

        this.ll_progress.setVisibility(View.GONE);
    }

    /**
     * The inner class is non-static and holds the fragment, so the task reaches the fragment's
     * views and lists directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class CategoriesTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Any exception in buildCategories becomes false, which shows the no-data view.
         */
        protected Boolean loadInBackground(Void... params) {

            try {
                return buildCategories();

            } catch (Exception e) {
                return false;
            }
        }

        protected void showResult(Boolean result) {
            super.onPostExecute(result);
            ll_progress.setVisibility(View.GONE);

            // A failed build and an empty list are handled the same way; for example, no favourite
            // movies and no favourite series give zero categories here.
            if (!result || categories == null || categories.size() <= 0) {
                showContent(false);
                return;
            }

            showContent(true);

            // The adapter also gets the fragment and the no-data text view, along with both
            // favourite lists built in the background.
            MovieCategoryAdapter movieCategoryAdapter = new MovieCategoryAdapter(categories, context,
                    FavMovieSeriesCatFragment.this, tv_no_data_found, favoriteMovies, favoriteSeries);

            // An unknown or default value uses DefaultAnimatorAdapter. Every branch uses a 1000 ms
            // duration, and setFirstOnly(false) replays the animation each time items appear, not
            // only the first time.
            String animation_type = AppPreferences.getAnimationType(context);
            if (animation_type.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimatorAdapter animatorAdapter = new SlideInLeftAnimatorAdapter(movieCategoryAdapter);
                animatorAdapter.setDuration(1000);
                animatorAdapter.setFirstOnly(false);

                recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));
            } else if (animation_type.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                SlideInRightAnimatorAdapter animatorAdapter = new SlideInRightAnimatorAdapter(movieCategoryAdapter);
                animatorAdapter.setDuration(1000);
                animatorAdapter.setFirstOnly(false);
                recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));

            } else {
                DefaultAnimatorAdapter animatorAdapter = new DefaultAnimatorAdapter(movieCategoryAdapter);
                animatorAdapter.setDuration(1000);
                animatorAdapter.setFirstOnly(false);

                recyclerView.setAdapter(new WrapperAnimatorAdapter(animatorAdapter));
            }
            movieCategoryAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ll_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return loadInBackground(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            showResult(result);
        }
    }

    /**
     * Example: with three favourite movies and no series, the list ends up with one category whose
     * id is "1". Movies are always added before series. If the fragment is detached, getResources
     * throws, and loadInBackground turns that into false.
     */
    public Boolean buildCategories() {
        if (categories != null) {
            categories.clear();
        }
        // The store may return null, which is treated the same as an empty list.
        favoriteMovies = movieStore.getFavourites();
        if (favoriteMovies != null && favoriteMovies.size() > 0) {
            LiveCategory liveCategory = new LiveCategory();
            liveCategory.setCategoryId("1"); // set as number one for detect movies
            liveCategory.setCategoryName(getResources().getString(R.string.movies_favorites));
            categories.add(liveCategory);
        }
        favoriteSeries = seriesStore.getFavourites();
        if (favoriteSeries != null && favoriteSeries.size() > 0) {
            LiveCategory liveCategory = new LiveCategory();
            liveCategory.setCategoryId("2"); // set as number two for detect series
            liveCategory.setCategoryName(getResources().getString(R.string.series_favorites));
            categories.add(liveCategory);
        }
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav_movie_series_cat, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        movieStore = new FavouriteStore(context);
        seriesStore = new FavoritesDatabase(context);
        categories = new ArrayList<>();
        GifImageView gifImageView= view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // this first load already shows any change flagged by another screen
        AppConstants.favouritesChanged = false;
        AppConstants.refreshRequired = false;
        loadCategories();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload once when a favourite was changed on another screen
        if (AppConstants.favouritesChanged || AppConstants.refreshRequired) {
            AppConstants.favouritesChanged = false;
            AppConstants.refreshRequired = false;
            loadCategories();
        }
    }
}
