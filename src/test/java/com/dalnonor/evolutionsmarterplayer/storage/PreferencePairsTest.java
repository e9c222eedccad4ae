package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Values written under one accessor name and read under another reach the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencePairsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void loginFlagStartsAtNoAndFollowsLoginAndLogout() {
        assertEquals("no", AppPreferences.getLoginStatus(context));
        AppPreferences.setLoggedIn("yes", context);
        assertEquals("yes", AppPreferences.getLoginStatus(context));
        AppPreferences.setLoginStatus("no", context);
        assertEquals("no", AppPreferences.getLoginStatus(context));
    }

    @Test
    public void settingsReachTheirReaders() {
        AppPreferences.setAppTheme("red", context);
        assertEquals("red", AppPreferences.getThemeColor(context));
        AppPreferences.setPlayer("vlc", context);
        assertEquals("vlc", AppPreferences.getSelectedPlayer(context));
        AppPreferences.setDrawerStyle("wave", context);
        assertEquals("wave", AppPreferences.getNavShape(context));
        AppPreferences.setSortOption("2", context);
        assertEquals("2", AppPreferences.getFavouriteSort(context));
    }

    @Test
    public void loginAndRefreshResetTheImportSteps() {
        assertEquals("0", AppPreferences.getVodCategoriesStatus(context));
        AppPreferences.setVodCategoriesStatus("1", context);
        AppPreferences.setVodStreamsStatus("1", context);
        AppPreferences.setSeriesCategoriesStatus("1", context);
        AppPreferences.setSeriesStatus("1", context);
        AppPreferences.setDetailsStatus("1", context);

        // An account switch resets every step.
        AppPreferences.setLiveCategoriesImported("0", context);
        AppPreferences.setLiveStreamsImported("0", context);
        AppPreferences.setVodCategoriesImported("0", context);
        AppPreferences.setVodStreamsImported("0", context);
        AppPreferences.setEpgImported("0", context);
        assertEquals("0", AppPreferences.getVodCategoriesStatus(context));
        assertEquals("0", AppPreferences.getVodStreamsStatus(context));
        assertEquals("0", AppPreferences.getSeriesCategoriesStatus(context));
        assertEquals("0", AppPreferences.getSeriesStatus(context));
        assertEquals("0", AppPreferences.getDetailsStatus(context));

        // A series refresh resets only the series steps.
        AppPreferences.setVodCategoriesStatus("1", context);
        AppPreferences.setSeriesCategoriesStatus("1", context);
        AppPreferences.setSeriesStatus("1", context);
        AppPreferences.setCacheSyncStatus("0", context);
        AppPreferences.setCacheSyncCount("0", context);
        assertEquals("1", AppPreferences.getVodCategoriesStatus(context));
        assertEquals("0", AppPreferences.getSeriesCategoriesStatus(context));
        assertEquals("0", AppPreferences.getSeriesStatus(context));
    }

    @Test
    public void accountValuesReachTheirReaders() {
        AccountPrefs.setBaseUrl("http://media-portal.example:25461/", context);
        AccountPrefs.setServerUrl("media-portal.example", context);
        assertEquals("http://media-portal.example:25461/", AccountPrefs.getServerUrl(context));
        AccountPrefs.setExpDate("1700000000", context);
        assertEquals("1700000000", AccountPrefs.getExpiryDate(context));
        AccountPrefs.setStatus("Active", context);
        assertEquals("Active", AccountPrefs.getAccountStatus(context));
    }
}
