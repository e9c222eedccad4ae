/*
 * Robolectric tests of the add-to-playlist popup, opened from a movie's details, a series'
 * details, the home featured pager and the home long-press menus. Each test logs in fresh and
 * keeps a PlaylistDatabase2 on the application context, so what the popup stores can be read back
 * directly. The helpers drive the popup in a fixed order: open it, press new playlist to get the
 * create dialog, type a name and create, then tap the first row of the popup's list. The toast and
 * the single stored item are then checked field by field against what the opening screen was given
 * or showed.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The add-to-playlist popup: creating a playlist in it and adding a movie or a series from the screens
 * that open it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistAddTest {
    /**
     * Set again by setUp for every test and used as the context for the intents that open details
     * screens.
     */
    private NewDashboardActivity dashboard;
    /**
     * Read-side handle on the playlist store, opened on the application context rather than on any
     * screen under test.
     */
    private PlaylistDatabase2 playlists;

    @Before
    public void setUp() throws Exception {
        AppFlow.freshProcess();
        dashboard = AppFlow.loginAndImport();
        playlists = new PlaylistDatabase2(RuntimeEnvironment.getApplication());
    }

    private MovieDetailActivity openMovie() {
        // These extras are all the details screen is told about the movie, and the stored item's
        // id, name, stream type, extension and image are later checked against exactly these
        // values.
        Intent intent = new Intent(dashboard, MovieDetailActivity.class).setAction("backdrop")
                .putExtra("streamId", 101).putExtra("MovieName", "Harbour Run").putExtra("stream_type", "movie")
                .putExtra("ContainerExtension", "mp4")
                .putExtra("ImageUrl", "http://media-portal.example:25461/images/101.jpg").putExtra("catid", "10");
        return Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
    }

    /** Presses "new playlist" in the open popup and returns the create dialog. */
    private Dialog newPlaylist() {
        // Must be called while the popup is the latest dialog; pressing new playlist opens the
        // create dialog, which the next line returns as the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_playlist).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Types the name into the create dialog and presses create. */
    private static void create(Dialog create, String name) {
        ((EditText) create.findViewById(R.id.et_create_playlist)).setText(name);
        create.findViewById(R.id.btn_create).performClick();
        AppFlow.await(() -> true);
    }

    /** Creates the playlist in the open popup, then adds the popup's item to the first playlist. */
    private void addToNewPlaylist(String name) {
        // Row 0 is taken as the new playlist, which holds only while it is the single playlist.
        create(newPlaylist(), name);
        AppFlow.row(popupList(), 0).performClick();
        // The toast names the playlist; for the name "Kids" it reads "Added to Kids Playlist".
        assertEquals("Added to " + name + " Playlist", AppFlow.lastToast());
    }

    private SeriesInfo onlyItem() {
        // Reads the first playlist's items and insists on exactly one, so both a duplicate insert
        // and a missing one fail here.
        ArrayList<SeriesInfo> items = playlists.getItemsByCategory(playlists.getPlaylists().get(0).getCategoryId());
        assertEquals(1, items.size());
        return items.get(0);
    }

    private RecyclerView popupList() {
        // Looks up the list in whichever dialog was shown last.
        return ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerView);
    }

    @Test
    public void newPlaylistFromThePopupIsStoredAndListed() throws Exception {
        openMovie().findViewById(R.id.ll_add_playlist).performClick();
        create(newPlaylist(), "Kids");

        // Creating succeeds with a toast, stores the name and leaves the popup open with the new
        // playlist as its only row.
        assertEquals("Playlist Successfully Created", AppFlow.lastToast());
        assertTrue(playlists.playlistExists("Kids"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, popupList().getAdapter().getItemCount());

        // a button of the create dialog that loses focus takes the theme's accent colour
        Button cancel = newPlaylist().findViewById(R.id.btn_cancel);
        // Calling the listener directly avoids moving real focus; the assertion then reads the
        // text colour the listener set.
        cancel.getOnFocusChangeListener().onFocusChange(cancel, false);
        assertEquals(dashboard.getColor(R.color.colorAccent), cancel.getCurrentTextColor());
    }

    @Test
    public void existingOrEmptyNameIsRefused() throws Exception {
        openMovie().findViewById(R.id.ll_add_playlist).performClick();
        create(newPlaylist(), "Kids");
        Dialog create = newPlaylist();
        // Creating "Kids" a second time is refused with a toast, and the create dialog stays open
        // for another try.
        create(create, "Kids");
        assertEquals("Already exist,please try different name", AppFlow.lastToast());
        assertTrue(create.isShowing());

        // A name made only of spaces counts as empty: the field gets an error, and afterwards only
        // the first "Kids" playlist exists.
        create(create, "   ");
        assertEquals("Please enter the new playlist name",
                ((EditText) create.findViewById(R.id.et_create_playlist)).getError().toString());
        assertEquals(1, playlists.getPlaylists().size());
    }

    @Test
    public void movieFromItsDetailsIsAddedOnceWithItsFields() throws Exception {
        MovieDetailActivity movie = openMovie();
        movie.findViewById(R.id.ll_add_playlist).performClick();
        addToNewPlaylist("Kids");

        SeriesInfo item = onlyItem();
        assertEquals(101, (int) item.getMovieSeriesId());
        assertEquals("Harbour Run", item.getName());
        assertEquals("movie", item.getStreamType());
        assertEquals("mp4", item.getContainerExtension());
        assertEquals("http://media-portal.example:25461/images/101.jpg", item.getMovieSeriesImage());

        // Opening the popup again and picking the same playlist must not add a second copy, so the
        // count stays 1.
        movie.findViewById(R.id.ll_add_playlist).performClick();
        AppFlow.row(popupList(), 0).performClick();
        assertEquals("Already added in this playlist", AppFlow.lastToast());
        assertEquals(1, playlists.countByCategory(item.getPlaylistCatId()));
    }

    @Test
    public void seriesFromItsDetailsIsAddedWithItsDetails() throws Exception {
        // Every field the popup stores for a series is given a distinct value, so the joined
        // comparison below shows which one went wrong.
        Intent intent = new Intent(dashboard, NewSeriesDetailActivity.class).putExtra("series_id", 201)
                .putExtra("seriesname", "Night Desk").putExtra("plot", "the plot").putExtra("genre", "Crime")
                .putExtra("cover", "s201.jpg").putExtra("cast", "Ida Moss").putExtra("director", "Ana Reyes")
                .putExtra("rating", "8.1").putExtra("release_date", "2020-03-01").putExtra("catid", "20")
                .putExtra("back_drop", "s201-bd1.jpg").putExtra("youtube_trailer", "yt");
        Robolectric.buildActivity(NewSeriesDetailActivity.class, intent).setup().get()
                .findViewById(R.id.ll_add_playlist).performClick();
        addToNewPlaylist("Evening");

        SeriesInfo item = onlyItem();
        assertEquals(201, (int) item.getMovieSeriesId());
        assertEquals("series", item.getStreamType());
        // Nine fields are joined with "|" so that one assertion reports every mismatch at once.
        assertEquals("Night Desk|s201.jpg|the plot|Crime|Ida Moss|Ana Reyes|8.1|2020-03-01|yt",
                item.getName() + "|" + item.getMovieSeriesImage() + "|" + item.getPlot() + "|" + item.getGenre() + "|"
                        + item.getCast() + "|" + item.getDirector() + "|" + item.getRating() + "|"
                        + item.getReleaseDate() + "|" + item.getYoutubeTrailer());
        // Only requires the stored backdrop to include the given file name, not to equal it.
        assertTrue(item.getBackdropPath().contains("s201-bd1.jpg"));
    }

    @Test
    public void featuredPageOfHomeAddsItsItem() throws Exception {
        android.support.v4.view.ViewPager pager = dashboard.findViewById(R.id.viewPager);
        // Waits for the featured pager to create at least one page before its first child is used.
        AppFlow.await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(R.id.ll_add_playlist).performClick();
        addToNewPlaylist("Featured");

        // The expected item is the first one DataWriter loads as featured, taken as the item of
        // the pager's first child.
        SeriesInfo featured = new com.dalnonor.evolutionsmarterplayer.storage.DataWriter(dashboard).loadFeaturedItems().get(0);
        SeriesInfo item = onlyItem();
        assertEquals(featured.getMovieSeriesId(), item.getMovieSeriesId());
        assertEquals(featured.getStreamType() + "|" + featured.getName() + "|" + featured.getMovieSeriesImage() + "|"
                        + featured.getContainerExtension(),
                item.getStreamType() + "|" + item.getName() + "|" + item.getMovieSeriesImage() + "|"
                        + item.getContainerExtension());
    }

    @Test
    public void longPressMenusOfHomeAddMoviesAndSeries() throws Exception {
        RecyclerView movies = dashboard.findViewById(R.id.recycler_view_recent_movie);
        AppFlow.await(() -> movies.getAdapter() != null);
        // Long-pressing the first recent movie's outer view opens its menu, and "Late" then
        // becomes the only playlist.
        AppFlow.row(movies, 0).findViewById(R.id.ll_outer).performLongClick();
        SeriesViews.pickMenuItem("Add to playlist");
        addToNewPlaylist("Late");
        assertEquals("movie", onlyItem().getStreamType());

        RecyclerView series = dashboard.findViewById(R.id.recycler_view_recent_series);
        AppFlow.row(series, 0).findViewById(R.id.ll_outer).performLongClick();
        SeriesViews.pickMenuItem("Add to playlist");
        // The popup now lists only Late, so row 0 adds the series there without creating another
        // playlist.
        AppFlow.row(popupList(), 0).performClick();
        assertEquals("Added to Late Playlist", AppFlow.lastToast());
        // Late's items are filtered to series, since the movie added above is in the same
        // playlist.
        SeriesInfo added = playlists.getPlaylistItems(playlists.getPlaylists().get(0).getCategoryId(), "series").get(0);
        // The expected values come from the first recent series CacheCleaner returns, taken as the
        // one shown in row 0.
        com.dalnonor.evolutionsmarterplayer.models.Series shown = new com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner(dashboard)
                .getRecentSeries().get(0);
        assertEquals((int) shown.getSeriesId(), (int) added.getMovieSeriesId());
        assertEquals(shown.getGenre() + "|" + shown.getDirector() + "|" + shown.getRating() + "|" + shown.getReleaseDate(),
                added.getGenre() + "|" + added.getDirector() + "|" + added.getRating() + "|" + added.getReleaseDate());
    }
}
