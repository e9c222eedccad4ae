package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;

import java.util.ArrayList;

/**
 * The movie categories last shown; null means they must be read from the store again.
 */
public class CacheManager2 {
    private static CacheManager2 instance;
    private ArrayList<LiveCategory> categories;

    /**
     * Synchronized, so the first callers on different threads share one instance.
     */
    public static synchronized CacheManager2 getInstance() {
        if (instance == null) {
            instance = new CacheManager2();
        }
        return instance;
    }

    /**
     * Null until set, and again after setMovieCategories(null). The list returned is the stored
     * one, so a caller's edits change the cache.
     */
    public ArrayList<LiveCategory> getMovieCategories() {
        return categories;
    }

    public void setMovieCategories(ArrayList<LiveCategory> categories) {
        this.categories = categories;
    }
}
