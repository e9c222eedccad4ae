/*
 * Plays through the preference handoff between login and import: it sets every import step's
 * status to "1", writes "0" to each as the login screen does on an account switch, and checks that
 * each getter the import screen reads returns "0".
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The import-step resets LoginActivity writes reach ImportActivity's reads, where no job's test
 * takes that path.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencePairsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anAccountSwitchAtLoginResetsEveryImportStep() {
        // Marking all five steps "1" first means each later "0" read follows a write that changed
        // the stored value, one per step.
        AppPreferences.setVodCategoriesStatus("1", context);
        AppPreferences.setVodStreamsStatus("1", context);
        AppPreferences.setSeriesCategoriesStatus("1", context);
        AppPreferences.setSeriesStatus("1", context);
        AppPreferences.setDetailsStatus("1", context);

        // what LoginActivity writes when another user logs in
        AppPreferences.setVodCategoriesStatus("0", context);
        AppPreferences.setVodStreamsStatus("0", context);
        AppPreferences.setSeriesCategoriesStatus("0", context);
        AppPreferences.setSeriesStatus("0", context);
        AppPreferences.setDetailsStatus("0", context);
        assertEquals("0", AppPreferences.getVodCategoriesStatus(context));
        assertEquals("0", AppPreferences.getVodStreamsStatus(context));
        assertEquals("0", AppPreferences.getSeriesCategoriesStatus(context));
        assertEquals("0", AppPreferences.getSeriesStatus(context));
        assertEquals("0", AppPreferences.getDetailsStatus(context));
    }
}
