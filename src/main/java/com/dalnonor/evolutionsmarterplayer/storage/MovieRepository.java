/*
 * Stores the imported movie categories and movies in two tables. saveStreams and saveCategories
 * append rows in one transaction each, with no de-duplication, so a repeated import doubles the
 * rows unless clear runs first. Reads go through the private query, which builds a LiveStream per
 * row. getMoviesByCategory applies the movie sort preference and the "-1"/"-2" category rules.
 * Counts are delegated to DatabaseHelper.countByCategory with the same rules.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;

import java.util.ArrayList;
import java.util.List;

/**
 * The imported movie categories and movies. Category "-1" means every movie and "-2" the movies
 * whose category is empty or not among the stored categories.
 */
public class MovieRepository {
    /**
     * Built once when the class loads; it is unparenthesised ORs, so it must stay the whole WHERE
     * clause.
     */
    private static final String UNCATEGORISED = DatabaseHelper.uncategorised(DatabaseHelper.TABLE_MOVIE_CATEGORIES);

    private final Context context;
    private final DatabaseHelper helper;

    public MovieRepository(Context context) {
        this.context = context;
        helper = DatabaseHelper.getInstance(context);
    }

    public void saveStreams(ArrayList<LiveStream> streams) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // All inserts commit together; if one throws, endTransaction without
        // setTransactionSuccessful rolls the whole batch back. A constraint failure would only
        // make insert return -1.
        db.beginTransaction();
        try {
            for (LiveStream stream : streams) {
                ContentValues values = new ContentValues();
                values.put("num", stream.getNum());
                values.put("name", stream.getName());
                values.put("stream_type", stream.getStreamType());
                values.put("stream_id", stream.getStreamId());
                values.put("stream_icon", stream.getStreamIcon());
                values.put("added", stream.getAdded());
                values.put("category_id", stream.getCategoryId());
                values.put("container_extension", stream.getContainerExtension());
                db.insert(DatabaseHelper.TABLE_MOVIES, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Appends categories as given; the row id keeps their import order, which getMovieCategories
     * reads back.
     */
    public void saveCategories(List<LiveCategory> categories) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (LiveCategory category : categories) {
                ContentValues values = new ContentValues();
                values.put("category_id", category.getCategoryId());
                values.put("category_name", category.getCategoryName());
                db.insert(DatabaseHelper.TABLE_MOVIE_CATEGORIES, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList<LiveStream> getStreams() {
        return query(null, null, "id ASC", null);
    }

    /**
     * The movies of one category in the stored movie sort order.
     */
    public ArrayList<LiveStream> getMoviesByCategory(String categoryId) {
        // "added" is TEXT, so it is cast to compare numerically. Example: as text "99" sorts above
        // "100", but as integers 100 comes first. Text with no leading digits casts to 0 and sorts
        // last.
        String orderBy = DatabaseHelper.orderBy(AppPreferences.getMovieSort(context), "CAST(added AS INTEGER) DESC");
        if ("-1".equals(categoryId)) {
            return query(null, null, orderBy, null);
        } else if ("-2".equals(categoryId)) {
            // "-2" selects movies whose category_id is NULL, empty, or absent from
            // movie_categories.
            return query(UNCATEGORISED, null, orderBy, null);
        }
        return query("category_id = ?", new String[]{categoryId}, orderBy, null);
    }

    /**
     * The newest movies by the time they were added on the server.
     */
    public ArrayList<LiveStream> getRecentMovies() {
        // At most 20 rows, newest "added" first, regardless of the sort preference.
        return query(null, null, "CAST(added AS INTEGER) DESC", "20");
    }

    public int getMovieCountByCategory(String categoryId) {
        // "-1" counts every movie and "-2" the uncategorised ones, matching getMoviesByCategory.
        return helper.countByCategory(DatabaseHelper.TABLE_MOVIES, DatabaseHelper.TABLE_MOVIE_CATEGORIES, categoryId);
    }

    public ArrayList<LiveCategory> getMovieCategories() {
        ArrayList<LiveCategory> categories = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_MOVIE_CATEGORIES,
                null, null, null, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                LiveCategory category = new LiveCategory();
                category.setCategoryId(DatabaseHelper.getString(cursor, "category_id"));
                category.setCategoryName(DatabaseHelper.getString(cursor, "category_name"));
                categories.add(category);
            }
        } finally {
            cursor.close();
        }
        return categories;
    }

    public void clear() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The two deletes are separate statements, each committed on its own.
        db.delete(DatabaseHelper.TABLE_MOVIES, null, null);
        db.delete(DatabaseHelper.TABLE_MOVIE_CATEGORIES, null, null);
    }

    private ArrayList<LiveStream> query(String where, String[] args, String orderBy, String limit) {
        ArrayList<LiveStream> movies = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_MOVIES, null, where, args,
                null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                LiveStream movie = new LiveStream();
                // num is kept as null for a NULL column, because getInt would turn NULL into 0.
                movie.setNum(cursor.isNull(cursor.getColumnIndexOrThrow("num")) ? null : DatabaseHelper.getInt(cursor, "num"));
                movie.setName(DatabaseHelper.getString(cursor, "name"));
                movie.setStreamType(DatabaseHelper.getString(cursor, "stream_type"));
                movie.setStreamId(DatabaseHelper.getInt(cursor, "stream_id"));
                movie.setStreamIcon(DatabaseHelper.getString(cursor, "stream_icon"));
                movie.setAdded(DatabaseHelper.getString(cursor, "added"));
                movie.setCategoryId(DatabaseHelper.getString(cursor, "category_id"));
                movie.setContainerExtension(DatabaseHelper.getString(cursor, "container_extension"));
                movies.add(movie);
            }
        } finally {
            cursor.close();
        }
        return movies;
    }
}
