package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.fragments.FavMovieSeriesCatFragment;
import com.dalnonor.evolutionsmarterplayer.fragments.HomeFragment;
import com.dalnonor.evolutionsmarterplayer.fragments.MovieCatFragment;
import com.dalnonor.evolutionsmarterplayer.fragments.PlaylistsFragment;
import com.dalnonor.evolutionsmarterplayer.fragments.SeriesCatFragment;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager2;
import com.dalnonor.evolutionsmarterplayer.utils.cache.ContentCache;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import panel.StandInPanel;

/** Home (J6), refresh (J4), the dashboard's sections and drawer, account info (J29) and log out (J31). */
@RunWith(RobolectricTestRunner.class)
public class DashboardFlowTest {
    /**
     * The application context, so the stores built here read what the screens wrote during the
     * test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restorePanel() throws Exception {
        // Runs whether the test passed or failed, because tests add entries to StandInPanel.data()
        // and move the dashboard off home.
        StandInPanel.reload();
        // A test that ends on another tab would otherwise leave the static section there; 5 is
        // home in AppConstants' numbering.
        AppConstants.currentSection = 5;
    }

    private static Fragment section(NewDashboardActivity dashboard) {
        // The condition is already true, so await only idles the looper once, letting pending
        // fragment transactions commit before the container is read.
        AppFlow.await(() -> true);
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static NewDashboardActivity click(NewDashboardActivity dashboard, int id) {
        // Unlike AppFlow.click it returns the dashboard, so calls chain as
        // section(click(dashboard, id)).
        dashboard.findViewById(id).performClick();
        AppFlow.await(() -> true);
        return dashboard;
    }

    private static List<String> names(List<? extends Object> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Anything that is not a LiveStream is cast to Series, so a list holding another type
            // throws ClassCastException.
            names.add(item instanceof LiveStream ? ((LiveStream) item).getName() : ((Series) item).getName());
        }
        return names;
    }

    private static JsonObject addToPanel(String kind, String idKey, int id, String name) {
        // Copies the entry at index 1, so the panel array needs at least two entries; deepCopy
        // keeps the original untouched while the copy gets its new id and name and keeps every
        // other field, such as its category.
        JsonObject item = StandInPanel.data().getAsJsonArray(kind).get(1).getAsJsonObject().deepCopy();
        item.addProperty(idKey, id);
        item.addProperty("name", name);
        StandInPanel.data().getAsJsonArray(kind).add(item);
        return item;
    }

    /** A new series category on the panel, "Coast", holding one new series. */
    private static void addSeriesCategoryToPanel(int seriesId, String name) {
        JsonObject category = new JsonObject();
        // The same id "22" goes on the new category and on the series, so the series lists under
        // "Coast" while its own name is what later checks look for in the stored series.
        category.addProperty("category_id", "22");
        category.addProperty("category_name", "Coast");
        StandInPanel.data().getAsJsonArray("series_categories").add(category);
        addToPanel("series", "series_id", seriesId, name).addProperty("category_id", "22");
    }

    /** Shows the Series tab and waits for its rows (the tab keeps its categories in memory). */
    private static View seriesTab(NewDashboardActivity dashboard, String row) {
        View tab = section(click(dashboard, R.id.ll_series)).getView();
        MovieScreens.await(tab, row);
        return tab;
    }

