/*
 * Holds the schema and shared query helpers for one SQLite database that every store in this
 * package reads and writes. Each store gets the helper from getInstance in its constructor and
 * then opens connections through getReadableDatabase or getWritableDatabase. onCreate builds all
 * ten tables the first time the database file is created. orderBy and uncategorised build SQL
 * fragments that stores splice into their queries, and countByCategory counts rows using the same
 * category rules. getString and getInt read a column by name from any cursor.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one SQLite database behind every store in this package. All stores share a single helper,
 * so they share one connection.
 */
class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "player.db";
    /**
     * onCreate runs only for a database file that does not exist yet, and onUpgrade is empty, so a
     * schema change reaches existing installs only if this number is raised and onUpgrade handles
     * it.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * These table names are concatenated directly into SQL text here and in the stores, so they
     * must stay plain identifiers.
     */
    static final String TABLE_ACCOUNTS = "accounts";
    static final String TABLE_MOVIE_CATEGORIES = "movie_categories";
    static final String TABLE_MOVIES = "movies";
    static final String TABLE_SERIES_CATEGORIES = "series_categories";
    static final String TABLE_SERIES = "series";
    static final String TABLE_FEATURED = "featured";
    static final String TABLE_MOVIE_FAVOURITES = "movie_favourites";
    static final String TABLE_SERIES_FAVOURITES = "series_favourites";
    static final String TABLE_PLAYLISTS = "playlists";
    static final String TABLE_PLAYLIST_ITEMS = "playlist_items";

    /**
     * The cached helper, replaced whenever getInstance sees a different application context.
     */
    private static DatabaseHelper instance;
    private final Context appContext;

    /**
     * The helper of the running application; a new application (as each test has) gets its own.
     * Like SQLiteOpenHelper, a store made without a context (a screen already closed) fails only
     * when it is used.
     */
    static synchronized DatabaseHelper getInstance(Context context) {
        // Returns the cached helper unchanged, which is null if no context has been passed yet.
        if (context == null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        // Compares application contexts by identity, so only a different Application object causes
        // a fresh helper for the same file.
        if (instance == null || instance.appContext != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    private DatabaseHelper(Context appContext) {
        // The null factory gives the default cursors.
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_ACCOUNTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " username TEXT, server_url TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_MOVIE_CATEGORIES + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " category_id TEXT, category_name TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_MOVIES + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " num INTEGER, name TEXT, stream_type TEXT, stream_id INTEGER, stream_icon TEXT,"
                + " rating TEXT, added TEXT, category_id TEXT, container_extension TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SERIES_CATEGORIES + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " category_id TEXT, category_name TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SERIES + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " num INTEGER, name TEXT, series_id INTEGER, cover TEXT, plot TEXT, cast TEXT,"
                + " director TEXT, genre TEXT, releaseDate TEXT, last_modified TEXT, rating TEXT,"
                + " backdrop_path TEXT, youtube_trailer TEXT, category_id TEXT)");
        // The UNIQUE clause with ON CONFLICT REPLACE turns a second insert of the same stream type
        // and id into a delete plus insert. With AUTOINCREMENT the new row gets a higher id, so it
        // moves to the end of an "id ASC" read.
        db.execSQL("CREATE TABLE " + TABLE_FEATURED + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT, stream_type TEXT, movie_series_id INTEGER, movie_series_image TEXT,"
                + " container_extension TEXT, plot TEXT, cast TEXT, director TEXT, genre TEXT,"
                + " releaseDate TEXT, rating TEXT, backdrop_path TEXT, youtube_trailer TEXT,"
                + " UNIQUE (stream_type, movie_series_id) ON CONFLICT REPLACE)");
        // stream_id UNIQUE uses the default ABORT conflict, which SQLiteDatabase.insert reports as
        // -1 instead of throwing. That is where addFavourite's -1 comes from.
        db.execSQL("CREATE TABLE " + TABLE_MOVIE_FAVOURITES + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT, stream_type TEXT, stream_id INTEGER UNIQUE, stream_icon TEXT,"
                + " container_extension TEXT)");
        // series_id UNIQUE makes a second add of the same series return -1 from insert, as for
        // movies.
        db.execSQL("CREATE TABLE " + TABLE_SERIES_FAVOURITES + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " series_id INTEGER UNIQUE, name TEXT, cover TEXT, plot TEXT, cast TEXT,"
                + " director TEXT, genre TEXT, releaseDate TEXT, last_modified TEXT, rating TEXT,"
                + " backdrop_path TEXT, youtube_trailer TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_PLAYLISTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT)");
        // playlist_cat_id holds the playlist's row id as text, and nothing here is unique, so the
        // same item can sit in one playlist more than once.
        db.execSQL("CREATE TABLE " + TABLE_PLAYLIST_ITEMS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " playlist_cat_id TEXT, playlist_name TEXT, movie_series_id INTEGER, name TEXT,"
                + " stream_type TEXT, movie_series_image TEXT, container_extension TEXT, plot TEXT,"
                + " cast TEXT, director TEXT, genre TEXT, releaseDate TEXT, rating TEXT,"
                + " backdrop_path TEXT, youtube_trailer TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * ORDER BY clause for a stored sort order: "1" newest first by the given column, "2" name
     * A to Z, "3" name Z to A, anything else the order rows were saved in.
     */
    static String orderBy(String sortOrder, String newestFirst) {
        // Example: orderBy("1", "id DESC") gives "id DESC", while a null sort order matches none
        // of the tests and falls through to "id ASC".
        if ("1".equals(sortOrder)) return newestFirst;
        // NOCASE folds ASCII letters only, so other letters still sort by their binary value.
        if ("2".equals(sortOrder)) return "name COLLATE NOCASE ASC";
        if ("3".equals(sortOrder)) return "name COLLATE NOCASE DESC";
        return "id ASC";
    }

    /**
     * WHERE clause for the rows whose category is empty or not among the stored categories.
     */
    static String uncategorised(String categoryTable) {
        // The IS NOT NULL filter matters because a NULL inside a NOT IN list makes the test NULL
        // for every row, which would match nothing. The ORs are not parenthesised, so the fragment
        // is only safe as a whole WHERE clause.
        return "category_id IS NULL OR category_id = '' OR category_id NOT IN"
                + " (SELECT category_id FROM " + categoryTable + " WHERE category_id IS NOT NULL)";
    }

    /**
     * The number of rows of one category: "-1" counts every row, "-2" the uncategorised ones.
     */
    int countByCategory(String table, String categoryTable, String categoryId) {
        String where;
        String[] args = null;
        // "1" is a WHERE that holds for every row.
        if ("-1".equals(categoryId)) {
            where = "1";
        } else if ("-2".equals(categoryId)) {
            where = uncategorised(categoryTable);
        } else {
            where = "category_id = ?";
            args = new String[]{categoryId};
        }
        // Only the category id is bound; the table names are spliced in.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table + " WHERE " + where, args);
        try {
            // COUNT(*) always yields one row, so the 0 fallback is only a guard.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
        // A SQL NULL comes back as null here, but getInt returns 0 for it.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
