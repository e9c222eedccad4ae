/*
 * Shows the saved playlists. onCreateView sets up the list and a GIF for the empty state, then
 * starts a background task that reads playlists from PlaylistDatabase. The progress layout is
 * visible while the task runs. Afterwards showResult switches between the list, wrapped in an
 * animation adapter picked by the saved preference, and the no-data layout.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.DefaultAnimatorAdapter;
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
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

public class PlaylistMovieFragment extends Fragment {

    @BindView(R.id.tv_no_playlist_found)
    TextView tv_no_playlist_found;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    Context context;

    /**
     * Starts empty; loadPlaylists replaces it with the database result on the background thread.
     */
    ArrayList<LiveCategory> playlists = new ArrayList<>();

    PlaylistCategoryAdapter adapter;

    PlaylistDatabase playlistDb;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        ButterKnife.bind(this, view);
        // Taken after binding and used for the database, the layout manager and the preferences
        // lookup.
        context = getContext();

        // Looked up directly rather than bound; its image is set once, ready for when the no-data
        // layout appears.
        GifImageView gifImageView =  view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        playlistDb = new PlaylistDatabase(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        startLoading();
        return view;
    }

    // start loading in background thread
    public void startLoading() {
        // Each call starts a new task on the thread pool, so calls made while one is still running
        // can overlap.
        new LoadPlaylistsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * This loads playlists in background thread
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadPlaylistsTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ll_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Exceptions are caught here as well as inside loadPlaylists, so any failure ends as
            // false and shows the no-data layout.
            try {
                return loadPlaylists();
            } catch (Exception e) {
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            ll_progress.setVisibility(View.GONE);
            if (result) {
                showResult(true);
                // The interpolator gets the argument 1f; the item animator and the adapter
                // wrappers work as in MovieCatFragment, but with 1000 passed to setDuration(int).
                ListItemAnimator itemAnimator = new ListItemAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(itemAnimator);
                // Case-insensitive match; any other value uses DefaultAnimatorAdapter.
                String mAnimationType = AppPreferences.getAnimationType(context);
                if (mAnimationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter slideInLeftAnimatorAdapter = new SlideInLeftAnimatorAdapter(adapter);
                    slideInLeftAnimatorAdapter.setDuration(1000);
                    slideInLeftAnimatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(slideInLeftAnimatorAdapter));
                } else if (mAnimationType.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimatorAdapter slideInRightAnimatorAdapter = new SlideInRightAnimatorAdapter(adapter);
                    slideInRightAnimatorAdapter.setDuration(1000);
                    slideInRightAnimatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(slideInRightAnimatorAdapter));
                } else {
                    DefaultAnimatorAdapter alphaAnimatorAdapter = new DefaultAnimatorAdapter(adapter);
                    alphaAnimatorAdapter.setDuration(1000);
                    alphaAnimatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new WrapperAnimatorAdapter(alphaAnimatorAdapter));
                }
                adapter.notifyDataSetChanged();
            } else {
                showResult(false);
            }
        }

    }

    /**
     * Loads the playlists from the database and returns true if any were found, else false
     *
     * @return Boolean
     */
    private Boolean loadPlaylists() {
        // Example: a database list of 3 playlists gives true, while null, an empty list or an
        // exception gives false.
        try {
            playlists = playlistDb.getPlaylists();
            if (playlists != null && playlists.size() > 0) {
                return true;
            } else return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Switches between the list and the no-data layout. The false path returns early when the
     * no-data layout is null, as after unbind, and then leaves the progress layout untouched;
     * otherwise progress is hidden in both cases.
     */
    void showResult(Boolean show) {
        if (show) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        } else {
            if (ll_no_data_found == null) {
                return;
            }
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.VISIBLE);
        }
        ll_progress.setVisibility(View.GONE);
    }

}
