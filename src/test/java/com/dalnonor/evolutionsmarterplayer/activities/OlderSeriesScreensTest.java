/*
 * Robolectric test that reaches a series through the dashboard's Series tab and reuses the intent
 * its tile starts, but aims it at SeriesDetailActivity. From there it walks through related
 * series, favourite toggling, the playlist popup, seasons, a season's episodes, an episode's
 * related episodes and the full episode list. Each further screen is built by Robolectric from the
 * intent the previous one started, because Robolectric records startActivity calls rather than
 * launching the activity. Timer threads are counted before the detail screen exists and again
 * after it is destroyed, which checks that the screen ends the one timer it started.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.clickable;
import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The older series screens the manifest registers: started with the extras a series tile sends,
 * they show the series, its related series, seasons and episodes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OlderSeriesScreensTest {

    /**
     * Runs after the test even when it fails.
     */
    @After
    public void settle() {
        SeriesViews.settle();
    }

    /**
     * Reads a TextView's text by id from the whole activity; a view of another type with that id
     * would fail the cast.
     */
    private static String title(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void seriesDetailShowsRelatedSeriesSeasonsAndEpisodes() throws Exception {
        AppFlow.freshProcess();
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        // The appearance of "Kids" is taken as the sign that the Series tab's rows have loaded
        // before the tile is tapped.
        dashboard.findViewById(R.id.ll_series).performClick();
        View tab = dashboard.getWindow().getDecorView();
        AppFlow.await(() -> text(tab, "Kids") != null);
        clickable(text(tab, "Night Desk")).performClick();
        // The tile's intent keeps its extras but is redirected with setClass to the older detail
        // screen under test.
        Intent tile = AppFlow.nextStarted(dashboard).setClass(dashboard, SeriesDetailActivity.class);

        // The baseline is taken before the screen is created, so the later check can expect
        // exactly one extra timer thread while the screen is alive.
        long timers = timerThreads();
        ActivityController<SeriesDetailActivity> screen = Robolectric.buildActivity(SeriesDetailActivity.class, tile).setup();
        SeriesDetailActivity detail = screen.get();
        View root = detail.getWindow().getDecorView();
        AppFlow.await(() -> true);
        assertEquals("Night Desk", title(detail, R.id.tv_movie_name));
        assertEquals("8.1/10", title(detail, R.id.tv_rating));
        // The pager and the page indicator must agree on one page; the indicator's private count
        // field is read by reflection.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(1, (int) ReflectionHelpers.getField(detail.findViewById(R.id.pageIndicatorView), "count"));
        assertNotNull(text(root, "Cold Files"));

        // a related series is shown in the same screen
        clickable(text(root, "Cold Files")).performClick();
        AppFlow.await(() -> true);
        // Tapping a related series reloads the same activity with that series, so title, rating
        // and director now come from Cold Files and Night Desk moves into its related list.
        assertEquals("Cold Files", title(detail, R.id.tv_movie_name));
        assertEquals("7.0/10", title(detail, R.id.tv_rating));
        assertEquals("Lee Park", title(detail, R.id.tv_director));
        assertNotNull(text(root, "Night Desk"));

        // A separate FavoritesDatabase reads the stored state that the screen writes, independent
        // of the screen's own labels.
        FavoritesDatabase favourites = new FavoritesDatabase(detail);
        detail.findViewById(R.id.tv_favourite).performClick();
        AppFlow.await(() -> true);
        // 202 is the id the test expects for Cold Files, the series shown after the switch; the
        // two clicks set it and then clear it.
        assertTrue(favourites.isFavourite(202));
        detail.findViewById(R.id.tv_favourite).performClick();
        AppFlow.await(() -> true);
        assertFalse(favourites.isFavourite(202));

        // The playlist control must show a new window, so the newest window before and after the
        // click must differ.
        View before = SeriesViews.newestWindow();
        detail.findViewById(R.id.tv_playlist).performClick();
        AppFlow.await(() -> true);
        assertNotSame(before, SeriesViews.newestWindow());

        // seasons, a season's episodes, an episode with its related episodes
        detail.findViewById(R.id.tv_session).performClick();
        // Each following screen is built from the intent its parent started, since that start is
        // only recorded.
        SessonCatActivity seasons = Robolectric.buildActivity(SessonCatActivity.class, AppFlow.nextStarted(detail)).setup().get();
        View seasonsRoot = seasons.getWindow().getDecorView();
        AppFlow.await(() -> text(seasonsRoot, "Sesson 1") != null);
        clickable(text(seasonsRoot, "Sesson 1")).performClick();
        SessonSubCatActivity season = Robolectric.buildActivity(SessonSubCatActivity.class, AppFlow.nextStarted(seasons)).setup().get();
        View seasonRoot = season.getWindow().getDecorView();
        AppFlow.await(() -> text(seasonRoot, "Cold Files - S01E02 - The Witness") != null);
        // Waiting for S01E02 before tapping S01E01 makes sure the whole season list has loaded.
        clickable(text(seasonRoot, "Cold Files - S01E01 - Box 14")).performClick();
        EpisodeDetailActivity episode = Robolectric.buildActivity(EpisodeDetailActivity.class, AppFlow.nextStarted(season)).setup().get();
        AppFlow.await(() -> true);
        assertEquals("Cold Files - S01E01 - Box 14", title(episode, R.id.tv_movie_name));
        assertEquals("7.1/10", title(episode, R.id.tv_rating));
        // An episode's related list leaves out the episode itself; after switching to S01E02,
        // S01E01 appears there instead.
        assertNull(text(episode.findViewById(R.id.recyclerView), "Cold Files - S01E01 - Box 14"));
        clickable(text(episode.findViewById(R.id.recyclerView), "Cold Files - S01E02 - The Witness")).performClick();
        AppFlow.await(() -> true);
        assertEquals("Cold Files - S01E02 - The Witness", title(episode, R.id.tv_movie_name));
        assertEquals("6.9/10", title(episode, R.id.tv_rating));
        assertNotNull(text(episode.findViewById(R.id.recyclerView), "Cold Files - S01E01 - Box 14"));

        // every episode of the series
        detail.findViewById(R.id.tv_episode).performClick();
        // The full episode list is opened from the series screen, not from the episode screen.
        EpisodeActivity episodes = Robolectric.buildActivity(EpisodeActivity.class, AppFlow.nextStarted(detail)).setup().get();
        View episodesRoot = episodes.getWindow().getDecorView();
        AppFlow.await(() -> text(episodesRoot, "Cold Files - S01E02 - The Witness") != null);
        assertNotNull(text(episodesRoot, "Cold Files - S01E01 - Box 14"));

        // leaving the series screen stops its backdrop timer
        assertEquals(timers + 1, timerThreads());
        // Taking the screen through pause, stop and destroy must end its timer thread; the count
        // is awaited because the thread may finish after destroy returns.
        screen.pause().stop().destroy();
        AppFlow.await(() -> timerThreads() == timers);
    }

    /** The live threads of java.util.Timer, which names them "Timer-" and a number. */
    private static long timerThreads() {
        // Any other Timer in the process is counted too, which is why the test compares against a
        // baseline rather than zero; the isAlive filter drops threads that end between the
        // snapshot and the check.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-") && thread.isAlive()).count();
    }
}
