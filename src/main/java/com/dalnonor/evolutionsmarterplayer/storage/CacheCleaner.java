/*
 * Writes imported series categories and series into SQLite through the shared DatabaseHelper, and
 * reads them back as VodCategory and Series objects. Each bulk save runs in one transaction. All
 * series reads go through query, which also serves the favourites table and skips the columns a
 * table lacks. Category lists follow the stored series sort from AppPreferences. addToFavourites
 * copies a stored row into the favourites table using the columns from toValues. clear empties
 * both import tables and leaves favourites untouched.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;

import java.util.ArrayList;

/**
 * Despite its name, the store of the imported series and series categories. Category "-1" means
 * every series and "-2" the series whose category is empty or not among the stored categories.
 */
public class CacheCleaner {
    /**
     * The where clause for category "-2", built by DatabaseHelper against the series category
     * table.
     */
    private static final String UNCATEGORISED = DatabaseHelper.uncategorised(DatabaseHelper.TABLE_SERIES_CATEGORIES);

    /**
     * Kept so getSeriesByCategory can read the current sort setting on each call.
     */
    private final Context context;
    private final DatabaseHelper helper;

    public CacheCleaner(Context context) {
        this.context = context;
        helper = DatabaseHelper.getInstance(context);
    }

    public void saveCategories(ArrayList<VodCategory> categories) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // All inserts commit together. If any statement throws, endTransaction without
        // setTransactionSuccessful rolls the whole batch back. insert itself returns -1 on a
        // failed row instead of throwing, so a single bad row does not undo the others.
        db.beginTransaction();
        try {
            for (VodCategory category : categories) {
                ContentValues values = new ContentValues();
                values.put("category_id", category.getCategoryId());
                values.put("category_name", category.getCategoryName());
                db.insert(DatabaseHelper.TABLE_SERIES_CATEGORIES, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the row id of the last series saved, or -1 when nothing was saved.
     */
    public long saveSeries(ArrayList<Series> seriesList) {
        // Stays -1 for an empty list. Because each insert overwrites it, a failed last insert also
        // yields -1.
        long rowId = -1;
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Series series : seriesList) {
                ContentValues values = toValues(series);
                // num and category_id are added only here, not in toValues, so favourite copies
                // never carry them.
                values.put("num", series.getNum());
                values.put("category_id", series.getCategoryId());
                rowId = db.insert(DatabaseHelper.TABLE_SERIES, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    public ArrayList<Series> getSeries() {
        // id ASC is insertion order, so the list matches the order saveSeries received.
        return query(DatabaseHelper.TABLE_SERIES, null, null, "id ASC", null);
    }

    /**
     * The series of one category in the stored series sort order.
     */
    public ArrayList<Series> getSeriesByCategory(String categoryId) {
        // The stored sort code becomes the ORDER BY clause. Newest last_modified first is passed
        // as the second argument. CAST makes the comparison numeric: as text "9" would sort above
        // "10" in descending order, while as integers 10 comes first.
        String orderBy = DatabaseHelper.orderBy(AppPreferences.getSeriesSort(context), "CAST(last_modified AS INTEGER) DESC");
        // "-1" applies no filter, so every stored series is returned.
        if ("-1".equals(categoryId)) {
            return query(DatabaseHelper.TABLE_SERIES, null, null, orderBy, null);
        } else if ("-2".equals(categoryId)) {
            // "-2" uses the prebuilt uncategorised clause with no arguments.
            return query(DatabaseHelper.TABLE_SERIES, UNCATEGORISED, null, orderBy, null);
        }
        // Any other id must match category_id exactly. An id with no series gives an empty list.
        return query(DatabaseHelper.TABLE_SERIES, "category_id = ?", new String[]{categoryId}, orderBy, null);
    }

    public ArrayList<VodCategory> getAllSeriesCategories() {
        ArrayList<VodCategory> categories = new ArrayList<>();
        // Categories come back in insertion order, which is the order saveCategories stored them.
        Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_SERIES_CATEGORIES,
                null, null, null, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                VodCategory category = new VodCategory();
                category.setCategoryId(DatabaseHelper.getString(cursor, "category_id"));
                category.setCategoryName(DatabaseHelper.getString(cursor, "category_name"));
                categories.add(category);
            }
        } finally {
            cursor.close();
        }
        return categories;
    }

    public int getSeriesCount(String categoryId) {
        // Counting is done in DatabaseHelper, given the series table and its category table.
        return helper.countByCategory(DatabaseHelper.TABLE_SERIES, DatabaseHelper.TABLE_SERIES_CATEGORIES, categoryId);
    }

    /**
     * The series most recently modified on the server.
     */
    public ArrayList<Series> getRecentSeries() {
        // The limit is passed as the string "20", and last_modified is cast so it sorts
        // numerically.
        return query(DatabaseHelper.TABLE_SERIES, null, null, "CAST(last_modified AS INTEGER) DESC", "20");
    }

    /**
     * Copies the stored series into the series favourites, where FavoritesDatabase reads it.
     * Returns the new favourite's row id, or -1 when the series is unknown or already a favourite.
     */
    public long addToFavourites(int seriesId) {
        // If several rows share the series id, the earliest inserted one is copied.
        ArrayList<Series> found = query(DatabaseHelper.TABLE_SERIES, "series_id = ?",
                new String[]{String.valueOf(seriesId)}, "id ASC", "1");
        if (found.isEmpty()) {
            return -1;
        }
        // The favourite row gets only the shared toValues columns, without num or category_id.
        return helper.getWritableDatabase().insert(DatabaseHelper.TABLE_SERIES_FAVOURITES, null, toValues(found.get(0)));
    }

    public void clear() {
        // The two deletes run outside a transaction, so a failure between them can leave series
        // gone and categories still present.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(DatabaseHelper.TABLE_SERIES, null, null);
        db.delete(DatabaseHelper.TABLE_SERIES_CATEGORIES, null, null);
    }

    /**
     * The columns the series table and the series favourites table share.
     */
    static ContentValues toValues(Series series) {
        ContentValues values = new ContentValues();
        values.put("series_id", series.getSeriesId());
        values.put("name", series.getName());
        values.put("cover", series.getCover());
        values.put("plot", series.getPlot());
        values.put("cast", series.getCast());
        values.put("director", series.getDirector());
        values.put("genre", series.getGenre());
        values.put("releaseDate", series.getReleaseDate());
        values.put("last_modified", series.getLastModified());
        values.put("rating", series.getRating());
        values.put("backdrop_path", series.getBackdropPath());
        values.put("youtube_trailer", series.getYoutubeTrailer());
        return values;
    }

    /**
     * Reads series rows from the series table or the series favourites table.
     */
    ArrayList<Series> query(String table, String where, String[] args, String orderBy, String limit) {
        ArrayList<Series> list = new ArrayList<>();
        // A null limit means no limit, and null columns selects every column of the table.
        Cursor cursor = helper.getReadableDatabase().query(table, null, where, args, null, null, orderBy, limit);
        try {
            // getColumnIndex returns -1 when the table has no such column, for example when a
            // favourites table lacks it. In that case num and categoryId stay unset on the Series.
            int categoryColumn = cursor.getColumnIndex("category_id");
            int numColumn = cursor.getColumnIndex("num");
            while (cursor.moveToNext()) {
                Series series = new Series();
                if (numColumn >= 0) series.setNum(cursor.getInt(numColumn));
                series.setSeriesId(DatabaseHelper.getInt(cursor, "series_id"));
                series.setName(DatabaseHelper.getString(cursor, "name"));
                series.setCover(DatabaseHelper.getString(cursor, "cover"));
                series.setPlot(DatabaseHelper.getString(cursor, "plot"));
                series.setCast(DatabaseHelper.getString(cursor, "cast"));
                series.setDirector(DatabaseHelper.getString(cursor, "director"));
                series.setGenre(DatabaseHelper.getString(cursor, "genre"));
                series.setReleaseDate(DatabaseHelper.getString(cursor, "releaseDate"));
                series.setLastModified(DatabaseHelper.getString(cursor, "last_modified"));
                series.setRating(DatabaseHelper.getString(cursor, "rating"));
                series.setBackdropPath(DatabaseHelper.getString(cursor, "backdrop_path"));
                series.setYoutubeTrailer(DatabaseHelper.getString(cursor, "youtube_trailer"));
                // Read directly by index because the column may be missing, unlike the helpers
                // used for columns both tables have.
                if (categoryColumn >= 0) series.setCategoryId(cursor.getString(categoryColumn));
                list.add(series);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
