package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.LiveStream;

import java.util.ArrayList;

/**
 * The favourite movies last read; every change to the favourites sets it to null through
 * update, so the next reader loads them from the store again.
 */
public class MovieCache {
    private static MovieCache instance;
    private ArrayList<LiveStream> movies;

    public static synchronized MovieCache getInstance() {
        if (instance == null) {
            instance = new MovieCache();
        }
        return instance;
    }

    /**
     * Null until update runs with a list, and again after any favourite change.
     */
    public ArrayList<LiveStream> getMovies() {
        return movies;
    }

    /**
     * This keeps the caller's list itself. Passing null is how a favourite change invalidates it.
     */
    public void update(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }
}
