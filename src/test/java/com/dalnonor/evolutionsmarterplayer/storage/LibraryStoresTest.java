/*
 * Saves a small set of movies and series with categories, then reads them back by category as the
 * category screens do, checking the special ids -1 for all items and -2 for those without a known
 * category, and how each stored sort preference reorders the result. The helpers build the model
 * objects and reduce lists to names so orders compare as plain lists.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The imported movie and series lists by category, as the category screens read them, and the
 * sort orders the dashboard and the list screens store.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryStoresTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a movie stream with only the fields the category and sort reads use; added is the
     * value sort 1 compares, highest first.
     */
    private static LiveStream movie(String name, int id, String categoryId, String added) {
        LiveStream movie = new LiveStream();
        movie.setName(name);
        movie.setStreamId(id);
        movie.setStreamType("movie");
        movie.setCategoryId(categoryId);
        movie.setAdded(added);
        return movie;
    }

    private static Series series(String name, int id, String categoryId, String lastModified) {
        Series series = new Series();
        series.setName(name);
        series.setSeriesId(id);
        series.setCategoryId(categoryId);
        series.setLastModified(lastModified);
        return series;
    }

    private static List<String> movieNames(List<LiveStream> movies) {
        List<String> names = new ArrayList<>();
        for (LiveStream movie : movies) names.add(movie.getName());
        return names;
    }

    private static List<String> seriesNames(List<Series> list) {
        List<String> names = new ArrayList<>();
        for (Series series : list) names.add(series.getName());
        return names;
    }

    @Test
    public void moviesByCategoryAllUncategorisedAndSorted() {
        MovieRepository repository = new MovieRepository(context);
        LiveCategory action = new LiveCategory();
        action.setCategoryId("1");
        action.setCategoryName("Action");
        repository.saveCategories(Arrays.asList(action));
        // Added values 100, 300, 200 and 50 are distinct, so each sort has one result; Cars has an
        // empty category and Dune one (99) with no saved category.
        repository.saveStreams(new ArrayList<>(Arrays.asList(
                movie("Brave", 10, "1", "100"),
                movie("Alien", 11, "1", "300"),
                movie("Cars", 12, "", "200"),
                movie("Dune", 13, "99", "50"))));

        assertEquals(Arrays.asList("Brave", "Alien"), movieNames(repository.getMoviesByCategory("1")));
        // Before any sort is set here the lists keep the saved order; -1 returns all four, -2 the
        // two whose category is empty or not among the saved ones.
        assertEquals(Arrays.asList("Brave", "Alien", "Cars", "Dune"), movieNames(repository.getMoviesByCategory("-1")));
        assertEquals(Arrays.asList("Cars", "Dune"), movieNames(repository.getMoviesByCategory("-2")));
        assertEquals(2, repository.getMovieCountByCategory("-2"));
        // The uncategorised list holds full stream objects, not just names: its second entry is
        // Dune, with id 13.
        assertEquals(13, repository.getMoviesByCategory("-2").get(1).getStreamId().intValue());

        AppPreferences.setMovieSort("1", context);
        // Sort 1 orders by added, highest first: Alien 300, Cars 200, Brave 100, Dune 50.
        assertEquals(Arrays.asList("Alien", "Cars", "Brave", "Dune"), movieNames(repository.getMoviesByCategory("-1")));
        AppPreferences.setMovieSort("2", context);
        // Sort 2 is by name A to Z and sort 3 by name Z to A, shown on one category and on all
        // items.
        assertEquals(Arrays.asList("Alien", "Brave"), movieNames(repository.getMoviesByCategory("1")));
        AppPreferences.setMovieSort("3", context);
        assertEquals(Arrays.asList("Dune", "Cars", "Brave", "Alien"), movieNames(repository.getMoviesByCategory("-1")));

        repository.clear();
        assertTrue(repository.getStreams().isEmpty());
        assertTrue(repository.getMovieCategories().isEmpty());
    }

    @Test
    public void seriesByCategoryAllUncategorisedAndSorted() {
        CacheCleaner store = new CacheCleaner(context);
        VodCategory drama = new VodCategory();
        drama.setCategoryId("5");
        drama.setCategoryName("Drama");
        store.saveCategories(new ArrayList<>(Arrays.asList(drama)));
        // saveSeries must return a positive number here; Heroes has a null category rather than an
        // empty string, so -2 is checked with null too.
        assertTrue(store.saveSeries(new ArrayList<>(Arrays.asList(
                series("Lost", 1, "5", "10"),
                series("Fargo", 2, "5", "30"),
                series("Heroes", 3, null, "40")))) > 0);

        assertEquals(Arrays.asList("Lost", "Fargo"), seriesNames(store.getSeriesByCategory("5")));
        assertEquals(Arrays.asList("Heroes"), seriesNames(store.getSeriesByCategory("-2")));
        // The count uses the same -2 rule, so only Heroes is counted.
        assertEquals(1, store.getSeriesCount("-2"));

        AppPreferences.setSeriesSort("2", context);
        // For series, sort 2 is name A to Z and sort 1 is last modified, highest first: Heroes 40,
        // Fargo 30, Lost 10.
        assertEquals(Arrays.asList("Fargo", "Heroes", "Lost"), seriesNames(store.getSeriesByCategory("-1")));
        AppPreferences.setSeriesSort("1", context);
        assertEquals(Arrays.asList("Heroes", "Fargo", "Lost"), seriesNames(store.getSeriesByCategory("-1")));
        AppPreferences.setSeriesSort("3", context);
        // Sort 3 is name Z to A, so Lost comes before Fargo.
        assertEquals(Arrays.asList("Lost", "Fargo"), seriesNames(store.getSeriesByCategory("5")));
    }
}
