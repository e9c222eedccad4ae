/*
 * Robolectric tests of PlayListSubCatActivity, the screen that lists one playlist's items, driven
 * through its long-press menu, options menu and sort dialog. setUp creates the playlist Kids with
 * three items in this order: the movie Harbour Run (101, mp4), the series Night Desk (201) and the
 * movie Quiet Field (102, mkv). It then opens the screen on that playlist. Tests address grid rows
 * by position and rely on this order: row 0 is 101, row 1 is 201 and row 2 is 102. Results are
 * checked in the stores, in AppConstants flags and in the activities the screen starts.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.VLCPlayerClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The operations on a playlist's items in the playlist screen (PlayListSubCatActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistItemsTest {
    private PlaylistDatabase2 playlists;
    /**
     * The Kids playlist's id as a string, the form both the screen's extras and the store's
     * category queries take.
     */
    private String kids;
    private PlayListSubCatActivity screen;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        AppFlow.freshProcess();
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        playlists = new PlaylistDatabase2(RuntimeEnvironment.getApplication());
        // createPlaylist returns the new playlist's id, which becomes the category of every item
        // added below.
        kids = String.valueOf(playlists.createPlaylist("Kids"));
        playlists.addMovieToPlaylist("Harbour Run", "movie", 101, "101.jpg", "mp4", "Kids", kids);
        playlists.addItemToPlaylist("Kids", kids, 201, "Night Desk", "s201.jpg", "plot", "cast", "director",
                "genre", "2020-03-01", "8.1", "bd", "yt", "series");
        playlists.addMovieToPlaylist("Quiet Field", "movie", 102, "102.jpg", "mkv", "Kids", kids);
        Intent more = new Intent(dashboard, PlayListSubCatActivity.class).putExtra("CategeoryId", kids)
                .putExtra("categoryName", "Kids");
        screen = Robolectric.buildActivity(PlayListSubCatActivity.class, more).setup().get();
        grid = screen.findViewById(R.id.recyclerView);
        // Waits until the grid has an adapter, so tests can read rows straight away.
        AppFlow.await(() -> grid.getAdapter() != null);
    }

    /**
     * Long-presses the card in the given row and picks the named menu entry; positions follow
     * setUp's insert order.
     */
    private void longPress(int position, String menuItem) {
        AppFlow.row(grid, position).findViewById(R.id.card_movie_sub_cat).performLongClick();
        SeriesViews.pickMenuItem(menuItem);
    }

    /**
     * Presses the positive button of the latest dialog, which must be a support-library
     * AlertDialog; the delete-all test casts to the platform AlertDialog instead.
     */
    private static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void removeOneItemAfterConfirm() {
        // A second playlist holding the same movie shows that removal is limited to Kids.
        String night = String.valueOf(playlists.createPlaylist("Night"));
        playlists.addMovieToPlaylist("Harbour Run", "movie", 101, "101.jpg", "mp4", "Night", night);
        longPress(0, "Remove from playlist");
        // Nothing is removed before the confirm dialog is accepted, so Kids still holds all three
        // items.
        assertEquals(3, playlists.countByCategory(kids));
        confirm();
        // After confirming, the grid drops to 2 rows and AppConstants.playlistsUpdated is set.
        AppFlow.await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("Removed From Playlist Successfully", AppFlow.lastToast());
        assertFalse(playlists.isInPlaylist("Kids", 101));
        assertTrue(playlists.isInPlaylist("Night", 101));
        assertTrue(AppConstants.playlistsUpdated);
    }

    @Test
    public void moveToPlaylistAddsToTheChosenOneAndLeavesThisOne() {
        playlists.createPlaylist("Night");
        longPress(0, "Move to playlist");
        // In the move popup, row 0 is Kids and row 1 is Night, in creation order; picking row 1
        // moves Harbour Run to Night.
        AppFlow.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerView), 1).performClick();
        assertEquals("Added to Night Playlist", AppFlow.lastToast());
        AppFlow.await(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(playlists.isInPlaylist("Night", 101));
        assertFalse(playlists.isInPlaylist("Kids", 101));
        // The moveToPlaylist flag must be cleared once the move finishes.
        assertFalse(AppConstants.moveToPlaylist);
    }

    @Test
    public void deleteAllFromTheOptionsMenuAfterConfirm() {
        screen.findViewById(R.id.iv_option).performClick();
        SeriesViews.pickMenuItem("Delete all");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty-state view becoming visible marks the end of the delete.
        AppFlow.await(() -> screen.findViewById(R.id.ll_no_data_found).getVisibility() == View.VISIBLE);
        assertEquals(0, playlists.countByCategory(kids));
        assertTrue(AppConstants.playlistsUpdated);
    }

    @Test
    public void sortZtoAReordersTheItems() {
        screen.findViewById(R.id.iv_sort_big).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((RadioButton) sort.findViewById(R.id.rb_ztoa)).setChecked(true);
        sort.findViewById(R.id.btn_save).performClick();
        // Z to A puts Quiet Field first, then Night Desk, then Harbour Run.
        AppFlow.await(() -> "Quiet Field".equals(((TextView) AppFlow.row(grid, 0).findViewById(R.id.tv_title)).getText().toString()));
        // The choice is kept as the preference value "3".
        assertEquals("3", AppPreferences.getPlaylistSort(screen));
    }

    @Test
    public void playWithVlcOrMxOpensTheExternalPlayer() {
        longPress(0, "Play with VLC");
        Intent vlc = AppFlow.nextStarted(screen);
        // The screen starts VLCPlayerClass, which in turn starts a view intent for the VLC
        // package; its data ends with the stream id and container, 101.mp4.
        assertEquals(VLCPlayerClass.class.getName(), vlc.getComponent().getClassName());
        VLCPlayerClass player = Robolectric.buildActivity(VLCPlayerClass.class, vlc).setup().get();
        Intent view = shadowOf(player).getNextStartedActivity();
        assertEquals("org.videolan.vlc", view.getPackage());
        assertTrue(view.getData().toString().endsWith("/movie/viewer/viewer-pass/101.mp4"));

        // Row 2 is Quiet Field, so the MX intent carries stream id 102 and extension mkv.
        longPress(2, "Play with MX Player");
        Intent mx = AppFlow.nextStarted(screen);
        assertEquals(102, mx.getIntExtra("OPENED_STREAM_ID", 0));
        assertEquals("mkv", mx.getStringExtra("container_extention"));
        assertTrue(mx.getComponent().getClassName().endsWith("MxPlayerClass"));
    }

    @Test
    public void favouriteAndUnfavouriteAMovieAndASeries() {
        // Movie and series favourites are kept in two stores, so each check reads the matching
        // one.
        FavouriteStore movies = new FavouriteStore(screen);
        FavoritesDatabase series = new FavoritesDatabase(screen);
        longPress(0, "Add to favourites");
        assertTrue(movies.isFavourite(101));
        longPress(1, "Add to favourites");
        assertTrue(series.isFavourite(201));
        // Favouriting the series must not put its id into the movie store.
        assertFalse(movies.isFavourite(201));

        longPress(0, "Remove from favourites");
        assertFalse(movies.isFavourite(101));
        longPress(1, "Remove from favourites");
        assertFalse(series.isFavourite(201));
        // After the series is unfavourited, its row hides the heart.
        assertEquals(View.GONE, AppFlow.row(grid, 1).findViewById(R.id.iv_heart).getVisibility());
    }
}
