/*
 * Robolectric tests cover adding and removing series favourites and the lists that show them. Each
 * test starts from a fresh process and a logged-in dashboard, and opens the favourites database on
 * the dashboard so every tap can be checked against storage. The paths tested are the heart on a
 * featured page, the label and heart on the details screen, and the long-press menus on the Series
 * tab, a category grid and the favourites tab. The favourites list screen is also tested for its
 * sort and pull-to-refresh.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.clickable;
import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.strings;
import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The series favourites jobs: add and remove, and the lists that show them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SeriesFavouritesJobsTest {
    private NewDashboardActivity dashboard;

    @After
    public void settle() {
        SeriesViews.settle();
    }
    /**
     * Opened in startFresh after login, so it reads the same storage the screens write to.
     */
    private FavoritesDatabase favourites;

    @Before
    public void startFresh() throws Exception {
        AppFlow.freshProcess();
        dashboard = AppFlow.loginAndImport();
        favourites = new FavoritesDatabase(dashboard);
    }

    private void longPressAndPick(View root, String tile, String item) {
        // The long-press goes to the clickable view for the tile's text; the settle pass lets the
        // menu appear before an item is picked.
        clickable(text(root, tile)).performLongClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem(item);
    }

    @Test
    public void detailsHeartAndFeaturedHeartAddAndRemoveASeries() {
        ViewPager featured = dashboard.findViewById(R.id.viewPager);
        AppFlow.await(() -> featured.getAdapter() != null && featured.getAdapter().getCount() > 0);
        TextView title = null;
        // Featured pages are stepped through one at a time until Paper Boats shows. Each page gets
        // a settle pass so its views exist before the lookup.
        for (int i = 0; title == null && i < featured.getAdapter().getCount(); i++) {
            featured.setCurrentItem(i, false);
            AppFlow.await(() -> true);
            title = text(featured, "Paper Boats");
        }
        View page = title;
        // Climbs to the pager's direct child so the heart found next belongs to this page, not to
        // another page holding the same ids.
        while (page.getParent() != featured) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.ll_heart_favourite).performClick();
        // 203 is Paper Boats' series id; one tap adds it and flips the label.
        assertTrue(favourites.isFavourite(203));
        assertEquals("Unfavorite", ((TextView) page.findViewById(R.id.tv_favourite)).getText().toString());
        page.findViewById(R.id.ll_heart_favourite).performClick();
        assertFalse(favourites.isFavourite(203));
        // A second tap on the same heart removes it again.
        assertEquals(dashboard.getString(R.string.remove_from_fav), AppFlow.lastToast());

        dashboard.findViewById(R.id.ll_series).performClick();
        View root = dashboard.getWindow().getDecorView();
        // "Kids" appearing shows the Series tab has loaded, so Night Desk's tile can be clicked.
        AppFlow.await(() -> text(root, "Kids") != null);
        clickable(text(root, "Night Desk")).performClick();
        NewSeriesDetailActivity details = Robolectric.buildActivity(NewSeriesDetailActivity.class,
                AppFlow.nextStarted(dashboard)).setup().get();
        assertEquals("Favorite", ((TextView) details.findViewById(R.id.tv_favourite)).getText().toString());
        // Here the label itself adds the favourite, not only the heart.
        details.findViewById(R.id.tv_favourite).performClick();
        assertTrue(favourites.isFavourite(201));
        assertEquals(dashboard.getString(R.string.add_to_fav), AppFlow.lastToast());
        AppFlow.await(() -> true);

        // a favourite opens with the label the heart sets
        NewSeriesDetailActivity again = Robolectric.buildActivity(NewSeriesDetailActivity.class,
                details.getIntent()).setup().get();
        // A details screen built afresh reads the stored favourite and opens with the label the
        // heart would set.
        assertEquals("Unfavorite", ((TextView) again.findViewById(R.id.tv_favourite)).getText().toString());
        AppFlow.await(() -> true);
        again.findViewById(R.id.ll_heart_favourite).performClick();
        assertFalse(favourites.isFavourite(201));
        assertEquals("Favorite", ((TextView) again.findViewById(R.id.tv_favourite)).getText().toString());
    }

    @Test
    public void longPressMenusAddAndRemoveAndTheFavouritesListsShowThem() {
        dashboard.findViewById(R.id.ll_series).performClick();
        View root = dashboard.getWindow().getDecorView();
        AppFlow.await(() -> text(root, "Kids") != null);
        longPressAndPick(root, "Night Desk", "Add to favourites");
        longPressAndPick(root, "Sky Garden", "Add to favourites");
        assertTrue(favourites.isFavourite(201));
        // The genre is stored without the leading space the details label shows.
        assertEquals("Crime, Drama", favourites.getFavourites().get(0).getGenre());

        dashboard.findViewById(R.id.ll_favourites).performClick();
        AppFlow.await(() -> text(root, dashboard.getString(R.string.series_favorites)) != null
                && text(root, "Sky Garden") != null);
        longPressAndPick(root, "Sky Garden", "Remove from favourites");
        assertFalse(favourites.isFavourite(204));
        // Removing from the menu drops the tile without a manual reload.
        AppFlow.await(() -> text(root, "Sky Garden") == null);

        // the grid of a category offers the same menu
        dashboard.findViewById(R.id.ll_series).performClick();
        AppFlow.await(() -> text(root, "Kids") != null);
        // The view right after the "Crime" heading in text order is taken as that category's More
        // link; texts and strings list the views in the same order.
        View more = SeriesViews.texts(root).get(strings(root).indexOf("Crime") + 1);
        more.performClick();
        SeriesSubcategoryActivity grid = Robolectric.buildActivity(SeriesSubcategoryActivity.class,
                AppFlow.nextStarted(dashboard)).setup().get();
        View gridRoot = grid.getWindow().getDecorView();
        AppFlow.await(() -> text(gridRoot, "Cold Files") != null);
        longPressAndPick(gridRoot, "Cold Files", "Add to favourites");
        assertTrue(favourites.isFavourite(202));

        dashboard.findViewById(R.id.ll_favourites).performClick();
        AppFlow.await(() -> text(root, dashboard.getString(R.string.series_favorites)) != null
                && text(root, "Cold Files") != null);
        View favRoot0 = root;
        // The same rule finds the More link of the series favourites section.
        View moreFav = SeriesViews.texts(favRoot0).get(strings(favRoot0).indexOf(dashboard.getString(R.string.series_favorites)) + 1);
        moreFav.performClick();
        Intent list = AppFlow.nextStarted(dashboard);
        FavSeriesSubCatActivity favList = Robolectric.buildActivity(FavSeriesSubCatActivity.class, list).setup().get();
        View favRoot = favList.getWindow().getDecorView();
        AppFlow.await(() -> text(favRoot, "Cold Files") != null && text(favRoot, "Night Desk") != null);
        // Night Desk, favourited first, comes before Cold Files in the default order.
        assertTrue(strings(favRoot).indexOf("Night Desk") < strings(favRoot).indexOf("Cold Files"));

        favList.findViewById(R.id.iv_option).performClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Sort");
        View sortBox = SeriesViews.newestWindow();
        ((RadioButton) sortBox.findViewById(R.id.rb_atoz)).setChecked(true);
        sortBox.findViewById(R.id.btn_save).performClick();
        AppFlow.await(() -> strings(favRoot).indexOf("Cold Files") < strings(favRoot).indexOf("Night Desk"));
        // The list's sort is kept in its own favourites preference, where A to Z is stored as "2".
        assertEquals("2", AppPreferences.getFavouriteSort(favList));

        favourites.removeFavourite(202);
        // Removing a favourite straight from storage shows only after a pull to refresh.
        AppFlow.pullToRefresh(favList.findViewById(R.id.swipeRefreshLayout));
        AppFlow.await(() -> text(favRoot, "Cold Files") == null);
        // The spinner must stop once the reload is done.
        assertFalse(((SwipeRefreshLayout) favList.findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        // a favourite's tile opens its details with the backdrops
        clickable(text(favRoot, "Night Desk")).performClick();
        Intent details = AppFlow.nextStarted(favList);
        // The favourite's tile passes the backdrop address on to the details.
        assertEquals("http://media-portal.example:25461/images/s201-bd1.jpg", details.getStringExtra("back_drop"));
    }
}
