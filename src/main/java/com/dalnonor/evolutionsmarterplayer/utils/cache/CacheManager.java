/*
 * Holds one process-wide episode list in a lazily created singleton: setEpisodeList stores the
 * caller's list reference as is and getEpisodeList hands that same reference back, null until the
 * first set.
 */
package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.VodItem;

import java.util.ArrayList;

/**
 * The episodes of the series loaded last; AppConstants.cachedSeriesId tells which series.
 */
public class CacheManager {
    private static CacheManager instance;
    private ArrayList<VodItem> episodes;

    /**
     * Synchronized, so two threads asking at once cannot each create their own instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void setEpisodeList(ArrayList<VodItem> episodes) {
        this.episodes = episodes;
    }

    public ArrayList<VodItem> getEpisodeList() {
        return episodes;
    }
}
