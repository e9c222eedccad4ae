/*
 * Drives the settings screens as a user would and checks each choice where it is used: theme and
 * language on newly built activities and on the app resources, the player choice in the activity
 * the play helpers start, and the drawer style and list animation on the dashboard. Each test
 * begins with openSettings, which logs in and imports first. Robolectric only records started
 * activities, so each next screen is built by hand from the recorded intent.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.MxPlayerClass;
import com.dalnonor.evolutionsmarterplayer.utils.VLCPlayerClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Locale;

import softpro.naseemali.ShapedNavigationView;

/** Settings (J30): each choice made on the settings screens reaches the screens that use it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Locale's default is JVM-wide, so it is captured per test object and put back after each
     * test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
        // These static fields outlive the test's activities; putting back false and 5 keeps one
        // test's settings clicks from steering the next.
        AppConstants.restartRequired = false;
        AppConstants.currentSection = 5;
    }

    private static SettingActivity openSettings() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        AppFlow.click(dashboard.findViewById(R.id.tv_setting));
        // The settings screen is built from the intent the dashboard recorded and run through
        // setup() so its views can be clicked.
        Intent settings = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class, not inherited ones, and
        // throws NoSuchFieldException otherwise.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void themeAndLanguageAreAppliedOnTheNextScreens() throws Exception {
        SettingActivity settings = openSettings();
        AppFlow.click(settings.findViewById(R.id.rl_apptheme));
        AppFlow.click(settings.findViewById(R.id.ll_red_theme));
        Intent restarted = shadowOf(settings).getNextStartedActivity();
        assertEquals(R.style.AppTheme_Red, Robolectric.buildActivity(SettingActivity.class, restarted).setup().get().getThemeResId());
        // A dashboard built with no intent still gets the red theme, so the choice lives outside
        // the restart intent.
        assertEquals(R.style.AppTheme_Red, Robolectric.buildActivity(NewDashboardActivity.class).setup().get().getThemeResId());

        AppFlow.click(settings.findViewById(R.id.rl_language));
        AppFlow.click(settings.findViewById(R.id.ll_indian_language));
        assertEquals("hi", AppPreferences.getLanguage(context));
        // Hindi must be both stored and applied to the app resources' locale, and English must
        // switch that locale back.
        assertEquals("hi", context.getResources().getConfiguration().locale.getLanguage());
        AppFlow.click(settings.findViewById(R.id.ll_English_language));
        assertEquals("en", context.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void playerChoiceIsUsedByThePlayCalls() throws Exception {
        SettingActivity settings = openSettings();
        Class<?>[] players = {VLCPlayerClass.class, MxPlayerClass.class, MoviePlayerActivity.class};
        int[] choices = {R.id.ll_vlc_player, R.id.ll_mx_player, R.id.ll_default};
        // players and choices line up by index: clicking ll_mx_player at index 1 must make the
        // movie play call start MxPlayerClass. Each getNextStartedActivity call takes the intent
        // off the queue, so a round never sees an earlier one.
        for (int i = 0; i < choices.length; i++) {
            AppFlow.click(settings.findViewById(R.id.rl_select_player));
            AppFlow.click(settings.findViewById(choices[i]));
            AppUtils.openVodPlayer(settings, 101, "mp4", "10", "", "Harbour Run", "", AppConstants.STREAM_TYPE_MOVIE);
            assertEquals(players[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        AppFlow.click(settings.findViewById(R.id.rl_select_player));
        // VLC replaces the default choice left by the last round before the series play call is
        // checked.
        AppFlow.click(settings.findViewById(R.id.ll_vlc_player));
        AppUtils.openSeriesPlayer(settings, "3011", "mp4", "Deadline", "", AppConstants.STREAM_TYPE_SERIES);
        assertEquals(VLCPlayerClass.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerStyleAndListAnimationReachTheDashboard() throws Exception {
        SettingActivity settings = openSettings();
        AppFlow.click(settings.findViewById(R.id.rl_select_drawer_style));
        AppFlow.click(settings.findViewById(R.id.ll_convex));
        AppFlow.click(settings.findViewById(R.id.card_animation));
        Activity animation = Robolectric.buildActivity(AnimationActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        AppFlow.click(animation.findViewById(R.id.rb_slide_left));

        AppFlow.click(settings.findViewById(R.id.iv_back));
        // Back records a dashboard intent; the dashboard built from it must hold the convex choice
        // as its drawer's private shape value 1.
        Intent back = shadowOf(settings).getNextStartedActivity();
        NewDashboardActivity dashboard = Robolectric.buildActivity(NewDashboardActivity.class, back).setup().get();
        ShapedNavigationView drawer = dashboard.findViewById(R.id.nav_view);
        assertEquals(1, field(drawer, "shape"));

        AppFlow.click(dashboard.findViewById(R.id.ll_movie));
        RecyclerView list = dashboard.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recyclerView);
        // The list's adapter may still be unset when the fragment appears, so the test waits for
        // it, then checks the private adapter it wraps.
        AppFlow.await(() -> list.getAdapter() != null);
        assertTrue(field(list.getAdapter(), "adapter") instanceof ui.list.animation.adapters.SlideInLeftAnimatorAdapter);
    }
}
