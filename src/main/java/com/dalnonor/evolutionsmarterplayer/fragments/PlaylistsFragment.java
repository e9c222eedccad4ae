/*
 * Lists the playlist categories held in PlaylistDatabase2, keeping only those with a non-zero
 * countByCategory, and shows them in an animated vertical RecyclerView or an empty-state panel.
 * onCreateView binds the views, opens the store, clears AppConstants.playlistsUpdated and starts
 * LoadPlaylistsTask. onResume starts another load whenever that shared flag has been set to true
 * elsewhere. Each task shows the progress panel, then runs loadPlaylists off the UI thread to fill
 * the playlists field. It then wraps a new PlaylistCategoryAdapter in the animation adapter named
 * by the stored preference.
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
import com.dalnonor.evolutionsmarterplayer.adapters.PlaylistCategoryAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.models.SeriesCategory;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

public class PlaylistsFragment extends Fragment {
    Context context;
    PlaylistCategoryAdapter adapter;
    /**
     * Categories that passed the non-zero count filter; this is the list handed to the adapter.
     */
    ArrayList<SeriesCategory> playlists = new ArrayList<>();
    /**
     * Every category read from the store before filtering; it is null if the store returns null.
     */
    ArrayList<SeriesCategory> allPlaylists = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_playlist_found)
    TextView tv_no_playlist_found;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    private PlaylistDatabase2 dao;

    /**
     * load data
     */
    private Boolean loadPlaylists() {
        try {
            allPlaylists = new ArrayList<>();
            // A fresh list on every load, so a reload never appends to the previous result, and an
            // adapter built earlier keeps its old list object.
            playlists = new ArrayList<>();
            allPlaylists = dao.getPlaylists();
            if (allPlaylists != null && allPlaylists.size() > 0) {
                for (int i=0;i<allPlaylists.size();i++){
                    // One count query per category. For example, counts 4, 0 and 2 keep the first
                    // and third categories and the method returns true, while all-zero counts
                    // return false.
                    int seriesCount = dao.countByCategory(allPlaylists.get(i).getCategoryId());
                    if(seriesCount!=0){
                        playlists.add(allPlaylists.get(i));
                    }
                }

                return playlists != null && playlists.size() > 0;
            } else {
                // A null or empty category list counts as no data.
                return false;
            }
        } catch (Exception e) {
            // A failure in either query also counts as no data, so the empty-state panel appears.
            return false;
        }
    }

    /**
     * start loading
     */
    public void startLoading() {
        // Each call starts a new task; onCreateView clears the update flag, so its load and
        // onResume's never run together.
        new LoadPlaylistsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * show data found
     */
    void showContent(Boolean result) {
        if (result) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        } else {
            // Only the no-data branch checks for a missing empty-state view; when it is null, the
            // method returns before touching the list or the progress panel.
            if(ll_no_data_found==null){
                return;
            }
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.VISIBLE);
        }
        ll_progress.setVisibility(View.GONE);
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadPlaylistsTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * pre execute
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // All three panels are reset here, so a reload after an earlier empty result hides the
            // empty-state panel while it loads.
            ll_progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        }

        /**
         * do in background
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Runs off the UI thread; only loadPlaylists' store queries happen here.
                return loadPlaylists();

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
                // Unlike the series list, this adapter also receives ll_no_data_found, along with
                // the filtered list and this fragment.
                adapter = new PlaylistCategoryAdapter(playlists, context, PlaylistsFragment.this,ll_no_data_found);

                RecyclerView.ItemAnimator itemAnimator = new ListItemAnimator(new OvershootInterpolator(1.0f));
                recyclerView.setItemAnimator(itemAnimator);
                // The preference is read on every load, so a change takes effect at the next
                // reload; unknown values fall back to DefaultAnimatorAdapter.
                String style = AppPreferences.getAnimationType(context);
                if (style.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter animationAdapter = new SlideInLeftAnimatorAdapter(adapter);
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
        View view = inflater.inflate(R.layout.fragment_playlists, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        // Opened before startLoading below, which reads it on the background thread.
        dao = new PlaylistDatabase2(context);
        //nothing found
        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        //initialize recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // This first load already reads every change, so onResume need not load again.
        AppConstants.playlistsUpdated = false;
        startLoading();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload once when the playlists were flagged as changed
        if(AppConstants.playlistsUpdated){
            // The flag is cleared before loading, so one set of the flag triggers one reload
            // rather than one per resume.
            AppConstants.playlistsUpdated = false;
            startLoading();
        }
    }
}