    @Test
    public void homeShowsTheFeaturedPagerAndRecentRowsAndItsPageControlsWork() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        assertTrue(section(dashboard) instanceof HomeFragment);
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        // The pager fills only after the featured items load, so the test waits for both an
        // adapter and at least one laid-out page.
        AppFlow.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((RecyclerView) dashboard.findViewById(R.id.recycler_view_recent_movie)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) dashboard.findViewById(R.id.recycler_view_recent_series)).getAdapter().getItemCount() > 0);

        // ViewPager keeps only nearby pages as children, and child order need not match page
        // order, so the page is found by its title; if "Harbour Run" is not among them, page stays
        // null and the clicks below throw.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("Harbour Run".contentEquals(((TextView) pager.getChildAt(i).findViewById(R.id.tv_movie_name)).getText())) {
                page = pager.getChildAt(i);
            }
        }
        AppFlow.click(page.findViewById(R.id.ll_info));
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), details.getComponent().getClassName());
        // 101 is the stream id the panel gives "Harbour Run"; the favourites check below uses the
        // same id.
        assertEquals(101, details.getIntExtra("streamId", 0));

        // The heart both stores the favourite and switches the label to the unfavourite text, so
        // the test checks the store and the view.
        AppFlow.click(page.findViewById(R.id.ll_heart_favourite));
        assertTrue(new FavouriteStore(context).isFavourite(101));
        assertEquals(context.getString(R.string.unfavorite), ((TextView) page.findViewById(R.id.tv_favourite)).getText().toString());

        // The add-to-playlist control opens a dialog that carries the playlist list.
        AppFlow.click(page.findViewById(R.id.ll_add_playlist));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(popup.findViewById(R.id.playlist_recyclerView) != null);
    }

    @Test
    public void bottomTabsAndDrawerEntriesSwitchSectionsAndScreensReturnOnTheirTab() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        // Each bottom tab (ll_*) and drawer entry (tv_nav_*) must land on its fragment class;
        // click idles so the swap has finished when section reads it.
        assertTrue(section(click(dashboard, R.id.ll_movie)) instanceof MovieCatFragment);
        assertTrue(section(click(dashboard, R.id.ll_series)) instanceof SeriesCatFragment);
        assertTrue(section(click(dashboard, R.id.ll_favourites)) instanceof FavMovieSeriesCatFragment);
        assertTrue(section(click(dashboard, R.id.ll_playlist)) instanceof PlaylistsFragment);
        assertTrue(section(click(dashboard, R.id.ll_home)) instanceof HomeFragment);
        assertTrue(section(click(dashboard, R.id.tv_nav_movie)) instanceof MovieCatFragment);
        assertTrue(section(click(dashboard, R.id.tv_nav_series)) instanceof SeriesCatFragment);
        assertTrue(section(click(dashboard, R.id.tv_nav_home)) instanceof HomeFragment);

        // A sub-screen is built directly with the extras it reads; its Series tab starts the
        // dashboard again, and that new dashboard must open the series section rather than home.
        Intent category = new Intent(context, MovieSubcategoryActivity.class);
        category.putExtra("CategeoryId", "10");
        category.putExtra("categoryName", "Action");
        Activity movies = Robolectric.buildActivity(MovieSubcategoryActivity.class, category).setup().get();
        AppFlow.click(movies.findViewById(R.id.ll_series));
        Intent back = shadowOf(movies).getNextStartedActivity();
        assertEquals(NewDashboardActivity.class.getName(), back.getComponent().getClassName());
        NewDashboardActivity onSeries = Robolectric.buildActivity(NewDashboardActivity.class, back).setup().get();
        assertTrue(section(onSeries) instanceof SeriesCatFragment);
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void drawerRefreshClearsTheStoresAndImportsThePanelsNewData() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        // Opening Series first fills the category list the tab keeps in memory, so "Coast" showing
        // after the refresh proves the refresh made the tab read its categories again.
        seriesTab(dashboard, "Kids");
        addToPanel("movies", "stream_id", 106, "Late Arrival");
        addSeriesCategoryToPanel(205, "Low Tide");
        // The drawer's refresh entry asks first; confirming starts the import with REFRESH_ALL,
        // which importFrom then runs through to the new dashboard.
        click(dashboard, R.id.tv_refesh_movie);
        AppFlow.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent refresh = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AppConstants.REFRESH_ALL, refresh.getAction());
        dashboard = AppFlow.importFrom(refresh);
        assertTrue(names(new MovieRepository(context).getStreams()).contains("Late Arrival"));
        // Exact counts, not just the new name, check that the refresh replaced the stored rows:
        // old rows kept alongside the new ones would push the totals higher.
        assertEquals(6, new MovieRepository(context).getStreams().size());
        assertEquals(5, new CacheCleaner(context).getSeries().size());
        seriesTab(dashboard, "Coast");
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void pullToRefreshOnTheMoviesAndSeriesTabsImportsThePanelsNewData() throws Exception {
        // Pull-to-refresh on Movies must import the new movie and bring the dashboard back on the
        // Movies section, not home.
        NewDashboardActivity dashboard = click(AppFlow.loginAndImport(), R.id.ll_movie);
        addToPanel("movies", "stream_id", 106, "Late Arrival");
        AppFlow.pullToRefresh(section(dashboard).getView().findViewById(R.id.swipeRefreshLayout));
        dashboard = AppFlow.importFrom(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(names(new MovieRepository(context).getStreams()).contains("Late Arrival"));
        assertTrue(section(dashboard) instanceof MovieCatFragment);

        seriesTab(dashboard, "Kids");
        // The series tab was opened first, so its categories are in memory before the panel gains
        // "Coast".
        addSeriesCategoryToPanel(205, "Low Tide");
        AppFlow.pullToRefresh(section(dashboard).getView().findViewById(R.id.swipeRefreshLayout));
        dashboard = AppFlow.importFrom(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(names(new CacheCleaner(context).getSeries()).contains("Low Tide"));
        // The series refresh must leave the six stored movies as the movie refresh left them.
        assertEquals(6, new MovieRepository(context).getStreams().size());
        assertTrue(section(dashboard) instanceof SeriesCatFragment);
        // "Coast" showing proves the series tab read its categories again after the import.
        MovieScreens.await(section(dashboard).getView(), "Coast");
    }

    @Test
    public void accountInfoShowsTheAccountAsStoredAtLogin() throws Exception {
        // Started early so the account can get an expiry before the login stores it; typeLogin
        // starts the panel again.
        StandInPanel.start();
        // exp_date is a Unix time in seconds, held as a string; the account screen formats it with
        // the pattern checked below.
        StandInPanel.data().getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("exp_date", "2524608000");
        NewDashboardActivity dashboard = click(AppFlow.loginAndImport(), R.id.tv_account_info);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        Activity account = Robolectric.buildActivity(AccountInfoActivity.class, next).setup().get();
        SimpleDateFormat format = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
        // Every field is read from what the login stored, not from the panel at the time the
        // screen opens.
        assertEquals("viewer", text(account, R.id.tv_username));
        assertEquals("Active", text(account, R.id.tv_account_status));
        assertEquals("January 1, 2050", text(account, R.id.tv_expriy));
        assertEquals("0", text(account, R.id.tv_active_connection));
        assertEquals("2", text(account, R.id.tv_max_connection));
        assertEquals("0", text(account, R.id.tv_istrail));
        // The expected creation date is formatted with the test's own formatter from the panel's
        // Unix seconds, multiplied by 1000 to get the milliseconds Date takes.
        assertEquals(format.format(new Date(1704067200L * 1000)), text(account, R.id.tv_created_at));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Shows the Movies tab and Home, which keep their lists in memory, then the tab. */
    private static NewDashboardActivity showLists(NewDashboardActivity dashboard, int tab) {
        // Visiting Movies and then Home fills CacheManager2's categories and ContentCache's
        // featured items, so the logout checks prove that logout clears them, not that they were
        // never filled.
        click(dashboard, R.id.ll_movie);
        AppFlow.await(() -> CacheManager2.getInstance().getMovieCategories() != null);
        click(dashboard, R.id.ll_home);
        AppFlow.await(() -> ContentCache.getInstance().getFeaturedItems() != null);
        return click(dashboard, tab);
    }

    private void assertLoggedOut(Activity from) {
        // Logout must store "no" as the login status and start the login screen.
        assertEquals("no", AppPreferences.getLoginStatus(context));
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // the next login opens Home, with none of these lists
        assertEquals(5, AppConstants.currentSection);
        assertNull(ContentCache.getInstance().getFeaturedItems());
        assertNull(CacheManager2.getInstance().getMovieCategories());
        // Sets the flag back to "yes" so the next logout path starts from a logged-in state; the
        // same dashboard object is reused for every path.
        AppPreferences.setLoggedIn("yes", context);
    }

    @Test
    public void everyLogoutPathGoesToLoginWithTheFlagCleared() throws Exception {
        // First path: the drawer's logout, confirmed in its dialog.
        NewDashboardActivity dashboard = click(showLists(AppFlow.loginAndImport(), R.id.ll_movie), R.id.tv_logout);
        AppFlow.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertLoggedOut(dashboard);

        // Second and third paths: the options menu of the Movies and Series tabs, picked by its
        // "Logout" title; no dialog is confirmed on these paths.
        for (int tab : new int[]{R.id.ll_movie, R.id.ll_series}) {
            showLists(dashboard, tab);
            AppFlow.click(section(dashboard).getView().findViewById(R.id.iv_option));
            SeriesViews.pickMenuItem("Logout");
            assertLoggedOut(dashboard);
        }

        // Last path: the account info screen's own logout button, confirmed like the drawer's.
        click(showLists(dashboard, R.id.ll_series), R.id.tv_account_info);
        Activity account = Robolectric.buildActivity(AccountInfoActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        AppFlow.click(account.findViewById(R.id.tv_logout));
        AppFlow.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertLoggedOut(account);
    }
}
