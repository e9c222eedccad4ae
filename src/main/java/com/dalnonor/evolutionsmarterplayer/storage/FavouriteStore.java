/*
 * Keeps movie favourites in the movie_favourites table, keyed by stream id, as LiveStream objects
 * that carry only name, type, id, icon and container extension. add and remove write straight to
 * the table. isFavourite and getFavourites share the private query, which maps every matching row.
 * The sort preference is read again on each getFavourites call.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalnonor.evolutionsmarterplayer.models.LiveStream;

import java.util.ArrayList;

/**
 * The movie favourites, one row per stream id.
 */
public class FavouriteStore {
    private final Context context;
    private final DatabaseHelper helper;

    public FavouriteStore(Context context) {
        this.context = context;
        helper = DatabaseHelper.getInstance(context);
    }

    /**
     * Returns the new row id, or -1 when the movie is already a favourite.
     */
    public long addFavourite(String name, String streamType, int streamId, String streamIcon, String containerExtension) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("stream_type", streamType);
        // stream_id is UNIQUE, so a second add of the same id makes insert return -1 and leaves
        // the first row as it was.
        values.put("stream_id", streamId);
        values.put("stream_icon", streamIcon);
        values.put("container_extension", containerExtension);
        return helper.getWritableDatabase().insert(DatabaseHelper.TABLE_MOVIE_FAVOURITES, null, values);
    }

    /**
     * Returns the number of rows deleted.
     */
    public int removeFavourite(int streamId) {
        // Returns 0 when the movie was not a favourite.
        return helper.getWritableDatabase().delete(DatabaseHelper.TABLE_MOVIE_FAVOURITES, "stream_id = ?",
                new String[]{String.valueOf(streamId)});
    }

    public boolean isFavourite(int streamId) {
        // The UNIQUE stream_id means at most one row is built here.
        return !query("stream_id = ?", new String[]{String.valueOf(streamId)}, null).isEmpty();
    }

    /**
     * All movie favourites in the stored favourites sort order; "1" puts the latest added first.
     */
    public ArrayList<LiveStream> getFavourites() {
        // Example: a stored sort of "1" gives "id DESC", so the most recently inserted favourite
        // comes first.
        return query(null, null, DatabaseHelper.orderBy(AppPreferences.getFavouriteSort(context), "id DESC"));
    }

    /**
     * A null where reads every row, and a null orderBy leaves the order up to SQLite.
     */
    private ArrayList<LiveStream> query(String where, String[] args, String orderBy) {
        ArrayList<LiveStream> movies = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_MOVIE_FAVOURITES, null, where, args,
                null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                LiveStream movie = new LiveStream();
                movie.setName(DatabaseHelper.getString(cursor, "name"));
                movie.setStreamType(DatabaseHelper.getString(cursor, "stream_type"));
                // A NULL stream_id would read as 0.
                movie.setStreamId(DatabaseHelper.getInt(cursor, "stream_id"));
                movie.setStreamIcon(DatabaseHelper.getString(cursor, "stream_icon"));
                movie.setContainerExtension(DatabaseHelper.getString(cursor, "container_extension"));
                movies.add(movie);
            }
        } finally {
            cursor.close();
        }
        return movies;
    }
}
