package com.dalnonor.evolutionsmarterplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalnonor.evolutionsmarterplayer.activities.ImportActivity;
import com.dalnonor.evolutionsmarterplayer.activities.LoginActivity;
import com.dalnonor.evolutionsmarterplayer.activities.NewDashboardActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import panel.StandInPanel;

/**
 * Test helper: runs the app's own screens the way a user does, against the stand-in panel (the panel
 * answers on other threads, so the main looper is run until the awaited result shows).
 */
public final class AppFlow {
    /**
     * The credentials of the panel's active account, which loginAndImport logs in with.
     */
    public static final String USER = "viewer";
    public static final String PASSWORD = "viewer-pass";

    private AppFlow() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        // The ten-second limit counts wall time, not looper time; the panel answers on real
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // This fails the test instead of hanging it when the awaited result never shows.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the panel's threads time to answer between passes of the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs whatever the awaited result queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the credentials into the login screen and presses login. */
    public static LoginActivity typeLogin(String user, String password) throws Exception {
        // Static state is reset before the panel starts and the login screen is built, so nothing
        // left by an earlier test steers this login.
        freshProcess();
        StandInPanel.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it instead of
        // asking twice.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the import that the given intent starts and returns the dashboard it opens. */
    public static NewDashboardActivity importFrom(Intent importIntent) {
        ImportActivity importing = Robolectric.buildActivity(ImportActivity.class, importIntent).setup().get();
        Intent dashboard = nextStarted(importing);
        return Robolectric.buildActivity(NewDashboardActivity.class, dashboard).setup().get();
    }

    /** A new user: log in with the active account, wait for the import, land on the dashboard. */
    public static NewDashboardActivity loginAndImport() throws Exception {
        return importFrom(nextStarted(typeLogin(USER, PASSWORD)));
    }

    /** The text of the newest toast, or null. */
    public static String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The row at the position of a list, laid out first if it has not been yet. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        // This only runs the looper once, so pending adapter updates land before the lookup.
        await(() -> true);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // A list that was never laid out has no view holders, even for position 0.
            layOut(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds every row of the list again, as a scroll or a data refresh does, and lays it out. */
    public static void rebind(android.support.v7.widget.RecyclerView list) {
        list.getAdapter().notifyDataSetChanged();
        layOut(list);
        await(() -> true);
    }

    private static void layOut(android.support.v7.widget.RecyclerView list) {
        // EXACTLY fixes the size whatever the window is. Only positions that fit in 1080x1920 get
        // a view holder.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Clicks a view and runs the looper: ButterKnife's click listeners ignore every click until the
     * looper has run the re-enabling task of the previous one (a static flag, so a test that ends
     * right after a click would leave the next test's clicks dead).
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the newest alert dialog. */
    public static void clickDialogButton(int which) {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down to refresh (the listener a swipe calls) and confirms the dialog it opens. */
    public static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout swipe) {
        // The spinner is set first, as a real swipe does. The listener is read from the private
        // field mListener, since the layout exposes no getter.
        swipe.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener)
                org.robolectric.util.ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Pull-to-refresh asks first; the refresh only starts after the positive button is
        // pressed.
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Static state a new application process starts without: the dashboard section (a new start opens
     * home), the refresh and cache flags, the cached lists and the add-to-playlist popup's store, and
     * ButterKnife's click debouncer, which a test that ends right after a click leaves closed.
     */
    public static void freshProcess() {
        // Clearing the popup's store makes the next use open it again under this test's
        // application.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.dalnonor.evolutionsmarterplayer.utils.AppUtils.class,
                "playlistDatabase", null);
        com.dalnonor.evolutionsmarterplayer.utils.AppConstants.playlistsUpdated = false;
        com.dalnonor.evolutionsmarterplayer.utils.AppConstants.isSeriesCached = false;
        com.dalnonor.evolutionsmarterplayer.utils.AppConstants.currentSection = 5;
        com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager2.getInstance().setMovieCategories(null);
        com.dalnonor.evolutionsmarterplayer.utils.cache.EpgCache.getInstance().setSeriesCategories(null);
        // This reopens ButterKnife's click gate in case the previous test ended before the looper
        // re-enabled it.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class,
                "enabled", true);
    }

}
