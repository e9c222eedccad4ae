/*
 * Keeps one process-wide movie list in a lazily created singleton; setList replaces the held
 * reference with the caller's list, and passing null empties it.
 */
package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.LiveStream;

import java.util.ArrayList;

/**
 * The related movies of the movie detail screen last shown.
 */
public class MovieCache2 {
    private static MovieCache2 instance;
    private ArrayList<LiveStream> movies;

    public static synchronized MovieCache2 getInstance() {
        if (instance == null) {
            instance = new MovieCache2();
        }
        return instance;
    }

    public void setList(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }
}
