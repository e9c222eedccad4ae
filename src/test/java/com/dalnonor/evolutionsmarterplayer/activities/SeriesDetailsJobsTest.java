/*
 * Robolectric tests drive the series details screens. Each test starts from a fresh process and a
 * logged-in dashboard, taps a series tile on the Series tab, and builds the details activity from
 * the intent that tile sends. From there they check seasons, backdrops and episode rows, and
 * follow the player intents each screen starts. The tall screen qualifier gives a very tall window
 * so many list rows are laid out at once and text lookups can reach them. SeriesViews.settle runs
 * after every test.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.clickable;
import static com.dalnonor.evolutionsmarterplayer.activities.SeriesViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.utils.MxPlayerClass;
import com.dalnonor.evolutionsmarterplayer.utils.VLCPlayerClass;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The series details jobs: details, seasons, episodes and playing an episode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SeriesDetailsJobsTest {
    private NewDashboardActivity dashboard;

    @Before
    public void startFresh() throws Exception {
        AppFlow.freshProcess();
        dashboard = AppFlow.loginAndImport();
    }

    @After
    public void settle() {
        SeriesViews.settle();
    }

    /** Opens the details of a series from its tile on the Series tab. */
    private NewSeriesDetailActivity openDetails(String name) {
        // Combines tile with building the details activity, so each test gets the screen exactly
        // as a tap would open it.
        return Robolectric.buildActivity(NewSeriesDetailActivity.class, tile(name)).setup().get();
    }

    /** Taps the tile of a series on the Series tab and returns the intent it sends. */
    private Intent tile(String name) {
        dashboard.findViewById(R.id.ll_series).performClick();
        AppFlow.await(() -> true); // the home screen, which shows some of the same titles, is gone
        View root = dashboard.getWindow().getDecorView();
        // text searches the whole decor view, so the wait ends only once the Series tab has loaded
        // this series' title.
        AppFlow.await(() -> text(root, name) != null);
        clickable(text(root, name)).performClick();
        // The intent is returned rather than launched, so a test can change its extras before
        // building the details activity.
        return AppFlow.nextStarted(dashboard);
    }

    @Test
    public void detailsShowTheSeriesItsBackdropsAndItsSeasonsAndPlayTheSelectedEpisode() {
        NewSeriesDetailActivity details = openDetails("Night Desk");
        View root = details.getWindow().getDecorView();
        // Episode rows read series name, season and episode code, and episode title. Waiting for
        // one of them shows the episode list for season 1 has loaded.
        AppFlow.await(() -> text(root, "Night Desk - S01E02 - Late Edition") != null);
        assertEquals("Night Desk", ((TextView) details.findViewById(R.id.tv_series_name)).getText().toString());
        // The rating and genre labels keep a leading space in their text.
        assertEquals(" 8.1/10", ((TextView) details.findViewById(R.id.tv_rating)).getText().toString());
        assertEquals(" Crime, Drama", ((TextView) details.findViewById(R.id.tv_genre)).getText().toString());
        assertEquals(1, ((ViewPager) details.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("Season 1", ((TextView) details.findViewById(R.id.tv_season_title)).getText().toString());
        assertNotNull(text(root, "Night Desk - S01E01 - Deadline"));
        // Only the selected season's episodes are listed, so season 2 is absent until it is
        // chosen.
        assertNull(text(root, "Night Desk - S02E01 - Front Page"));

        details.findViewById(R.id.ll_season_focus).performClick();
        // The season picker shows in its own window, found as the newest one.
        AppFlow.await(() -> text(SeriesViews.newestWindow(), "Season 2") != null);
        clickable(text(SeriesViews.newestWindow(), "Season 2")).performClick();
        AppFlow.await(() -> text(root, "Night Desk - S02E01 - Front Page") != null);
        assertEquals("Season 2", ((TextView) details.findViewById(R.id.tv_season_title)).getText().toString());
        assertNull(text(root, "Night Desk - S01E01 - Deadline"));

        // iv_play plays an episode of the season now selected, so the stream address checked below
        // follows the season switch.
        details.findViewById(R.id.iv_play).performClick();
        Intent play = AppFlow.nextStarted(details);
        SeriesPlayerActivity player = Robolectric.buildActivity(SeriesPlayerActivity.class, play).setup().get();
        VideoView video = SeriesViews.find(player.getWindow().getDecorView(), VideoView.class);
        assertEquals("http://media-portal.example:25461/series/viewer/viewer-pass/3021.mkv",
                shadowOf(video).getVideoURIString());
        // The player is built with the intent and starts playback right away, without further
        // clicks.
        assertTrue(video.isPlaying());
    }

    @Test
    public void theBackdropPagerPagesOnFromThePageShown() {
        Intent tile = tile("Night Desk");
        String backdrop = tile.getStringExtra("back_drop");
        // back_drop holds comma-separated addresses. Repeating one address four times gives four
        // pages, so the pager has room to page on.
        tile.putExtra("back_drop", backdrop + "," + backdrop + "," + backdrop + "," + backdrop);
        ViewPager pager = Robolectric.buildActivity(NewSeriesDetailActivity.class, tile).setup().get()
                .findViewById(R.id.viewPager);
        // Paging needs a measured width, so the test waits for layout before moving.
        AppFlow.await(() -> pager.getWidth() > 0);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        // The page is first set without animation, then moved to page 2 with a smooth scroll; the
        // current item must end on the target.
        pager.setCurrentItem(2, true);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void episodeRowPlaysOpensItsDetailsAndHandsItToVlcOrMx() {
        NewSeriesDetailActivity details = openDetails("Cold Files");
        View root = details.getWindow().getDecorView();
        AppFlow.await(() -> text(root, "Cold Files - S01E02 - The Witness") != null);
        View row = clickable(text(root, "Cold Files - S01E02 - The Witness"));
        row.performClick();
        Intent play = AppFlow.nextStarted(details);
        assertEquals(SeriesPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The row click passes the episode id and container extension; the player builds its
        // stream address from them, for example 3102 and mp4 give an address ending 3102.mp4.
        assertEquals("3102", play.getStringExtra("episode_id"));
        assertEquals("mp4", play.getStringExtra("container_extension"));

        ((View) row.getParent()).findViewById(R.id.ll_download).performClick();
        Intent more = AppFlow.nextStarted(details);
        NewEpisodeDetailActivity episode = Robolectric.buildActivity(NewEpisodeDetailActivity.class, more).setup().get();
        View episodeRoot = episode.getWindow().getDecorView();
        for (String shown : new String[]{"Cold Files - S01E02 - The Witness", "6.9/10", "00:50:00", "2018-09-17",
                "A witness changes her story."}) {
            assertNotNull(shown, text(episodeRoot, shown));
        }
        // The episode image address goes along as an extra.
        assertEquals("http://media-portal.example:25461/images/e3102.jpg", more.getStringExtra("episode_image"));
        episode.findViewById(R.id.float_play).performClick();
        Intent fromDetails = AppFlow.nextStarted(episode);
        assertEquals("3102", fromDetails.getStringExtra("episode_id"));
        SeriesPlayerActivity player = Robolectric.buildActivity(SeriesPlayerActivity.class, fromDetails).setup().get();
        assertEquals("http://media-portal.example:25461/series/viewer/viewer-pass/3102.mp4",
                shadowOf(SeriesViews.find(player.getWindow().getDecorView(), VideoView.class)).getVideoURIString());

        row.performLongClick();
        // Each long-press needs a settle pass before its menu can be picked from.
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Play with VLC");
        assertHandedOn(AppFlow.nextStarted(details), VLCPlayerClass.class, "org.videolan.vlc");
        row.performLongClick();
        AppFlow.await(() -> true);
        SeriesViews.pickMenuItem("Play with MX Player");
        assertHandedOn(AppFlow.nextStarted(details), MxPlayerClass.class, "com.mxtech.videoplayer.ad");
    }

    @Test
    public void seriesInfoWithoutEpisodesClosesTheDetailsWithTheWarning() {
        // Paper Boats has no episodes on the panel
        NewSeriesDetailActivity details = openDetails("Paper Boats");
        // A series whose info lists no episodes makes the details finish on its own.
        AppFlow.await(details::isFinishing);
        assertEquals("Something went wrong", AppFlow.lastToast());
    }

    /**
     * Checks that the menu intent targets the app's wrapper activity, then builds that activity
     * and checks it passes the stream address as data to the external app's package.
     */
    private static void assertHandedOn(Intent external, Class<? extends Activity> playerClass, String app) {
        assertEquals(playerClass.getName(), external.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(playerClass, external).setup().get();
        Intent view = AppFlow.nextStarted(player);
        assertEquals(app, view.getPackage());
        assertEquals("http://media-portal.example:25461/series/viewer/viewer-pass/3102.mp4", view.getDataString());
    }
}
