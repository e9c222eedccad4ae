/*
 * Tests the movie details screen and the jobs it starts: showing the VOD info, reloading in place
 * from a related tile, the backdrop slideshow, and opening from the featured page or a playlist.
 * It also covers playing in the built-in player, VLC or MX, downloading after the storage
 * permission, and the trailer. Each test logs in from a fresh process, opens the details through
 * an Intent that the dashboard or a tile started, and builds the next activity from that Intent
 * with Robolectric. Several tests edit the panel's JSON before or after opening the details, to
 * make the info load fail or differ. The @After hook reloads that data, so edits never carry over
 * to later tests. openFromMoviesTab and openDetails are static so that other tests can open
 * details the same way.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.utils.MxPlayerClass;
import com.dalnonor.evolutionsmarterplayer.utils.VLCPlayerClass;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import panel.StandInPanel;

/** J9-J12: movie details from each path, play, download and trailer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2400dp")
public class MovieDetailJobsTest {
    /**
     * The movie file URL that every player and the download must receive: the server, then
     * "movie", the username, the password, the stream id 101 and the extension "mp4".
     */
    private static final String FILE_101 = "http://media-portal.example:25461/movie/viewer/viewer-pass/101.mp4";

    private NewDashboardActivity dashboard;

    /**
     * A fresh process and a new login and import for each test, so the stores and preferences
     * start the same.
     */
    @Before
    public void logIn() throws Exception {
        AppFlow.freshProcess();
        dashboard = AppFlow.loginAndImport();
    }

    @After
    public void restorePanel() throws Exception {
        // Tests such as aReloadInPlaceShowsWhatTheMovieBeforeItHidOrLacked remove movies or fields
        // from the panel data, and this reload undoes that.
        StandInPanel.reload();
    }

    /** Taps a movie tile on the Movies tab and opens the details screen it starts. */
    static MovieDetailActivity openFromMoviesTab(NewDashboardActivity dashboard, String name) {
        // Tapping the tile only starts an Intent, and openDetails builds the details activity from
        // it.
        MovieScreens.tap(MovieScreens.moviesTab(dashboard), name);
        return openDetails(AppFlow.nextStarted(dashboard));
    }

    /**
     * Checks that the Intent targets the details screen, starts it, and waits until the VOD info
     * load has ended one way or the other. A success shows the inner detail layout, and a failure
     * shows the no-details message. The caller then reads the screen in either state.
     */
    static MovieDetailActivity openDetails(Intent intent) {
        assertEquals(MovieDetailActivity.class.getName(), intent.getComponent().getClassName());
        MovieDetailActivity details = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        AppFlow.await(() -> details.findViewById(R.id.ll_inner_movie_detail).getVisibility() == View.VISIBLE
                || details.findViewById(R.id.tv_no_Detail_found).getVisibility() == View.VISIBLE);
        return details;
    }

    private static String text(Activity activity, int id) {
        // Trims the text, so padding set around a label does not affect the comparisons.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void detailsShowTheVodInfoAndARelatedTileReloadsTheScreen() {
        MovieDetailActivity details = openFromMoviesTab(dashboard, "Harbour Run");
        assertEquals("Harbour Run", text(details, R.id.tv_movie_name));
        assertEquals("Ana Reyes", text(details, R.id.tv_director));
        assertEquals("2021-05-14", text(details, R.id.tv_release_date));
        assertEquals("01:42:10", text(details, R.id.tv_duration));
        assertEquals("Action, Thriller", text(details, R.id.tv_genre));
        assertEquals("Tom Hale, Mira Lund", text(details, R.id.tv_cast));
        assertEquals("A courier races the tide across a flooded port to deliver one last parcel.",
                text(details, R.id.tv_description));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_watch_tailler).getVisibility());
        // The backdrop list read from the private field "backdropUrls" holds this movie's two
        // backdrop URLs, in order.
        assertEquals(Arrays.asList("http://media-portal.example:25461/images/101-bd1.jpg",
                "http://media-portal.example:25461/images/101-bd2.jpg"),
                ReflectionHelpers.getField(details, "backdropUrls"));
        View related = details.findViewById(R.id.recyclerView);
        AppFlow.await(() -> SeriesViews.text(related, "Iron Ridge") != null);
        // The related list leaves out the movie whose details are shown.
        assertNull(SeriesViews.text(related, "Harbour Run"));

        // Tapping a related tile reloads this same activity with the other movie. No new activity
        // starts, as the last assertion checks.
        MovieScreens.tap(related, "Iron Ridge");
        AppFlow.await(() -> text(details, R.id.tv_director).equals("Lee Park"));
        assertEquals("Iron Ridge", text(details, R.id.tv_movie_name));
        // Iron Ridge has no trailer and no backdrops, so the trailer button is hidden and the
        // backdrop field goes back to null. Harbour Run's values are not kept.
        assertEquals(View.GONE, details.findViewById(R.id.ll_watch_tailler).getVisibility());
        assertNull(ReflectionHelpers.getField(details, "backdropUrls"));
        // After the reload Harbour Run is now related and appears in the list.
        AppFlow.await(() -> SeriesViews.text(related, "Harbour Run") != null);
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aReloadInPlaceShowsWhatTheMovieBeforeItHidOrLacked() {
        JsonArray movies = StandInPanel.data().getAsJsonArray("movies");
        // Index 1 of the panel's movies is Iron Ridge. Its info loses the director and gets
        // backdrops as a JSON object keyed "1" and "2".
        JsonObject ironRidge = movies.get(1).getAsJsonObject().getAsJsonObject("info");
        ironRidge.remove("director");
        JsonObject backdrops = new JsonObject();
        backdrops.addProperty("1", "http://media-portal.example:25461/images/102-a.jpg");
        backdrops.addProperty("2", "http://media-portal.example:25461/images/102-b.jpg");
        ironRidge.add("backdrop_path", backdrops);
        MovieDetailActivity details = openFromMoviesTab(dashboard, "Iron Ridge");
        // A missing director hides the whole director row.
        assertEquals(View.GONE, details.findViewById(R.id.ll_director).getVisibility());
        assertEquals(Arrays.asList("http://media-portal.example:25461/images/102-a.jpg",
                "http://media-portal.example:25461/images/102-b.jpg"), ReflectionHelpers.getField(details, "backdropUrls"));

        movies.remove(0); // Harbour Run's details now fail
        View related = details.findViewById(R.id.recyclerView);
        MovieScreens.tap(related, "Harbour Run");
        AppFlow.await(() -> details.findViewById(R.id.tv_no_Detail_found).getVisibility() == View.VISIBLE);

        // Once Harbour Run is removed, Iron Ridge moves to index 0, and its director is put back
        // before the next reload.
        movies.get(0).getAsJsonObject().getAsJsonObject("info").addProperty("director", "Lee Park");
        MovieScreens.tap(related, "Iron Ridge");
        AppFlow.await(() -> details.findViewById(R.id.ll_inner_movie_detail).getVisibility() == View.VISIBLE);
        // A successful reload after the failure must hide the no-details message and show the
        // director row that the earlier load had hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_no_Detail_found).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_director).getVisibility());
        assertEquals("Lee Park", text(details, R.id.tv_director));
    }

    @Test
    public void leavingTheDetailsEndsTheBackdropSlideshow() throws Exception {
        MovieScreens.tap(MovieScreens.moviesTab(dashboard), "Harbour Run");
        ActivityController<MovieDetailActivity> screen = Robolectric.buildActivity(MovieDetailActivity.class,
                AppFlow.nextStarted(dashboard)).setup();
        ImageView backdrop = screen.get().findViewById(R.id.iv_videoimage_motion);
        // Keeps the drawable that is there at the start, so a loaded backdrop can be told apart
        // from it.
        android.graphics.drawable.Drawable placeholder = backdrop.getDrawable();
        // Up to 200 steps of 250 ms each, that is up to 50 s on the app's clock, for the first
        // backdrop to load.
        for (int i = 0; i < 200 && (backdrop.getDrawable() == null || backdrop.getDrawable() == placeholder); i++) {
            passTime();
        }
        assertTrue(backdrop.getDrawable() != null && backdrop.getDrawable() != placeholder);

        screen.pause().stop().destroy();
        // Clears the image after the screen is destroyed, so any backdrop the slideshow still
        // loads afterwards would show up as non-null.
        backdrop.setImageDrawable(null);
        for (int i = 0; i < 60; i++) {
            passTime(); // 15 s in all: the next backdrop was due after 8 s
        }
        assertNull(backdrop.getDrawable());
    }

    /** Lets a quarter of a second pass on the app's clock, and the image loads' threads run. */
    private static void passTime() throws InterruptedException {
        // Advancing the looper clock fires the timed tasks. The real sleep then gives the
        // image-loading threads time to finish, and the second idle runs what they posted back to
        // the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMovieWhoseVodInfoFailsShowsNoDetails() {
        JsonArray movies = StandInPanel.data().getAsJsonArray("movies");
        // Index 3 is The Wrong Wedding. The movie is still in the local store from the import, but
        // its VOD info request now fails.
        movies.remove(3); // The Wrong Wedding is gone from the panel after the import
        MovieDetailActivity details = openFromMoviesTab(dashboard, "The Wrong Wedding");
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_no_Detail_found).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_inner_movie_detail).getVisibility());
    }

    @Test
    public void featuredPageAndPlaylistOpenDetailsWithTheExtrasTheScreenReads() {
        ViewPager featured = dashboard.findViewById(R.id.viewPager);
        AppFlow.await(() -> featured.getAdapter() != null && SeriesViews.text(featured, "Harbour Run") != null);
        View page = SeriesViews.text(featured, "Harbour Run");
        // Climbs up to the page that is a direct child of the ViewPager, so that ll_info is found
        // on the Harbour Run page and not on a neighbouring page.
        while (page.getParent() != featured) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.ll_info).performClick();
        Intent fromHome = AppFlow.nextStarted(dashboard);
        // Opening from the featured page carries the action "backdrop", the stream id and the
        // cover image URL.
        assertEquals("backdrop", fromHome.getAction());
        assertEquals(101, fromHome.getIntExtra("streamId", 0));
        assertEquals("http://media-portal.example:25461/images/101.jpg", fromHome.getStringExtra("ImageUrl"));
        MovieDetailActivity details = openDetails(fromHome);
        assertEquals("Ana Reyes", text(details, R.id.tv_director));
        // Related movies opened from the featured page can include Lost Reel, a movie from another
        // category.
        AppFlow.await(() -> SeriesViews.text(details.findViewById(R.id.recyclerView), "Lost Reel") != null);

        PlaylistDatabase2 playlists = new PlaylistDatabase2(dashboard);
        // The new playlist's id, as a string, is the "catid" extra that the playlist screen passes
        // on.
        String weekend = String.valueOf(playlists.createPlaylist("Weekend"));
        playlists.addMovieToPlaylist("Quiet Letters", "movie", 103, "", "mp4", "Weekend", weekend);
        playlists.addMovieToPlaylist("Harbour Run", "movie", 101, "", "mp4", "Weekend", weekend);
        dashboard.findViewById(R.id.ll_playlist).performClick();
        View playlistsTab = dashboard.findViewById(R.id.container);
        MovieScreens.await(playlistsTab, "Weekend");
        MovieScreens.tap(playlistsTab, "Quiet Letters");
        Intent fromPlaylist = AppFlow.nextStarted(dashboard);
        assertEquals("playlist", fromPlaylist.getAction());
        // Opened from a playlist, the Intent has the action "playlist" and the playlist id as
        // "catid".
        assertEquals(weekend, fromPlaylist.getStringExtra("catid"));
        MovieDetailActivity playlistDetails = openDetails(fromPlaylist);
        // Sofia Marr directs Quiet Letters, the movie tapped in the playlist.
        assertEquals("Sofia Marr", text(playlistDetails, R.id.tv_director));
        View related = playlistDetails.findViewById(R.id.recyclerView);
        AppFlow.await(() -> SeriesViews.text(related, "Harbour Run") != null);
        // Related movies now come from the Weekend playlist, so Harbour Run is shown and Lost
        // Reel, which is not in that playlist, is not.
        assertNull(SeriesViews.text(related, "Lost Reel"));
    }

    @Test
    public void playStartsTheBuiltInPlayerOnTheMovieFile() {
        MovieDetailActivity details = openFromMoviesTab(dashboard, "Harbour Run");
        details.findViewById(R.id.ll_play).performClick();
        Intent play = AppFlow.nextStarted(details);
        MoviePlayerActivity player = Robolectric.buildActivity(MoviePlayerActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(FILE_101, video.getVideoURIString());
        // The built-in player sets the file on its VideoView and starts playback.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void vlcChosenInSettingsAndMxFromTheLongPressMenuGetTheMovieFile() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Choosing VLC in the settings makes the details screen's play button start the VLC relay
        // activity.
        settings.findViewById(R.id.ll_vlc_player).performClick();
        AppFlow.await(() -> true);
        MovieDetailActivity details = openFromMoviesTab(dashboard, "Harbour Run");
        details.findViewById(R.id.ll_play).performClick();
        assertPlayerGets(AppFlow.nextStarted(details), VLCPlayerClass.class, "org.videolan.vlc");

        // The long-press menu on a Movies tab tile offers MX separately from the chosen player.
        MovieScreens.longPress(MovieScreens.moviesTab(dashboard), "Harbour Run");
        SeriesViews.pickMenuItem("Play with MX Player");
        // A null package skips the package check for MX.
        assertPlayerGets(AppFlow.nextStarted(dashboard), MxPlayerClass.class, null);
    }

    /**
     * Each player class is an activity that passes the file on in an ACTION_VIEW Intent and
     * finishes itself. The check confirms the target class, the URL, the package when one is
     * given, and that the relay activity is finishing.
     */
    private static void assertPlayerGets(Intent start, Class<? extends Activity> playerClass, String playerPackage) {
        assertEquals(playerClass.getName(), start.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(playerClass, start).setup().get();
        Intent view = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(FILE_101, view.getDataString());
        if (playerPackage != null) {
            assertEquals(playerPackage, view.getPackage());
        }
        assertTrue(player.isFinishing());
    }

    @Test
    public void downloadAsksThenEnqueuesTheMovieFileOnceStorageIsGranted() {
        MovieDetailActivity details = openFromMoviesTab(dashboard, "Harbour Run");
        details.findViewById(R.id.ll_download).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.await(() -> true);
        // Confirming the download asks for both storage permissions, and nothing is queued before
        // the answer comes.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(details).getLastRequestedPermission().requestedPermissions));
        DownloadManager downloads = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // the user allows storage: the system grants it and answers the request
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Calls the result callback directly with both permissions granted, as the system would
        // after the user allows them.
        details.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(FILE_101, request.getUri().toString());
        // The saved file is named after the movie title plus its extension.
        assertEquals("Harbour Run.mp4", request.getDestination().getLastPathSegment());
    }

    @Test
    public void trailerPlaysAndPauses() {
        MovieDetailActivity details = openFromMoviesTab(dashboard, "Harbour Run");
        details.findViewById(R.id.ll_watch_tailler).performClick();
        Intent trailer = AppFlow.nextStarted(details);
        // The trailer Intent carries the movie's trailer id as "you_tube_trailer".
        assertEquals("hR7cQ2pXk1s", trailer.getStringExtra("you_tube_trailer"));
        YouTubePlayerActivity youTube = Robolectric.buildActivity(YouTubePlayerActivity.class, trailer).setup().get();
        // Playback starts on its own, and the private flag "isPlaying" turns true once it does.
        AppFlow.await(() -> ReflectionHelpers.<Boolean>getField(youTube, "isPlaying"));

        // Pausing clears the flag and shows the play button. Playing sets the flag again and shows
        // the pause button.
        youTube.findViewById(R.id.exo_pause).performClick();
        assertEquals(false, ReflectionHelpers.getField(youTube, "isPlaying"));
        assertEquals(View.VISIBLE, youTube.findViewById(R.id.exo_play).getVisibility());
        youTube.findViewById(R.id.exo_play).performClick();
        assertEquals(true, ReflectionHelpers.getField(youTube, "isPlaying"));
        assertEquals(View.VISIBLE, youTube.findViewById(R.id.exo_pause).getVisibility());
    }
}
