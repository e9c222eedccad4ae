package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.Series;

import java.util.ArrayList;

/**
 * The favourite series last read; every change to the series favourites sets it to null under
 * one of the names below.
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

    public void setEvent(ArrayList<Series> series) {
        this.series = series;
    }

    public void notifyChange(ArrayList<Series> series) {
        this.series = series;
    }

    public void update(ArrayList<Series> series) {
        this.series = series;
    }

    public void notifyChanged(ArrayList<Series> series) {
        this.series = series;
    }
}
