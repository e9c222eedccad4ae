package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;


import java.util.ArrayList;
import java.util.List;

/** Test steps on the movie screens: reading what a view tree shows and using its controls as a user does. */
final class MovieScreens {
    private MovieScreens() {
    }


    /** Opens the Movies tab from the dashboard's bottom bar and waits for its rows; returns the tab. */
    static View moviesTab(NewDashboardActivity dashboard) {
        dashboard.findViewById(com.dalnonor.evolutionsmarterplayer.R.id.ll_movie).performClick();
        View tab = dashboard.findViewById(com.dalnonor.evolutionsmarterplayer.R.id.container);
        await(tab, "UnCategories");
        return tab;
    }

    /** The texts of the shown text views under the root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown text view under the root with exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a shown text, then taps the nearest clickable view around it (a tile or a row). */
    static void tap(View root, String text) {
        View view = await(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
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
        TextView[] found = new TextView[1];
        try {
            AppFlow.await(() -> (found[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" never showed; shown: " + texts(root));
        }
        return found[0];
    }

    /** The titles the newest popup menu offers. */
    static List<String> menuTitles() {
        ListView list = menuList();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()));
        }
        return titles;
    }

    /** Picks the entry with this title in the newest popup menu. */
    static void pickMenu(String title) {
        ListView list = menuList();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.contentEquals(((android.view.MenuItem) adapter.getItem(i)).getTitle())) {
                list.performItemClick(null, i, adapter.getItemId(i));
                AppFlow.await(() -> true);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title + " in " + menuTitles());
    }

    private static ListView menuList() {
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        ListView list = findList(popup.getContentView());
        assertNotNull("the popup holds no menu", list);
        return list;
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
