/*
 * Adapts the playlists kept by PlaylistDatabase2 into LiveCategory objects, copying each
 * playlist's row id as the category id and its name as the category name.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.SeriesCategory;

import java.util.ArrayList;

/**
 * An older view of the playlists in PlaylistDatabase2, typed as movie categories.
 */
public class PlaylistDatabase {
    private final PlaylistDatabase2 playlists;

    public PlaylistDatabase(Context context) {
        playlists = new PlaylistDatabase2(context);
    }

    public ArrayList<LiveCategory> getPlaylists() {
        ArrayList<LiveCategory> list = new ArrayList<>();
        // Re-queried on each call, in row id order.
        for (SeriesCategory playlist : playlists.getPlaylists()) {
            LiveCategory category = new LiveCategory();
            category.setCategoryId(playlist.getCategoryId());
            category.setCategoryName(playlist.getCategoryName());
            list.add(category);
        }
        return list;
    }
}
