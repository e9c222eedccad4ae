package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.Series;

import java.util.ArrayList;

/**
 * The favourite series last read; every change to the series favourites sets it to null through
 * update.
 */
public class EventTracker {
    private static EventTracker instance;
    private ArrayList<Series> series;

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Passing null drops the held list. The class shows no getter; it keeps the list itself, not a
     * copy.
     */
    public void update(ArrayList<Series> series) {
        this.series = series;
    }
}
