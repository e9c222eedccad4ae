/*
 * Starts the app the way the launcher would and checks where the splash screen's delayed move
 * leads: to login on a fresh install, or to import with the import action once logged in.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start job: the launcher activity that the manifest names, and where its delay leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launchAndWait() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent comes from the package manager, so the test also proves the manifest
        // names SplashActivity as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(SplashActivity.class, splash.getClass());
        // Advancing the main looper by one second of virtual time lets the splash's delayed work
        // run; the intent it starts is only recorded, and is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallGoesToLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), launchAndWait().getComponent().getClassName());
    }

    @Test
    public void loggedInGoesToImportWithTheImportAction() throws Exception {
        // Setting the logged-in flag to "yes" before launch is what turns the splash toward import
        // instead of login.
        AppPreferences.setLoggedIn("yes", RuntimeEnvironment.getApplication());
        Intent next = launchAndWait();
        assertEquals(ImportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConstants.ACTION_IMPORT, next.getAction());
    }
}
