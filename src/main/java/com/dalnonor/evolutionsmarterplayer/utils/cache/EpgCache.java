package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.VodCategory;

import java.util.ArrayList;

/**
 * Despite its name, the series categories last shown; null means they must be read from the
 * store again.
 */
public class EpgCache {
    private static EpgCache instance;
    private ArrayList<VodCategory> categories;

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized EpgCache getInstance() {
        if (instance == null) {
            instance = new EpgCache();
        }
        return instance;
    }

    /**
     * Null until set or after setSeriesCategories(null). Callers get the stored list, so their
     * edits change the cache.
     */
    public ArrayList<VodCategory> getSeriesCategories() {
        return categories;
    }

    /**
     * AppFlow.freshProcess passes null here so each test starts without series categories.
     */
    public void setSeriesCategories(ArrayList<VodCategory> categories) {
        this.categories = categories;
    }
}
