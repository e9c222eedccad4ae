/*
 * Adapts the playlists kept by PlaylistDatabase2 into VodCategory objects, copying each playlist's
 * row id and name. Delete and rename pass straight through to PlaylistDatabase2, so playlist items
 * follow the same rules.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import com.dalnonor.evolutionsmarterplayer.models.SeriesCategory;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;

import java.util.ArrayList;

/**
 * An older view of the playlists in PlaylistDatabase2, typed as series categories.
 */
public class LocalDb {
    /**
     * Every read goes through this store, so each call sees the current table.
     */
    private final PlaylistDatabase2 playlists;

    public LocalDb(Context context) {
        playlists = new PlaylistDatabase2(context);
    }

    public ArrayList<VodCategory> getAll() {
        ArrayList<VodCategory> list = new ArrayList<>();
        // Playlists come in row id order, each with its id as text, for example "3".
        for (SeriesCategory playlist : playlists.getPlaylists()) {
            VodCategory category = new VodCategory();
            category.setCategoryId(playlist.getCategoryId());
            category.setCategoryName(playlist.getCategoryName());
            list.add(category);
        }
        return list;
    }

    public long deleteCategory(String categoryId) {
        // Also deletes the playlist's items; the result counts only playlists removed, 0 or 1.
        return playlists.deleteCategory(categoryId);
    }

    public long renameCategory(String newName, String categoryId) {
        return playlists.renameCategory(newName, categoryId);
    }
}
