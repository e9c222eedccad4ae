/*
 * Robolectric tests that log in and import before each case, then toggle a movie's favourite state
 * through the featured pager's heart, the details screen's heart and the Movies tab long-press
 * menu, checking that each control's label or toast agrees with what the others set. The second
 * case fills the Favourites tab through the menu and opens its More grid as a separate activity
 * while the dashboard is paused. It then removes items from both and checks that the tab updates
 * on resume and shows its empty text after the last removal. The only shared state is the
 * dashboard field, which the @Before method sets again for every test.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J13, J15: movie favourites added and removed from each control, and the Favourites tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2400dp")
public class MovieFavouritesTest {
    /**
     * These are the long-press menu titles; which of the two the menu offers shows the movie's
     * stored favourite state.
     */
    private static final String ADD = "Add to favourites";
    private static final String REMOVE = "Remove from favourites";

    private NewDashboardActivity dashboard;

    /**
     * Runs before each test, so every case starts from a fresh login and import; the tests rely on
     * imported titles such as "Quiet Letters" and "Harbour Run".
     */
    @Before
    public void logIn() throws Exception {
        AppFlow.freshProcess();
        dashboard = AppFlow.loginAndImport();
    }

    /**
     * Passing a page or a window's decor view as root keeps the lookup inside that screen, since
     * neighbouring pages and other screens carry the same id.
     */
    private static String favouriteLabel(View root) {
        return ((TextView) root.findViewById(R.id.tv_favourite)).getText().toString();
    }

    /**
     * The menu must offer expectedEntry and lack absentEntry before expectedEntry is picked, so
     * each call also checks the current state; for example, REMOVE present with ADD absent means
     * the movie is already a favourite.
     */
    private void longPressOnMoviesTab(String name, String expectedEntry, String absentEntry) {
        MovieScreens.longPress(MovieScreens.moviesTab(dashboard), name);
        assertTrue(SeriesViews.menuTitles().contains(expectedEntry));
        assertFalse(SeriesViews.menuTitles().contains(absentEntry));
        SeriesViews.pickMenuItem(expectedEntry);
    }

    @Test
    public void theDetailsHeartTheFeaturedHeartAndTheLongPressMenuToggleAFavourite() {
        ViewPager featured = dashboard.findViewById(R.id.viewPager);
        // Waits for both an adapter and a page showing the title, because text() on the pager
        // returns null until that page exists.
        AppFlow.await(() -> featured.getAdapter() != null && text(featured, "Quiet Letters") != null);
        View page = text(featured, "Quiet Letters");
        // Climbs from the title to the pager's direct child, the page itself, so the heart found
        // below belongs to this movie and not to a neighbouring page with the same ids.
        while (page.getParent() != featured) {
            page = (View) page.getParent();
        }
        assertEquals("Favorite", favouriteLabel(page));
        page.findViewById(R.id.ll_heart_favourite).performClick();
        assertEquals("Unfavorite", favouriteLabel(page));
        page.findViewById(R.id.ll_heart_favourite).performClick();
        assertEquals("Favorite", favouriteLabel(page));
        // This third click leaves the movie a favourite, so the Movies tab menu must offer Remove
        // and not Add, and picking it shows the removal toast.
        page.findViewById(R.id.ll_heart_favourite).performClick();
        longPressOnMoviesTab("Quiet Letters", REMOVE, ADD);
        assertEquals("Removed from favorites", AppFlow.lastToast());

        // Harbour Run starts unfavourited here, since only Quiet Letters was changed above.
        MovieDetailActivity details = MovieDetailJobsTest.openFromMoviesTab(dashboard, "Harbour Run");
        assertEquals("Favorite", favouriteLabel(details.getWindow().getDecorView()));
        details.findViewById(R.id.ll_heart_favourite).performClick();
        assertEquals("Unfavorite", favouriteLabel(details.getWindow().getDecorView()));
        // The details heart made it a favourite, so the menu offers Remove; the next call then
        // expects Add, which proves the removal was stored.
        longPressOnMoviesTab("Harbour Run", REMOVE, ADD);
        longPressOnMoviesTab("Harbour Run", ADD, REMOVE);
        assertEquals("Added to favorites", AppFlow.lastToast());
        // A newly opened details screen must read back the favourite that the menu re-added, and
        // its heart then clears it again.
        MovieDetailActivity again = MovieDetailJobsTest.openFromMoviesTab(dashboard, "Harbour Run");
        assertEquals("Unfavorite", favouriteLabel(again.getWindow().getDecorView()));
        again.findViewById(R.id.ll_heart_favourite).performClick();
        assertEquals("Favorite", favouriteLabel(again.getWindow().getDecorView()));
    }

    @Test
    public void theFavouritesTabAndItsMoreScreenListThemAndRemovingTheLastUpdatesTheRows() {
        // Both movies start unfavourited, so the menu must offer Add for each.
        longPressOnMoviesTab("Iron Ridge", ADD, REMOVE);
        longPressOnMoviesTab("Lost Reel", ADD, REMOVE);

        dashboard.findViewById(R.id.ll_favourites).performClick();
        // After the tab switch the shared container holds the Favourites tab, and "Movies
        // Favorites" is the header of its movie row.
        View tab = dashboard.findViewById(R.id.container);
        MovieScreens.await(tab, "Movies Favorites");
        assertNotNull(text(tab, "Iron Ridge"));
        assertNotNull(text(tab, "Lost Reel"));
        // Harbour Run was never added in this test, so it must not be listed.
        assertNull(text(tab, "Harbour Run"));

        View row = text(tab, "Movies Favorites");
        // Climbs from the header text to the first ancestor that holds a More link, which is the
        // row the header belongs to.
        while (row.findViewById(R.id.tv_more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_more).performClick();
        Intent more = AppFlow.nextStarted(dashboard);
        FavMoviesubCatActivity grid = Robolectric.buildActivity(FavMoviesubCatActivity.class, more).setup().get();
        // The dashboard is paused while the grid is in front, so the later resume is what must
        // make the tab drop the item removed in the grid.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(dashboard);
        View root = grid.getWindow().getDecorView();
        AppFlow.await(() -> text(root, "Lost Reel") != null);
        assertNotNull(text(root, "Iron Ridge"));

        // removed in the grid: the tab shows the change when it is back in front
        MovieScreens.longPress(root, "Iron Ridge");
        SeriesViews.pickMenuItem(REMOVE);
        AppFlow.await(() -> text(root, "Iron Ridge") == null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dashboard);
        AppFlow.await(() -> text(tab, "Iron Ridge") == null);
        // With one favourite left, the row and its header stay.
        assertNotNull(text(tab, "Movies Favorites"));
        MovieScreens.longPress(tab, "Lost Reel");
        SeriesViews.pickMenuItem(REMOVE);
        // Removing the last favourite drops the whole row and leaves the empty-list text.
        AppFlow.await(() -> text(tab, "Movies Favorites") == null);
        assertNotNull(text(tab, "No favourites found"));
    }
}
