package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;

import java.util.ArrayList;

/**
 * The featured items Home shows; null means they must be read from the store again.
 */
public class ContentCache {
    private static ContentCache instance;
    private ArrayList<SeriesInfo> items;

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized ContentCache getInstance() {
        if (instance == null) {
            instance = new ContentCache();
        }
        return instance;
    }

    /**
     * Null until set or after being reset to null. This is the stored list itself, not a copy.
     */
    public ArrayList<SeriesInfo> getFeaturedItems() {
        return items;
    }

    /**
     * Passing null makes the next reader load the featured items from the store again.
     */
    public void setFeaturedItems(ArrayList<SeriesInfo> items) {
        this.items = items;
    }
}
