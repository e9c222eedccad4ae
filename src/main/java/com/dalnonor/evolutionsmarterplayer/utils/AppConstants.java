package com.dalnonor.evolutionsmarterplayer.utils;

/**
 * Shared constants and the static flags screens use to signal each other. Names that callers use
 * for the same thing carry the same value.
 */
public class AppConstants {
    /**
     * Intent actions. Splash starts the import silently; each refresh action is sent, checked in
     * AppUtils.logoutAndImport and again in ImportActivity under three names with one value.
     */
    public static final String ACTION_IMPORT = "import";
    public static final String ACTION_SILENT_UPDATE = ACTION_IMPORT;
    public static final String REFRESH_MOVIES = "refresh_movies";
    public static final String ACTION_UPDATE_MOVIES = REFRESH_MOVIES;
    public static final String ACTION_ONLY_MOVIES = REFRESH_MOVIES;
    public static final String REFRESH_SERIES = "refresh_series";
    public static final String ACTION_CLEAR_CACHE = REFRESH_SERIES;
    public static final String ACTION_ONLY_SERIES = REFRESH_SERIES;
    public static final String refreshTag = "refresh_all";
    public static final String importUrl = refreshTag;
    public static final String searchAction = "search";
    public static final String moviesAction = searchAction;
    public static final String seriesAction = searchAction;

    /**
     * Stream types, as stored with featured and playlist items and as the "type" extra of the
     * players.
     */
    public static final String STREAM_TYPE_MOVIE = "movie";
    public static final String STREAM_TYPE_SERIES = "series";
    public static final String TYPE_MOVIE = STREAM_TYPE_MOVIE;
    public static final String noDetailsStreamType = STREAM_TYPE_MOVIE;
    public static final String playbackType = STREAM_TYPE_MOVIE;
    public static final String PLAYBACK_OPTION = STREAM_TYPE_MOVIE;
    public static final String liveExtension = STREAM_TYPE_MOVIE;
    public static final String MOVIE_PLAYER_SOURCE = STREAM_TYPE_MOVIE;
    /**
     * The movie type: the playlist items a movie detail screen relates to, and its player type.
     */
    public static final String loginUser = STREAM_TYPE_MOVIE;
    public static final String SERIES_STREAM_TYPE = STREAM_TYPE_SERIES;
    public static final String SERIES_PLAYER_TYPE = STREAM_TYPE_SERIES;
    public static final String playerType = STREAM_TYPE_SERIES;

    /**
     * Which list a CategoryMovieAdapter shows; only the favourites list drops an unfavourited row.
     */
    public static final String MOVIE_CATEGORY_SCREEN = "category";
    public static final String favouritesCategory = "favourites";
    public static final String defaultCategory = MOVIE_CATEGORY_SCREEN;
    public static final String allCategories = "all";

    /**
     * The dashboard section: 1 movies, 2 series, 3 favourites, 4 playlists, 5 home.
     */
    public static int currentSection = 5;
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
    public static String moveFromPlaylistId;
}
