/*
 * Tests logging in and the import that follows it, driving the app through AppFlow on Robolectric
 * and checking the preferences and stores that the login and import fill. A good login with an
 * active account has to end on the dashboard with the account saved, the five import steps marked
 * done, and the featured items built. A wrong password, an inactive account or an empty field has
 * to leave the user on the login screen with login status "no". One test edits the panel data, so
 * an @After hook reloads it to keep the other tests from seeing the edit.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.storage.AccountPrefs;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.DataWriter;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

import panel.StandInPanel;

/** Log in (J2) and the import it starts (J3). */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Robolectric's application context, shared by the preference and store readers the assertions
     * call.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void activeAccountReachesTheDashboardThroughTheImport() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        assertNotNull(dashboard);
        assertEquals("yes", AppPreferences.getLoginStatus(context));
        assertEquals("viewer", AccountPrefs.getUsername(context));
        assertEquals("http://media-portal.example:25461/", AccountPrefs.getServerUrl(context));
    }

    @Test
    public void importRunsTheFiveStepsIntoTheStoresAndBuildsTheFeaturedItems() throws Exception {
        AppFlow.loginAndImport();
        // The counts (3 movie categories, 5 movies, 2 series categories, 4 series) match the panel
        // data that the import read.
        assertEquals(3, new MovieRepository(context).getMovieCategories().size());
        assertEquals(5, new MovieRepository(context).getStreams().size());
        assertEquals(2, new CacheCleaner(context).getAllSeriesCategories().size());
        assertEquals(4, new CacheCleaner(context).getSeries().size());
        // A TreeSet is used so the check ignores the order in which the featured items are stored.
        // Each key joins the type and the id, so "movie" and 101 give "movie101".
        Set<String> featured = new TreeSet<>();
        for (SeriesInfo item : new DataWriter(context).loadFeaturedItems()) {
            featured.add(item.getStreamType() + item.getMovieSeriesId());
        }
        assertEquals(new TreeSet<>(java.util.Arrays.asList("movie101", "movie103", "series201", "series203")), featured);
        // All five step statuses must read "1" after a full import: VOD categories, VOD streams,
        // series categories, series and details.
        for (String status : new String[]{AppPreferences.getVodCategoriesStatus(context), AppPreferences.getVodStreamsStatus(context),
                AppPreferences.getSeriesCategoriesStatus(context), AppPreferences.getSeriesStatus(context), AppPreferences.getDetailsStatus(context)}) {
            assertEquals("1", status);
        }
        assertEquals("Movies and Series updated successfully", AppFlow.lastToast());
    }

    @Test
    public void importJoinsBackdropsThatThePanelGivesAsAnObject() throws Exception {
        StandInPanel.start();
        JsonObject backdrops = new JsonObject();
        backdrops.addProperty("1", "http://media-portal.example:25461/images/x-a.jpg");
        backdrops.addProperty("2", "http://media-portal.example:25461/images/x-b.jpg");
        // The first movie's info and the first series both get backdrop_path as a JSON object
        // keyed "1" and "2" instead of a plain string.
        StandInPanel.data().getAsJsonArray("movies").get(0).getAsJsonObject().getAsJsonObject("info")
                .add("backdrop_path", backdrops);
        StandInPanel.data().getAsJsonArray("series").get(0).getAsJsonObject().add("backdrop_path", backdrops);
        AppFlow.loginAndImport();
        // The import is expected to join the object's values with a comma, in key order.
        String joined = "http://media-portal.example:25461/images/x-a.jpg,http://media-portal.example:25461/images/x-b.jpg";
        String featured = null;
        for (SeriesInfo item : new DataWriter(context).loadFeaturedItems()) {
            if (item.getMovieSeriesId() == 101) {
                featured = item.getBackdropPath();
            }
        }
        assertEquals(joined, featured);
        // The same joined string must reach the series store, read back through category "20".
        assertEquals(joined, new CacheCleaner(context).getSeriesByCategory("20").get(0).getBackdropPath());
    }

    /**
     * Reloads the panel data after each test, because
     * importJoinsBackdropsThatThePanelGivesAsAnObject changes it in place.
     */
    @After
    public void restorePanel() throws Exception {
        StandInPanel.reload();
    }

    @Test
    public void wrongPasswordShowsTheInvalidCredentialsToastAndStays() throws Exception {
        LoginActivity login = AppFlow.typeLogin(AppFlow.USER, "wrong");
        // The refusal arrives as a toast once the login answer comes back, so the test waits for
        // it before reading it.
        AppFlow.await(() -> AppFlow.lastToast() != null);
        assertEquals("InValid username and password", AppFlow.lastToast());
        // No activity was started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("no", AppPreferences.getLoginStatus(context));
    }

    @Test
    public void inactiveAccountIsRefusedWithAccountExpire() throws Exception {
        // The panel knows "lapsed" as an account whose status is not active, so the password is
        // right but the login is still refused.
        LoginActivity login = AppFlow.typeLogin("lapsed", "lapsed-pass");
        AppFlow.await(() -> AppFlow.lastToast() != null);
        assertEquals("Account Expire", AppFlow.lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("no", AppPreferences.getLoginStatus(context));
    }

    @Test
    public void emptyUsernameOrPasswordSetsTheFieldError() throws Exception {
        // An empty field is caught before any request goes out, so the error is read at once with
        // no waiting.
        LoginActivity login = AppFlow.typeLogin("", AppFlow.PASSWORD);
        assertEquals("*requried", ((EditText) login.findViewById(R.id.et_username)).getError().toString());
        login = AppFlow.typeLogin(AppFlow.USER, "");
        assertEquals("*requried", ((EditText) login.findViewById(R.id.et_password)).getError().toString());
        // The username was filled on this second try, so only the password field may carry the
        // error.
        assertNull(((EditText) login.findViewById(R.id.et_username)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
