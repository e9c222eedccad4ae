/*
 * Reports either a loaded list of MovieInfo entries through onLoaded or a failure message through
 * onError.
 */
package com.dalnonor.evolutionsmarterplayer.episodes.callbacks;

import com.dalnonor.evolutionsmarterplayer.models.MovieInfo;

import java.util.ArrayList;

public interface SeriesCallback {
    void onLoaded(ArrayList<MovieInfo> items);

    void onError(String error);
}
