package com.dalnonor.evolutionsmarterplayer.utils;

/**
 * Shared constants and the static flags screens use to signal each other.
 */
public class AppConstants {
    /**
     * Intent actions. Splash starts the import silently; each refresh action is sent, checked in
     * AppUtils.logoutAndImport and again in ImportActivity.
     */
    public static final String ACTION_IMPORT = "import";
    /**
     * Each refresh action names what the import clears and loads again: movies, series or both.
     */
    public static final String REFRESH_MOVIES = "refresh_movies";
    public static final String REFRESH_SERIES = "refresh_series";
    public static final String REFRESH_ALL = "refresh_all";
    public static final String searchAction = "search";

    /**
     * Stream types, as stored with featured and playlist items and as the "type" extra of the
     * players.
     */
    public static final String STREAM_TYPE_MOVIE = "movie";
    public static final String STREAM_TYPE_SERIES = "series";

    /**
     * Which list a CategoryMovieAdapter shows; only the favourites list drops an unfavourited row.
     */
    public static final String favouritesCategory = "favourites";
    public static final String defaultCategory = "category";
    public static final String allCategories = "all";

    /**
     * The dashboard section: 1 movies, 2 series, 3 favourites, 4 playlists, 5 home.
     */
    public static int currentSection = 5;
    /**
     * These flags are static, so they outlive any one screen and reset only with a new process.
     * AppFlow.freshProcess resets currentSection, isSeriesCached and playlistsUpdated by hand.
     */
    public static boolean restartRequired = false;
    /**
     * The series whose episodes CacheManager holds, and whether that list is filled.
     */
    public static int cachedSeriesId = 0;
    public static boolean isSeriesCached = false;
    public static boolean playlistsUpdated = false;
    public static boolean favouritesChanged = false;
    public static boolean refreshRequired = false;
    public static boolean moveToPlaylist = false;
    /**
     * Null until something assigns it.
     */
    public static String moveFromPlaylistId;
}
