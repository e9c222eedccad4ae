/*
 * Robolectric tests drive the dashboard's Playlists tab through its views. setUp starts from a
 * fresh process and a logged-in dashboard, then writes three playlists straight into the playlist
 * database: Kids with two movies and a series, Night with one movie, and Empty with nothing. Each
 * test opens the tab with playlistsTab and reads row titles with title. They follow the intents
 * the screens start by building each target activity with Robolectric, and reach the option and
 * confirm dialogs through ShadowDialog. list() looks up the fragment in the container again on
 * every call, so checks made after a rename, delete or resume read whatever fragment and adapter
 * are current.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.utils.MxPlayerClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Playlists tab: its rows, the playlist screen that More opens, the row options (rename, delete) and
 * the reload when a change made elsewhere is flagged.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreensTest {
    private NewDashboardActivity dashboard;
    private PlaylistDatabase2 playlists;
    /**
     * kids and night keep the ids createPlaylist returned, as strings. The add calls and the
     * intent extra checked later take the id in that form.
     */
    private String kids, night;

    @Before
    public void setUp() throws Exception {
        AppFlow.freshProcess();
        dashboard = AppFlow.loginAndImport();
        // The database is opened on the application context, apart from the dashboard, so every
        // row written here reaches the screens only through storage.
        playlists = new PlaylistDatabase2(RuntimeEnvironment.getApplication());
        kids = String.valueOf(playlists.createPlaylist("Kids"));
        // Empty's id is not kept and it gets no items; the tab test expects two rows, so a
        // playlist without items is left off the tab.
        playlists.createPlaylist("Empty");
        night = String.valueOf(playlists.createPlaylist("Night"));
        playlists.addMovieToPlaylist("Harbour Run", "movie", 101, "101.jpg", "mp4", "Kids", kids);
        // The series goes in second, between the two movies. The grid test expects series id 201
        // at position 1, so it relies on items keeping the order they were added in.
        playlists.addItemToPlaylist("Kids", kids, 201, "Night Desk", "s201.jpg", "plot", "cast", "director",
                "genre", "2020-03-01", "8.1", "bd", "yt", "series");
        playlists.addMovieToPlaylist("Quiet Field", "movie", 102, "102.jpg", "mkv", "Kids", kids);
        playlists.addMovieToPlaylist("Cold Open", "movie", 103, "103.jpg", "mp4", "Night", night);
    }

    /** Opens the Playlists tab and waits for its rows. */
    private RecyclerView playlistsTab() {
        dashboard.findViewById(R.id.ll_playlist).performClick();
        // Both conditions are needed because the fragment's view and its adapter only appear some
        // time after the click; list() returns null until the view exists.
        AppFlow.await(() -> list() != null && list().getAdapter() != null);
        return list();
    }

    private RecyclerView list() {
        android.support.v4.app.Fragment tab = dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
        // Null covers two cases, no fragment in the container yet or a fragment whose view is not
        // created. Callers such as the await lambdas must allow for it.
        return tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recyclerView);
    }

    private static String title(RecyclerView rows, int position) {
        return ((TextView) AppFlow.row(rows, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void tabListsNonEmptyPlaylistsAndMoreOpensTheirItems() throws Exception {
        RecyclerView rows = playlistsTab();
        // Three playlists exist but only Kids and Night hold items, hence two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Kids", title(rows, 0));
        RecyclerView strip = AppFlow.row(rows, 0).findViewById(R.id.recyclerView);
        // Each row carries its own horizontal strip; the Kids strip holds all three of its items,
        // the series included.
        assertEquals(3, strip.getAdapter().getItemCount());

        AppFlow.row(rows, 0).findViewById(R.id.tv_more).performClick();
        Intent more = AppFlow.nextStarted(dashboard);
        // The extra carries Kids' id so the playlist screen can load that playlist's items.
        assertEquals(kids, more.getStringExtra("CategeoryId"));
        PlayListSubCatActivity screen = Robolectric.buildActivity(PlayListSubCatActivity.class, more).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        AppFlow.await(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());

        AppFlow.row(grid, 0).findViewById(R.id.card_movie_sub_cat).performClick();
        Intent movie = AppFlow.nextStarted(screen);
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        // The "playlist" action marks a movie opened from a playlist, as opposed to one opened
        // from a category.
        assertEquals("playlist", movie.getAction());
        MovieDetailActivity details = Robolectric.buildActivity(MovieDetailActivity.class, movie).setup().get();
        RecyclerView related = details.findViewById(R.id.recyclerView);
        AppFlow.await(() -> related.getAdapter() != null);
        assertEquals(1, related.getAdapter().getItemCount());

        AppFlow.row(grid, 1).findViewById(R.id.card_movie_sub_cat).performClick();
        Intent series = AppFlow.nextStarted(screen);
        assertEquals(NewSeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        // Position 1 is the series added in setUp, so it opens the series details rather than the
        // movie details, with its id passed as an int extra.
        assertEquals(201, series.getIntExtra("series_id", 0));

        // a bottom tab opens the dashboard in a cleared task
        screen.findViewById(R.id.ll_movie).performClick();
        int clearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that both are set whatever other flags the intent has.
        // NEW_TASK is 0x10000000 and CLEAR_TASK is 0x8000, so the mask is 0x10008000 and the
        // result must equal it exactly.
        assertEquals(clearedTask, AppFlow.nextStarted(screen).getFlags() & clearedTask);
    }

    @Test
    public void rowsBoundAgainShowEachPlaylistAsItNowIs() throws Exception {
        RecyclerView rows = playlistsTab();
        // The adapter still holds two rows while Night now has no items.
        playlists.removeItem(103, night); // Night is empty now
        AppFlow.rebind(rows);
        // Binding the same rows twice must still show the current data each time, not a state left
        // from the first pass.
        AppFlow.rebind(rows);
        // The no-data view stays hidden even though one bound playlist is now empty.
        assertEquals(android.view.View.GONE, dashboard.findViewById(R.id.ll_no_data_found).getVisibility());
        assertEquals("Kids", title(rows, 0));
        playlists.addMovieToPlaylist("Cold Open", "movie", 103, "103.jpg", "mp4", "Night", night);
        // After Night is refilled, a fresh bind must make both rows' outer views visible again, so
        // a row hidden while empty comes back.
        AppFlow.rebind(rows);
        for (int i = 0; i < 2; i++) {
            assertEquals(android.view.View.VISIBLE,
                    AppFlow.row(rows, i).findViewById(R.id.ll_outer_movie_cat).getVisibility());
        }
    }

    @Test
    public void movieInARowStripOpensItsDetailsWithThePlaylistItems() throws Exception {
        RecyclerView strip = AppFlow.row(playlistsTab(), 0).findViewById(R.id.recyclerView);
        AppFlow.row(strip, 0).findViewById(R.id.ll_outer).performLongClick();
        // A long-press on a strip item opens a menu rather than the details.
        SeriesViews.pickMenuItem("Play with MX Player");
        assertEquals(MxPlayerClass.class.getName(), AppFlow.nextStarted(dashboard).getComponent().getClassName());
        // nextStarted has already taken the MX Player intent; an empty queue shows the long-press
        // started nothing else, such as the details.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        AppFlow.row(strip, 0).findViewById(R.id.ll_outer).performClick();
        Intent movie = AppFlow.nextStarted(dashboard);
        MovieDetailActivity details = Robolectric.buildActivity(MovieDetailActivity.class, movie).setup().get();
        RecyclerView related = details.findViewById(R.id.recyclerView);
        AppFlow.await(() -> related.getAdapter() != null);
        // A plain click on the same strip item opens the movie details, with one item in the
        // details list.
        assertEquals(1, related.getAdapter().getItemCount());
    }

    @Test
    public void rowOptionsRenameAndDeleteAfterConfirm() throws Exception {
        RecyclerView rows = playlistsTab();
        AppFlow.row(rows, 0).findViewById(R.id.iv_option).performClick();
        // The row's option dialog offers rename; clicking it opens a second dialog, which becomes
        // the latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename_playlist)).setText("Family");
        rename.findViewById(R.id.btn_rename).performClick();
        // list() is read afresh because the rename reloads the tab.
        AppFlow.await(() -> "Family".equals(title(list(), 0)));
        assertTrue(playlists.playlistExists("Family"));

        AppFlow.row(list(), 0).findViewById(R.id.iv_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // While the confirm dialog shows, the playlist must still exist, so deletion waits for the
        // positive button.
        assertTrue(playlists.playlistExists("Family"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.await(() -> list().getAdapter().getItemCount() == 1);
        assertFalse(playlists.playlistExists("Family"));
        // Family (formerly Kids) is gone and Night moves up to position 0.
        assertEquals("Night", title(list(), 0));
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenGetsAnOptionsDialog() throws Exception {
        RecyclerView rows = playlistsTab();
        // On a large screen a long-press on the row itself opens the options as an AlertDialog.
        AppFlow.row(rows, 1).findViewById(R.id.ll_outer_movie_cat).performLongClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options instanceof AlertDialog);
        options.findViewById(R.id.ll_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename_playlist)).setText(" Late ");
        rename.findViewById(R.id.btn_rename).performClick();
        AppFlow.await(() -> "Late".equals(title(list(), 1)));
        // A successful rename dismisses its dialog.
        assertFalse(rename.isShowing());
    }

    @Test
    public void changesMadeInThePlaylistScreenShowWhenTheTabResumes() throws Exception {
        RecyclerView rows = playlistsTab();
        AppFlow.row(rows, 1).findViewById(R.id.tv_more).performClick();
        PlayListSubCatActivity screen = Robolectric.buildActivity(PlayListSubCatActivity.class,
                AppFlow.nextStarted(dashboard)).setup().get();
        // Building the playlist screen with Robolectric leaves the dashboard resumed. Pausing it
        // by hand lets the later resume act like a return to the tab.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(dashboard);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        AppFlow.await(() -> grid.getAdapter() != null);
        AppFlow.row(grid, 0).findViewById(R.id.card_movie_sub_cat).performLongClick();
        SeriesViews.pickMenuItem("Copy to playlist");
        // Position 1 in the picker is Empty, as the toast confirms. Copying Night's movie there
        // gives Empty its first item.
        AppFlow.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerView), 1).performClick();
        assertEquals("Added to Empty Playlist", AppFlow.lastToast());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dashboard);
        // On resume the tab reloads and now lists three non-empty playlists.
        AppFlow.await(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 3);
        // Empty sits between Kids and Night, the order in which setUp created them.
        assertEquals("Empty", title(list(), 1));
    }
}
