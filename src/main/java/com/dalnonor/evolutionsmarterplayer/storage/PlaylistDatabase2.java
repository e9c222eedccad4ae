/*
 * Stores user playlists in the playlists table and their entries in playlist_items. Each item
 * carries its playlist's id as text in playlist_cat_id and a copy of the playlist name in
 * playlist_name, and renameCategory updates both. insertItem builds rows with toValues, which
 * DataWriter also uses for the featured table. The static query reads either table back into
 * SeriesInfo objects. Reads of one playlist apply the playlist sort preference on each call.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalnonor.evolutionsmarterplayer.models.SeriesCategory;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;

import java.util.ArrayList;

/**
 * The user's playlists and the movies and series in them. A playlist's category id is its row id
 * as a string.
 */
public class PlaylistDatabase2 {
    private final Context context;
    private final DatabaseHelper helper;

    public PlaylistDatabase2(Context context) {
        this.context = context;
        helper = DatabaseHelper.getInstance(context);
    }

    /**
     * Compares names exactly and case-sensitively. createPlaylist does no such check, so two
     * playlists can share a name unless this is checked first.
     */
    public boolean playlistExists(String name) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT 1 FROM " + DatabaseHelper.TABLE_PLAYLISTS
                + " WHERE name = ?", new String[]{name});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the new playlist's row id, or -1 on failure.
     */
    public long createPlaylist(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Nothing on name is unique, so an existing name still inserts a new row.
        return helper.getWritableDatabase().insert(DatabaseHelper.TABLE_PLAYLISTS, null, values);
    }

    public ArrayList<SeriesCategory> getPlaylists() {
        ArrayList<SeriesCategory> playlists = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_PLAYLISTS, null, null, null,
                null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                SeriesCategory playlist = new SeriesCategory();
                // The INTEGER id is read as text, for example 7 as "7", which is the form items
                // store in playlist_cat_id.
                playlist.setCategoryId(DatabaseHelper.getString(cursor, "id"));
                playlist.setCategoryName(DatabaseHelper.getString(cursor, "name"));
                playlists.add(playlist);
            }
        } finally {
            cursor.close();
        }
        return playlists;
    }

    public int countByCategory(String categoryId) {
        // Counts item rows by playlist id, so an item added twice counts twice, and an unknown id
        // gives 0.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + DatabaseHelper.TABLE_PLAYLIST_ITEMS
                + " WHERE playlist_cat_id = ?", new String[]{categoryId});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Renames the playlist and the name kept with its items. Returns the number of playlists
     * renamed.
     */
    public long renameCategory(String newName, String categoryId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", newName);
        // The returned count comes from the playlists table only; the count of item rows updated
        // below is discarded.
        int renamed = db.update(DatabaseHelper.TABLE_PLAYLISTS, values, "id = ?", new String[]{categoryId});
        ContentValues itemValues = new ContentValues();
        itemValues.put("playlist_name", newName);
        // Keeps each item's copy of the name in step, because isInPlaylist matches on
        // playlist_name.
        db.update(DatabaseHelper.TABLE_PLAYLIST_ITEMS, itemValues, "playlist_cat_id = ?", new String[]{categoryId});
        return renamed;
    }

    /**
     * Deletes the playlist with its items. Returns the number of playlists deleted.
     */
    public long deleteCategory(String categoryId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Items go first, then the playlist row; the two deletes run as separate statements.
        db.delete(DatabaseHelper.TABLE_PLAYLIST_ITEMS, "playlist_cat_id = ?", new String[]{categoryId});
        return db.delete(DatabaseHelper.TABLE_PLAYLISTS, "id = ?", new String[]{categoryId});
    }

    /**
     * Empties the playlist. Returns the number of items deleted.
     */
    public int deleteAllInCategory(String categoryId) {
        // The playlist row itself stays, so the playlist still lists with 0 items.
        return helper.getWritableDatabase().delete(DatabaseHelper.TABLE_PLAYLIST_ITEMS, "playlist_cat_id = ?",
                new String[]{categoryId});
    }

    /**
     * The items of one playlist in the stored playlist sort order; "1" puts the latest added
     * first.
     */
    public ArrayList<SeriesInfo> getItemsByCategory(String categoryId) {
        // Example: with no stored sort, "id ASC" returns items in the order they were added, and
        // "1" reverses it.
        return query(helper, DatabaseHelper.TABLE_PLAYLIST_ITEMS, "playlist_cat_id = ?", new String[]{categoryId},
                DatabaseHelper.orderBy(AppPreferences.getPlaylistSort(context), "id DESC"));
    }

    /**
     * The items of one playlist that have the given stream type, in the stored playlist sort
     * order.
     */
    public ArrayList<SeriesInfo> getPlaylistItems(String categoryId, String streamType) {
        // streamType must match the stored value exactly, since it is compared as text.
        return query(helper, DatabaseHelper.TABLE_PLAYLIST_ITEMS, "playlist_cat_id = ? AND stream_type = ?",
                new String[]{categoryId, streamType},
                DatabaseHelper.orderBy(AppPreferences.getPlaylistSort(context), "id DESC"));
    }

    /**
     * Matches by playlist name, not id, so playlists sharing a name share the answer. The bound id
     * text is converted by the INTEGER column's affinity.
     */
    public boolean isInPlaylist(String playlistName, int streamId) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT 1 FROM " + DatabaseHelper.TABLE_PLAYLIST_ITEMS
                + " WHERE playlist_name = ? AND movie_series_id = ?", new String[]{playlistName, String.valueOf(streamId)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds a movie, which is kept without details. Returns the new row id, or -1 on failure.
     */
    public long addMovieToPlaylist(String name, String streamType, int streamId, String streamIcon,
                                   String containerExtension, String playlistName, String playlistCatId) {
        SeriesInfo item = new SeriesInfo();
        item.setName(name);
        item.setStreamType(streamType);
        item.setMovieSeriesId(streamId);
        item.setMovieSeriesImage(streamIcon);
        item.setContainerExtension(containerExtension);
        // Detail fields stay as a new SeriesInfo holds them.
        return insertItem(item, playlistName, playlistCatId);
    }

    /**
     * Adds an item with its details. Returns the new row id, or -1 on failure.
     */
    public long addItemToPlaylist(String playlistName, String playlistCatId, int streamId, String name, String image,
                                  String plot, String cast, String director, String genre, String releaseDate,
                                  String rating, String backdropPath, String youtubeTrailer, String streamType) {
        SeriesInfo item = new SeriesInfo();
        item.setName(name);
        item.setStreamType(streamType);
        item.setMovieSeriesId(streamId);
        item.setMovieSeriesImage(image);
        item.setPlot(plot);
        item.setCast(cast);
        item.setDirector(director);
        item.setGenre(genre);
        item.setReleaseDate(releaseDate);
        item.setRating(rating);
        item.setBackdropPath(backdropPath);
        item.setYoutubeTrailer(youtubeTrailer);
        // The stream type is stored as given, and getPlaylistItems filters on it later.
        return insertItem(item, playlistName, playlistCatId);
    }

    /**
     * Removes the item with this stream id from one playlist. Returns the number of rows deleted.
     */
    public int removeItem(int streamId, String categoryId) {
        // Deletes every row with this id in the playlist, duplicates included, and returns 0 if
        // none match.
        return helper.getWritableDatabase().delete(DatabaseHelper.TABLE_PLAYLIST_ITEMS,
                "movie_series_id = ? AND playlist_cat_id = ?", new String[]{String.valueOf(streamId), categoryId});
    }

    private long insertItem(SeriesInfo item, String playlistName, String playlistCatId) {
        // The playlist columns are added only here, because the featured table that shares
        // toValues has no such columns.
        ContentValues values = toValues(item);
        values.put("playlist_name", playlistName);
        values.put("playlist_cat_id", playlistCatId);
        return helper.getWritableDatabase().insert(DatabaseHelper.TABLE_PLAYLIST_ITEMS, null, values);
    }

    /**
     * The columns the playlist items and the featured items share.
     */
    static ContentValues toValues(SeriesInfo item) {
        ContentValues values = new ContentValues();
        values.put("name", item.getName());
        values.put("stream_type", item.getStreamType());
        values.put("movie_series_id", item.getMovieSeriesId());
        values.put("movie_series_image", item.getMovieSeriesImage());
        values.put("container_extension", item.getContainerExtension());
        values.put("plot", item.getPlot());
        values.put("cast", item.getCast());
        values.put("director", item.getDirector());
        values.put("genre", item.getGenre());
        values.put("releaseDate", item.getReleaseDate());
        values.put("rating", item.getRating());
        values.put("backdrop_path", item.getBackdropPath());
        values.put("youtube_trailer", item.getYoutubeTrailer());
        return values;
    }

    /**
     * Reads rows of the playlist items table or the featured table.
     */
    static ArrayList<SeriesInfo> query(DatabaseHelper helper, String table, String where, String[] args, String orderBy) {
        ArrayList<SeriesInfo> items = new ArrayList<>();
        // Null columns select all columns of the table.
        Cursor cursor = helper.getReadableDatabase().query(table, null, where, args, null, null, orderBy);
        try {
            // getColumnIndex returns -1 when the column is absent, as for featured rows, so these
            // two are read only when present. Every other column exists in both tables, so
            // getColumnIndexOrThrow is safe for them.
            int catIdColumn = cursor.getColumnIndex("playlist_cat_id");
            int playlistNameColumn = cursor.getColumnIndex("playlist_name");
            while (cursor.moveToNext()) {
                SeriesInfo item = new SeriesInfo();
                item.setName(DatabaseHelper.getString(cursor, "name"));
                item.setStreamType(DatabaseHelper.getString(cursor, "stream_type"));
                // A NULL movie_series_id reads as 0.
                item.setMovieSeriesId(DatabaseHelper.getInt(cursor, "movie_series_id"));
                item.setMovieSeriesImage(DatabaseHelper.getString(cursor, "movie_series_image"));
                item.setContainerExtension(DatabaseHelper.getString(cursor, "container_extension"));
                item.setPlot(DatabaseHelper.getString(cursor, "plot"));
                item.setCast(DatabaseHelper.getString(cursor, "cast"));
                item.setDirector(DatabaseHelper.getString(cursor, "director"));
                item.setGenre(DatabaseHelper.getString(cursor, "genre"));
                item.setReleaseDate(DatabaseHelper.getString(cursor, "releaseDate"));
                item.setRating(DatabaseHelper.getString(cursor, "rating"));
                item.setBackdropPath(DatabaseHelper.getString(cursor, "backdrop_path"));
                item.setYoutubeTrailer(DatabaseHelper.getString(cursor, "youtube_trailer"));
                if (catIdColumn >= 0) item.setPlaylistCatId(cursor.getString(catIdColumn));
                if (playlistNameColumn >= 0) item.setPlaylistName(cursor.getString(playlistNameColumn));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
