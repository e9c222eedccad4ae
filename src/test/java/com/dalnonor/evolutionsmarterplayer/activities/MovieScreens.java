package com.dalnonor.evolutionsmarterplayer.activities;

import android.view.View;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;

/** Test steps on the movie screens: reading what a view tree shows and using its controls as a user does. */
final class MovieScreens {
    private MovieScreens() {
    }

    /** Opens the Movies tab from the dashboard's bottom bar and waits for its rows; returns the tab. */
    static View moviesTab(NewDashboardActivity dashboard) {
        dashboard.findViewById(com.dalnonor.evolutionsmarterplayer.R.id.ll_movie).performClick();
        View tab = dashboard.findViewById(com.dalnonor.evolutionsmarterplayer.R.id.container);
        // The "UnCategories" row serves as the sign that the tab has loaded.
        await(tab, "UnCategories");
        return tab;
    }

    /** Waits for a shown text, then taps the nearest clickable view around it (a tile or a row). */
    static void tap(View root, String text) {
        View view = await(root, text);
        // A text view is often not clickable itself, so climb to the first ancestor that has a
        // click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // An await whose condition holds at once, used as a settle step after the click.
        AppFlow.await(() -> true);
    }

    /** Waits for a shown text, then long-presses the tile around it. */
    static void longPress(View root, String text) {
        View view = await(root, text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        AppFlow.await(() -> true);
    }

    /** Waits until a text view with this text shows and returns it. */
    static TextView await(View root, String text) {
        // A one-element array, because the lambda cannot assign a local variable; it keeps the
        // match the condition found.
        TextView[] found = new TextView[1];
        try {
            AppFlow.await(() -> (found[0] = SeriesViews.text(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" never showed; shown: " + SeriesViews.strings(root));
        }
        return found[0];
    }
}
