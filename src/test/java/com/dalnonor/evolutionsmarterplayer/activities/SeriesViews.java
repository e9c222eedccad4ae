package com.dalnonor.evolutionsmarterplayer.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Test helper for the series job tests: finds shown views by their text. */
final class SeriesViews {
    private SeriesViews() {
    }


    /** Lets the posted work of the last click run, so the next test starts with clicks open. */
    static void settle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The visible text views under root, in layout order. */
    static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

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
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The roots of every window shown (activities, dialogs, popups), newest last. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        return new ArrayList<>((List<View>) org.robolectric.util.ReflectionHelpers.getField(
                android.view.WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** The root of the newest window shown. */
    static View newestWindow() {
        List<View> roots = windows();
        return roots.get(roots.size() - 1);
    }

    /** Picks the item with this title in the newest popup menu shown. */
    static void pickMenuItem(String title) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.widget.ListView list = find(roots.get(i), android.widget.ListView.class);
            if (list != null) {
                for (int k = 0; k < list.getAdapter().getCount(); k++) {
                    if (String.valueOf(list.getAdapter().getItem(k)).equalsIgnoreCase(title)) {
                        list.performItemClick(null, k, k);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The first shown view of this class under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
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
