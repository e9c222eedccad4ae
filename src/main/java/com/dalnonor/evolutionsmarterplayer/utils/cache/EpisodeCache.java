/*
 * Keeps one process-wide episode list in a lazily created singleton; save replaces the held
 * reference with the caller's own list, without copying it.
 */
package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.VodItem;

import java.util.ArrayList;

/**
 * The episodes of the season last shown.
 */
public class EpisodeCache {
    private static EpisodeCache instance;
    private ArrayList<VodItem> episodes;

    public static synchronized EpisodeCache getInstance() {
        if (instance == null) {
            instance = new EpisodeCache();
        }
        return instance;
    }

    public void save(ArrayList<VodItem> episodes) {
        this.episodes = episodes;
    }
}
