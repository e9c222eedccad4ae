/*
 * Tests browsing movies after a fresh login and import: the Movies tab's category rows, the grid
 * that opens for one category, and the all-movies grid that the dashboard search opens. Each test
 * finds labels by their text through the SeriesViews helpers, then filters them with shown to get
 * the visible names in order. It types into the search field, or picks a sort from the options
 * menu, and waits with AppFlow.await until the list has changed. A tall screen qualifier is set so
 * that every row and tile is laid out and can be found by its text.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.text;
import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.strings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J7, J8, J27, J28: the Movies tab, a category's grid, search and sort. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2400dp")
public class MovieBrowseTest {
    /**
     * The tab's category rows in their default order, with "ALL" first and "UnCategories" last.
     */
    private static final List<String> CATEGORIES = Arrays.asList("ALL", "Action", "Drama", "Comedy", "UnCategories");
    private static final List<String> MOVIES = Arrays.asList("Harbour Run", "Iron Ridge", "Quiet Letters",
            "The Wrong Wedding", "Lost Reel");

    /**
     * Set up again before each test, from a fresh process, so no preference or store carries over
     * between tests.
     */
    private NewDashboardActivity dashboard;

    @Before
    public void logIn() throws Exception {
        AppFlow.freshProcess();
        dashboard = AppFlow.loginAndImport();
    }

    /**
     * Keeps only the texts that appear in names, in the order the view tree gives them, and keeps
     * repeats. A movie shown in two rows is therefore counted twice.
     */
    private static List<String> shown(View root, List<String> names) {
        List<String> out = new ArrayList<>();
        for (String text : strings(root)) {
            if (names.contains(text)) {
                out.add(text);
            }
        }
        return out;
    }

    @Test
    public void moviesTabListsCategoryRowsFiltersThemAndSortsThem() {
        View tab = MovieScreens.moviesTab(dashboard);
        // Movie titles are filtered out here, so the result holds only the category labels.
        assertEquals(CATEGORIES, shown(tab, CATEGORIES));
        // each row holds its category's movies: Action's two, UnCategories' one
        assertEquals(Arrays.asList("ALL", "Harbour Run", "Iron Ridge", "Quiet Letters", "The Wrong Wedding",
                "Lost Reel", "Action", "Harbour Run", "Iron Ridge", "Drama", "Quiet Letters", "Comedy",
                "The Wrong Wedding", "UnCategories", "Lost Reel"),
                shown(tab, concat(CATEGORIES, MOVIES)));

        tab.findViewById(R.id.iv_search).performClick();
        ((EditText) tab.findViewById(R.id.et_searchText)).setText("dr");
        // "dr" matches only "Drama", so the wait ends when "Action" has left the list.
        AppFlow.await(() -> text(tab, "Action") == null);
        assertEquals(Arrays.asList("Drama"), shown(tab, CATEGORIES));
        ((EditText) tab.findViewById(R.id.et_searchText)).setText("zz");
        // A query that matches no category shows the empty message in place of the rows.
        AppFlow.await(() -> text(tab, "No category found") != null);
        ((EditText) tab.findViewById(R.id.et_searchText)).setText("");
        // Clearing the query brings back every row.
        AppFlow.await(() -> text(tab, "Action") != null);
        tab.findViewById(R.id.iv_cancel).performClick();
        AppFlow.await(() -> true);

        tab.findViewById(R.id.iv_option).performClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Sort");
        // On the tab the sort choices open in a popup window, read from the latest one. The grid's
        // sort in the next test opens in a dialog instead.
        View sort = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        text(sort, "Z to A").performClick();
        sort.findViewById(R.id.btn_save).performClick();
        AppFlow.await(() -> shown(tab, CATEGORIES).get(0).equals("UnCategories"));
        // Z to A puts "UnCategories" first and ends on "Action" then "ALL".
        assertEquals(Arrays.asList("UnCategories", "Drama", "Comedy", "Action", "ALL"), shown(tab, CATEGORIES));
        // The chosen sort is saved in preferences as "3".
        assertEquals("3", AppPreferences.getMovieSort(dashboard));
    }

    @Test
    public void moreOpensTheCategoryGridWhichSearchesAndSorts() {
        View tab = MovieScreens.moviesTab(dashboard);
        View actionRow = text(tab, "Action");
        // Climbs up from the "Action" label until it reaches the row view that holds this row's
        // "more" link.
        while (actionRow.findViewById(R.id.tv_more) == null) {
            actionRow = (View) actionRow.getParent();
        }
        actionRow.findViewById(R.id.tv_more).performClick();
        // The click only builds an Intent. The test then starts the grid from that Intent itself.
        Intent more = AppFlow.nextStarted(dashboard);
        // The grid shows only the Action category's two movies.
        MovieSubcategoryActivity grid = Robolectric.buildActivity(MovieSubcategoryActivity.class, more).setup().get();
        View root = grid.getWindow().getDecorView();
        AppFlow.await(() -> text(root, "Iron Ridge") != null);
        assertEquals(Arrays.asList("Harbour Run", "Iron Ridge"), shown(root, MOVIES));

        grid.findViewById(R.id.iv_search).performClick();
        AppFlow.await(() -> true);
        ((EditText) grid.findViewById(R.id.et_searchText)).setText("IRON");
        AppFlow.await(() -> text(root, "Harbour Run") == null);
        assertEquals(Arrays.asList("Iron Ridge"), shown(root, MOVIES));
        // a new query of the same length searches every movie again
        ((EditText) grid.findViewById(R.id.et_searchText)).setText("HARB");
        AppFlow.await(() -> text(root, "Iron Ridge") == null);
        assertEquals(Arrays.asList("Harbour Run"), shown(root, MOVIES));
        grid.findViewById(R.id.iv_cancel).performClick();
        // Cancel clears the search and shows both Action movies again.
        AppFlow.await(() -> text(root, "Iron Ridge") != null);
        assertEquals(Arrays.asList("Harbour Run", "Iron Ridge"), shown(root, MOVIES));

        grid.findViewById(R.id.iv_option).performClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Sort");
        // In the grid the sort choices open in a dialog, not in a popup window.
        View sort = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        text(sort, "Z to A").performClick();
        sort.findViewById(R.id.btn_save).performClick();
        AppFlow.await(() -> shown(root, MOVIES).get(0).equals("Iron Ridge"));
        assertEquals(Arrays.asList("Iron Ridge", "Harbour Run"), shown(root, MOVIES));
    }

    @Test
    public void dashboardSearchOpensAllMoviesInSearchModeAndShowsTheEmptyState() {
        // Movie 106 is saved with a category but no name. The grid must still list the five named
        // movies, and searching must not fail on the missing name.
        LiveStream nameless = new LiveStream(); // a panel may list a movie without a name
        nameless.setStreamId(106);
        nameless.setCategoryId("12");
        new MovieRepository(dashboard).saveStreams(new ArrayList<>(Arrays.asList(nameless)));
        // Switches the dashboard to the Movies section first, since the search button opens the
        // movie grid from there.
        dashboard.findViewById(R.id.ll_movie).performClick();
        AppFlow.await(() -> true);
        dashboard.findViewById(R.id.ll_main_search).performClick();
        Intent search = AppFlow.nextStarted(dashboard);
        MovieSubcategoryActivity grid = Robolectric.buildActivity(MovieSubcategoryActivity.class, search).setup().get();
        View root = grid.getWindow().getDecorView();
        AppFlow.await(() -> text(root, "Lost Reel") != null);
        // The grid opens with its search field already visible, that is, in search mode.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.et_searchText).getVisibility());
        // All five named movies are shown, across categories, in the order of the MOVIES list.
        assertEquals(MOVIES, shown(root, MOVIES));

        ((EditText) grid.findViewById(R.id.et_searchText)).setText("lost");
        AppFlow.await(() -> text(root, "Harbour Run") == null);
        assertEquals(Arrays.asList("Lost Reel"), shown(root, MOVIES));
        ((EditText) grid.findViewById(R.id.et_searchText)).setText("no such film");
        // When no title matches, the grid shows its no-data view with the "No movies found" text.
        AppFlow.await(() -> grid.findViewById(R.id.ll_no_data_found).getVisibility() == View.VISIBLE);
        assertNotNull(text(root, "No movies found"));
        assertNull(text(root, "Lost Reel"));
    }

    /**
     * Copies into a new list first, because Arrays.asList lists are fixed-size and addAll on
     * CATEGORIES would throw UnsupportedOperationException.
     */
    private static List<String> concat(List<String> a, List<String> b) {
        List<String> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }
}
