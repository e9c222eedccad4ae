/*
 * Keeps series favourites in the series_favourites table, keyed by series id. addFavourite packs
 * its arguments into a Series, and CacheCleaner.toValues turns that Series into the row. Reads and
 * the existence check go through a CacheCleaner's query. The sort preference is read again on
 * every getFavourites call.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import com.dalnonor.evolutionsmarterplayer.models.Series;

import java.util.ArrayList;

/**
 * The series favourites, one row per series id.
 */
public class FavoritesDatabase {
    private final Context context;
    private final DatabaseHelper helper;
    /**
     * Used only to read rows of the favourites table into Series objects.
     */
    private final CacheCleaner seriesStore;

    public FavoritesDatabase(Context context) {
        this.context = context;
        helper = DatabaseHelper.getInstance(context);
        seriesStore = new CacheCleaner(context);
    }

    /**
     * Returns the new row id, or -1 when the series is already a favourite.
     */
    public long addFavourite(int seriesId, String name, String cover, String plot, String cast, String director,
                             String genre, String releaseDate, String lastModified, String rating,
                             String backdropPath, String youtubeTrailer) {
        Series series = new Series();
        series.setSeriesId(seriesId);
        series.setName(name);
        series.setCover(cover);
        series.setPlot(plot);
        series.setCast(cast);
        series.setDirector(director);
        series.setGenre(genre);
        series.setReleaseDate(releaseDate);
        series.setLastModified(lastModified);
        series.setRating(rating);
        series.setBackdropPath(backdropPath);
        series.setYoutubeTrailer(youtubeTrailer);
        // A series id that is already stored breaks the UNIQUE constraint, so insert returns -1
        // and the first row stays.
        return helper.getWritableDatabase().insert(DatabaseHelper.TABLE_SERIES_FAVOURITES, null,
                CacheCleaner.toValues(series));
    }

    /**
     * Returns the number of rows deleted.
     */
    public int removeFavourite(int seriesId) {
        // Returns 0 when the series was not a favourite.
        return helper.getWritableDatabase().delete(DatabaseHelper.TABLE_SERIES_FAVOURITES, "series_id = ?",
                new String[]{String.valueOf(seriesId)});
    }

    public boolean isFavourite(int seriesId) {
        // The id is bound as text, but the column's INTEGER affinity converts "42" to 42 before
        // comparing, so the match still works.
        return !seriesStore.query(DatabaseHelper.TABLE_SERIES_FAVOURITES, "series_id = ?",
                new String[]{String.valueOf(seriesId)}, null, "1").isEmpty();
    }

    /**
     * All series favourites in the stored favourites sort order; "1" puts the latest added first.
     */
    public ArrayList<Series> getFavourites() {
        // Example: a stored sort of "2" gives "name COLLATE NOCASE ASC", and no stored value gives
        // "id ASC", which is the order rows were added.
        return seriesStore.query(DatabaseHelper.TABLE_SERIES_FAVOURITES, null, null,
                DatabaseHelper.orderBy(AppPreferences.getFavouriteSort(context), "id DESC"), null);
    }
}
