/*
 * Loads VodCategory items from LocalDb on a background thread and shows them in a vertical
 * RecyclerView, or shows an empty-state panel with a GIF when nothing comes back. onCreateView
 * binds the views, opens the store and calls startLoading, which runs LoadSeriesTask. In that
 * task, onPreExecute shows the progress panel, doInBackground calls loadSeries to fill the series
 * field, and onPostExecute either builds the adapter or calls showContent(false). The series field
 * is shared: doInBackground writes it and onPostExecute reads it. The item animation style is read
 * from a stored preference each time results arrive.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.animators.ListItemAnimator;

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
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.PlaylistSeriesAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.LocalDb;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

public class PlaylistSeriesFragment extends Fragment {

    /**
     * Taken from getContext() in onCreateView and used to open the store, read the animation
     * preference and build the adapter.
     */
    Context context;
    PlaylistSeriesAdapter adapter;
    /**
     * loadSeries replaces this list with whatever the store returns, which may be null, and leaves
     * the old value if the read throws.
     */
    ArrayList<VodCategory> series = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_playlist_found)
    TextView tv_no_playlist_found;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    /**
     * Created in onCreateView before startLoading runs, so loadSeries finds it already set.
     */
    private LocalDb dao;

    /**
     * load data
     */
    private Boolean loadSeries() {
        try {
            series = dao.getAll();
            // True only for a non-null, non-empty list; for example, an empty result gives false,
            // which leads to the empty-state panel.
            return series != null && series.size() > 0;
        } catch (Exception e) {
            // Any failure from the store is reported as no data, so the background thread returns
            // normally.
            return false;
        }
    }

    /**
     * start loading
     */
    public void startLoading() {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting in
        // the default serial queue; each call starts a fresh task.
        new LoadSeriesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * show data found
     */
    void showContent(Boolean result) {

        // Exactly one of the list and the empty-state panel ends up visible, and the progress
        // panel is hidden in both branches.
        if (result) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.VISIBLE);
        }
        ll_progress.setVisibility(View.GONE);
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadSeriesTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * pre execute
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background read, so the progress panel is visible
            // while loading.
            ll_progress.setVisibility(View.VISIBLE);
        }

        /**
         * do in background
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Runs off the UI thread, so only the store read happens here and no views are
                // touched.
                return loadSeries();

            } catch (Exception e) {
                return false;
            }

        }

        /**
         * post execute
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            ll_progress.setVisibility(View.GONE);
            //load data
            if (result) {

                showContent(true);
                // Built only after a successful load, so it receives the list that loadSeries just
                // filled; the fragment itself is passed in as well.
                adapter = new PlaylistSeriesAdapter(series, context, PlaylistSeriesFragment.this);
                // An OvershootInterpolator with tension 1.0 makes items swing slightly past their
                // place before settling.
                RecyclerView.ItemAnimator itemAnimator = new ListItemAnimator(new OvershootInterpolator(1.0f));
                recyclerView.setItemAnimator(itemAnimator);
                // Compared case-insensitively; any other value, such as an unknown name, falls
                // through to DefaultAnimatorAdapter.
                String style = AppPreferences.getAnimationType(context);
                if (style.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter animationAdapter = new SlideInLeftAnimatorAdapter(adapter);
                    // Each style wraps the same adapter, is set to 1000, is set to false, and is
                    // then wrapped in WrapperAnimatorAdapter, so keep the three branches in step.
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animationAdapter ));

                } else if (style.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimatorAdapter animationAdapter = new SlideInRightAnimatorAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animationAdapter ));
                } else {
                    DefaultAnimatorAdapter animationAdapter = new DefaultAnimatorAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(animationAdapter ));
                }
                adapter.notifyDataSetChanged();

            } else {
                showContent(false);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        // Must come before any use of the @BindView fields below, because ButterKnife.bind fills
        // them through PlaylistSeriesFragment_ViewBinding.
        ButterKnife.bind(this, view);
        context = getContext();
        //nothing found
        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        dao = new LocalDb(context);

        //initialize recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        //load series
        startLoading();

        return view;
    }

}
