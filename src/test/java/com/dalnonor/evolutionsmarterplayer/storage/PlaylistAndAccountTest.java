package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import com.dalnonor.evolutionsmarterplayer.models.SeriesCategory;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Playlists as the playlist popup and the playlist screens use them, and the account store.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistAndAccountTest {
    private Context context;
    private PlaylistDatabase2 playlists;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        playlists = new PlaylistDatabase2(context);
    }

    private String create(String name) {
        assertFalse(playlists.playlistExists(name));
        assertTrue(playlists.createPlaylist(name) > 0);
        assertTrue(playlists.playlistExists(name));
        ArrayList<SeriesCategory> all = playlists.getPlaylists();
        return all.get(all.size() - 1).getCategoryId();
    }

    @Test
    public void createAddAndReadItemsOfOnePlaylist() {
        String kids = create("Kids");
        String night = create("Night");

        assertTrue(playlists.addMovieToPlaylist("Up", "movie", 7, "up.png", "mp4", "Kids", kids) > 0);
        assertTrue(playlists.isInPlaylist("Kids", 7));
        assertFalse(playlists.isInPlaylist("Night", 7));
        assertTrue(playlists.addItemToPlaylist("Kids", kids, 4, "Lost", "lost.png", "plot", "cast", "director",
                "genre", "2004", "8", "backdrop", "trailer", "series") > 0);
        assertTrue(playlists.addMovieToPlaylist("Alien", "movie", 11, "alien.png", "mkv", "Night", night) > 0);

        ArrayList<SeriesInfo> items = playlists.getPlaylistsByCategory(kids);
        assertEquals(2, items.size());
        assertEquals("Up", items.get(0).getName());
        assertEquals("mp4", items.get(0).getContainerExtension());
        assertEquals(kids, items.get(0).getPlaylistCatId());
        assertEquals("backdrop", items.get(1).getBackdropPath());
        assertEquals("series", items.get(1).getStreamType());
        assertEquals(2, playlists.countByCategory(kids));
        assertEquals(1, playlists.getPlaylistItems(kids, "movie").size());

        AppPreferences.setPlaylistSort("1", context);
        assertEquals("Lost", playlists.getItemsByCategory(kids).get(0).getName());
    }

    @Test
    public void renameRemoveAndDelete() {
        String kids = create("Kids");
        String night = create("Night");
        playlists.addMovieToPlaylist("Up", "movie", 7, "up.png", "mp4", "Kids", kids);
        playlists.addMovieToPlaylist("Cars", "movie", 8, "cars.png", "mp4", "Kids", kids);
        playlists.addMovieToPlaylist("Alien", "movie", 11, "alien.png", "mkv", "Night", night);

        assertEquals(1, playlists.renameCategory("Family", kids));
        assertTrue(playlists.playlistExists("Family"));
        assertFalse(playlists.playlistExists("Kids"));
        assertTrue(playlists.isInPlaylist("Family", 7));

        assertEquals(1, playlists.removeItem(7));
        assertEquals(1, playlists.countByCategory(kids));

        assertEquals(1, playlists.deleteAllInCategory(kids));
        assertEquals(0, playlists.countByCategory(kids));
        assertEquals(0, playlists.deleteAllInCategory(kids));

        assertEquals(1, playlists.deleteCategory(night));
        assertEquals(0, playlists.countByCategory(night));
        assertEquals(1, playlists.getAll().size());
        assertEquals("Family", new LocalDb(context).getAll().get(0).getCategoryName());
    }

    @Test
    public void accountStoreGivesOneIdPerUserAndServer() {
        AccountStore accounts = new AccountStore(context);
        assertTrue(accounts.getUserId("alice", "media-portal.example") <= 0);
        accounts.addAccount("alice", "media-portal.example");
        int id = accounts.getUserId("alice", "media-portal.example");
        assertTrue(id > 0);
        accounts.addAccount("alice", "other.example");
        assertTrue(accounts.getUserId("alice", "other.example") != id);
        assertEquals(id, accounts.getUserId("alice", "media-portal.example"));
    }
}
