/*
 * Hosts a movies/series switch: tapping ll_movies or ll_series swaps a new PlaylistMovieFragment
 * or PlaylistSeriesFragment into the linear_playlist_container view. Movies are shown as soon as
 * the view is created. Each tap builds a fresh fragment, so the chosen list loads again from its
 * store every time.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnonor.evolutionsmarterplayer.R;

public class PlaylistTabFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_movies)
    LinearLayout ll_movies;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;

    /**
     * Function To Show The Given Fragment In The Playlist Container
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();

        assert fragmentManager != null;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment sits in the container and adds the new one, so only
        // one list is shown at a time.
        fragmentTransaction.replace(R.id.linear_playlist_container, fragment);
        // commit is asynchronous, so the new fragment appears on a later pass of the main thread,
        // not before this method returns.
        fragmentTransaction.commit();
    }

    /**
     * Function to Show Movies
     */
    public void showMovies() {
        showFragment(new PlaylistMovieFragment());
    }

    /**
     * Function to Show Series
     */
    public void showSeries() {
        showFragment(new PlaylistSeriesFragment());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_tab, container, false);

        ButterKnife.bind(this, view);

        //show movies first
        showMovies();

        // The listeners are set after the first showMovies call; tapping the tab already shown
        // still replaces it with a new instance.
        ll_series.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSeries();
            }
        });

        ll_movies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMovies();
            }
        });

        return view;
    }
}
