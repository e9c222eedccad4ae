package com.dalnonor.evolutionsmarterplayer.api;

import static org.junit.Assert.assertEquals;

import com.dalnonor.evolutionsmarterplayer.models.AccountInfo;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import panel.StandInPanel;

/**
 * The app's own client against the stand-in panel (stubs/panel.json), reached under the portal's
 * host name through the JVM hosts file.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerApiTest {
    private PlayerApi api;

    @Before
    public void setUp() throws Exception {
        StandInPanel.start();
        api = ApiClientFactory.buildRetrofit("http://media-portal.example:25461/").create(PlayerApi.class);
    }

    @Test
    public void accountInfoAuthenticatesOnlyTheRightPassword() throws Exception {
        AccountInfo.UserInfo active = api.getAccountInfo("viewer", "viewer-pass").execute().body().getUserInfo();
        assertEquals(1, active.getAuth().intValue());
        assertEquals("Active", active.getStatus());

        AccountInfo.UserInfo refused = api.getAccountInfo("viewer", "wrong").execute().body().getUserInfo();
        assertEquals(0, refused.getAuth().intValue());
    }

    @Test
    public void movieCategoriesComeFromThePanel() throws Exception {
        ArrayList<LiveCategory> categories =
                api.getLiveCategories("viewer", "viewer-pass", "get_vod_categories").execute().body();
        // stubs/panel.json: vod_categories
        assertEquals(3, categories.size());
        assertEquals("10", categories.get(0).getCategoryId());
        assertEquals("Action", categories.get(0).getCategoryName());
        assertEquals("11", categories.get(1).getCategoryId());
        assertEquals("Drama", categories.get(1).getCategoryName());
        assertEquals("12", categories.get(2).getCategoryId());
        assertEquals("Comedy", categories.get(2).getCategoryName());
    }
}
