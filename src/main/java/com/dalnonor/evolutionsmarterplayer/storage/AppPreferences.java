/*
 * Keeps app settings and import progress as string values in one private SharedPreferences file,
 * using static setters and getters. Every getter passes its own default, so a fresh install reads
 * "no" for login, "blue" theme, "default" player, "arcConcave" drawer, "en" language, ""
 * animation, "0" for each import step and "0" for each sort order. The user id is the one value
 * stored as an int. Writes use apply, so they show at once in memory and reach disk later.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings and import progress in SharedPreferences. Getters never return null.
 */
public class AppPreferences {
    /**
     * A separate file from AccountPrefs, so clearing one leaves the other intact.
     */
    private static final String PREFS_NAME = "app_preferences";
    private static final String KEY_LOGIN_STATUS = "login_status";
    private static final String KEY_THEME = "theme";
    private static final String KEY_PLAYER = "player";
    private static final String KEY_DRAWER_STYLE = "drawer_style";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_ANIMATION = "animation";
    private static final String KEY_USER_ID = "user_id";
    /**
     * The five import steps: movie categories, movie streams, series categories, series, and the
     * per-item details. "0" means the step still has to run.
     */
    private static final String KEY_VOD_CATEGORIES = "import_vod_categories";
    private static final String KEY_VOD_STREAMS = "import_vod_streams";
    private static final String KEY_SERIES_CATEGORIES = "import_series_categories";
    private static final String KEY_SERIES = "import_series";
    private static final String KEY_DETAILS = "import_details";
    /**
     * One sort order per dashboard section: "0" default, "1" top added, "2" A to Z, "3" Z to A.
     */
    private static final String KEY_MOVIE_SORT = "sort_movies";
    private static final String KEY_SERIES_SORT = "sort_series";
    private static final String KEY_FAVOURITE_SORT = "sort_favourites";
    private static final String KEY_PLAYLIST_SORT = "sort_playlists";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default is applied twice: once by getString for a missing key and once more if getString
     * returns null.
     */
    private static String get(Context context, String key, String defaultValue) {
        String value = prefs(context).getString(key, defaultValue);
        return value != null ? value : defaultValue;
    }

    private static void set(Context context, String key, String value) {
        // apply returns at once and reports no write failure.
        prefs(context).edit().putString(key, value).apply();
    }

    // Login flag: "yes" or "no"; a fresh install has "no" and so goes to login.
    public static void setLoggedIn(String value, Context context) { set(context, KEY_LOGIN_STATUS, value); }
    public static String getLoginStatus(Context context) { return get(context, KEY_LOGIN_STATUS, "no"); }

    public static void setAppTheme(String value, Context context) { set(context, KEY_THEME, value); }
    /**
     * A fresh install or a cleared file reads "blue".
     */
    public static String getAppTheme(Context context) { return get(context, KEY_THEME, "blue"); }

    public static void setPlayer(String value, Context context) { set(context, KEY_PLAYER, value); }
    /**
     * "default" is what an unset player reads as.
     */
    public static String getSelectedPlayer(Context context) { return get(context, KEY_PLAYER, "default"); }

    public static void setDrawerStyle(String value, Context context) { set(context, KEY_DRAWER_STYLE, value); }
    /**
     * An unset drawer style reads "arcConcave".
     */
    public static String getDrawerStyle(Context context) { return get(context, KEY_DRAWER_STYLE, "arcConcave"); }

    public static void setLanguage(String value, Context context) { set(context, KEY_LANGUAGE, value); }
    /**
     * An unset language reads "en".
     */
    public static String getLanguage(Context context) { return get(context, KEY_LANGUAGE, "en"); }

    // The list animation, chosen in AnimationActivity.
    public static void setAnimationType(String value, Context context) { set(context, KEY_ANIMATION, value); }
    /**
     * "" means no animation has been chosen yet, so callers must handle an empty value.
     */
    public static String getAnimationType(Context context) { return get(context, KEY_ANIMATION, ""); }

    /**
     * Stored with putInt, unlike every other key here, so reading this key with getString would
     * throw ClassCastException.
     */
    public static void setUserId(int userId, Context context) { prefs(context).edit().putInt(KEY_USER_ID, userId).apply(); }

    // Import step 1: movie categories.
    public static void setVodCategoriesStatus(String value, Context context) { set(context, KEY_VOD_CATEGORIES, value); }
    /**
     * Any value other than the default is left to callers to read as done, since this class only
     * stores the string.
     */
    public static String getVodCategoriesStatus(Context context) { return get(context, KEY_VOD_CATEGORIES, "0"); }

    // Import step 2: movie streams.
    public static void setVodStreamsStatus(String value, Context context) { set(context, KEY_VOD_STREAMS, value); }
    /**
     * Same default and meaning as the other import steps: "0" until a caller stores something
     * else.
     */
    public static String getVodStreamsStatus(Context context) { return get(context, KEY_VOD_STREAMS, "0"); }

    // Import step 3: series categories.
    public static void setSeriesCategoriesStatus(String value, Context context) { set(context, KEY_SERIES_CATEGORIES, value); }
    /**
     * Same default of "0" as the other import steps.
     */
    public static String getSeriesCategoriesStatus(Context context) { return get(context, KEY_SERIES_CATEGORIES, "0"); }

    // Import step 4: series.
    public static void setSeriesStatus(String value, Context context) { set(context, KEY_SERIES, value); }
    /**
     * Same default of "0" as the other import steps.
     */
    public static String getSeriesStatus(Context context) { return get(context, KEY_SERIES, "0"); }

    // Import step 5: details of each item, which fill the featured list.
    public static void setDetailsStatus(String value, Context context) { set(context, KEY_DETAILS, value); }
    /**
     * Same default of "0" as the other import steps.
     */
    public static String getDetailsStatus(Context context) { return get(context, KEY_DETAILS, "0"); }

    public static void setMovieSort(String value, Context context) { set(context, KEY_MOVIE_SORT, value); }
    /**
     * Read by CacheCleaner and passed to DatabaseHelper.orderBy to build the ORDER BY clause, so
     * only the four documented codes are meaningful.
     */
    public static String getMovieSort(Context context) { return get(context, KEY_MOVIE_SORT, "0"); }

    public static void setSeriesSort(String value, Context context) { set(context, KEY_SERIES_SORT, value); }
    /**
     * Read by CacheCleaner.getSeriesByCategory each time it builds a category list.
     */
    public static String getSeriesSort(Context context) { return get(context, KEY_SERIES_SORT, "0"); }

    public static void setFavouriteSort(String value, Context context) { set(context, KEY_FAVOURITE_SORT, value); }
    /**
     * Has the same four codes and default as the other sort keys.
     */
    public static String getFavouriteSort(Context context) { return get(context, KEY_FAVOURITE_SORT, "0"); }

    public static void setPlaylistSort(String value, Context context) { set(context, KEY_PLAYLIST_SORT, value); }
    /**
     * Has the same four codes and default as the other sort keys.
     */
    public static String getPlaylistSort(Context context) { return get(context, KEY_PLAYLIST_SORT, "0"); }
}
