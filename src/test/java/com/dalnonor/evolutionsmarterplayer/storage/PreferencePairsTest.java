package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Values written under one accessor name and read under another reach the reader, where no job's
 * test takes that path.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencePairsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anAccountSwitchAtLoginResetsEveryImportStep() {
        AppPreferences.setVodCategoriesStatus("1", context);
        AppPreferences.setVodStreamsStatus("1", context);
        AppPreferences.setSeriesCategoriesStatus("1", context);
        AppPreferences.setSeriesStatus("1", context);
        AppPreferences.setDetailsStatus("1", context);

        // what LoginActivity writes when another user logs in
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
    }
}
