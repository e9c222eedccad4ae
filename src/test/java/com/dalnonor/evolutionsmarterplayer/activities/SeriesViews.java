package com.dalnonor.evolutionsmarterplayer.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.AppFlow;

import java.util.ArrayList;
import java.util.List;

/** Test helper: finds shown views by their text, and picks the items of popup menus. */
final class SeriesViews {
    private SeriesViews() {
    }

    /** Lets the posted work of the last click run, so the next test starts with clicks open. */
    static void settle() {
        // Runs every task queued on the main looper, including work a click posted, before the
        // next step reads the screen.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The visible text views under root, in layout order. */
    static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    /**
     * The texts of the views texts(root) gives, in the same order, with empty texts already left
     * out.
     */
    static List<String> strings(View root) {
        List<String> found = new ArrayList<>();
        for (TextView view : texts(root)) {
            found.add(view.getText().toString());
        }
        return found;
    }

    /** The first visible text view showing exactly this text, or null. */
    static TextView text(View root, String text) {
        for (TextView view : texts(root)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** The nearest ancestor of the view (or the view) that takes clicks. */
    static View clickable(View view) {
        // Gives the view itself when it has a click listener of its own.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The roots of every window shown (activities, dialogs, popups), newest last. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        // Reads WindowManagerGlobal's private mViews list by reflection and copies it, so windows
        // opened or closed later do not change what the caller holds.
        return new ArrayList<>((List<View>) org.robolectric.util.ReflectionHelpers.getField(
                android.view.WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** The root of the newest window shown. */
    static View newestWindow() {
        List<View> roots = windows();
        // Throws IndexOutOfBoundsException when no window is shown.
        return roots.get(roots.size() - 1);
    }

    /** The item list of the newest popup menu shown. */
    static ListView menu() {
        List<View> roots = windows();
        // Searches from the newest window back, so any window holding a visible ListView counts,
        // not only popups.
        for (int i = roots.size() - 1; i >= 0; i--) {
            ListView list = find(roots.get(i), ListView.class);
            if (list != null) {
                return list;
            }
        }
        throw new AssertionError("no popup menu shown");
    }

    /** The titles the newest popup menu offers. */
    static List<String> menuTitles() {
        ListView list = menu();
        List<String> titles = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            // Each title is String.valueOf of the adapter item, so a null item is listed as
            // "null".
            titles.add(String.valueOf(list.getAdapter().getItem(k)));
        }
        return titles;
    }

    /** Picks the item with this title in the newest popup menu shown, and lets its work run. */
    static void pickMenuItem(String title) {
        int k = menuTitles().indexOf(title);
        if (k < 0) {
            throw new AssertionError("no menu item " + title + " in " + menuTitles());
        }
        // Clicks with no item view, using k as both the position and the id.
        menu().performItemClick(null, k, k);
        AppFlow.await(() -> true);
    }

    /** The first shown view of this class under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // A view that is not VISIBLE hides its whole subtree. The search is depth first, in child
        // order.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views whose text is empty are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
