package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;

import java.util.ArrayList;

/**
 * The featured items the import builds from each movie's and series' details, shown on Home. An
 * item saved again (a resumed import) replaces its earlier row.
 */
public class DataWriter {
    private final DatabaseHelper helper;

    public DataWriter(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    /**
     * The whole list is written in one transaction, so the rows commit together rather than once
     * per row. The featured table's UNIQUE (stream_type, movie_series_id) ON CONFLICT REPLACE
     * turns a repeat into a replacement.
     */
    public void saveInfo(ArrayList<SeriesInfo> items) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (SeriesInfo item : items) {
                db.insert(DatabaseHelper.TABLE_FEATURED, null, PlaylistDatabase2.toValues(item));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList<SeriesInfo> loadFeaturedItems() {
        // A replaced item is deleted and inserted again with a new, higher id, so it moves to the
        // end of this order.
        return PlaylistDatabase2.query(helper, DatabaseHelper.TABLE_FEATURED, null, null, "id ASC");
    }

    public void clear() {
        helper.getWritableDatabase().delete(DatabaseHelper.TABLE_FEATURED, null, null);
    }
}
