/*
 * Walks the app's first screens: each pass builds the activity named by the current intent, runs
 * the main looper for two seconds, dumps the visible text and a picture, then takes whichever
 * intent that activity started as the next screen.
 */
package com.dalnonor.evolutionsmarterplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import panel.StandInPanel;

/**
 * The start example (README: mvn -q test -Dtest=StartExample). It starts the stand-in panel, starts the
 * launcher activity that the manifest names, lets the splash delay pass, follows each activity that
 * the app starts, prints what every screen shows and writes a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        StandInPanel.start();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // At most three screens; the loop also ends as soon as a screen starts nothing, since
        // getNextStartedActivity then returns null.
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            // The class comes from the intent's component, so a component that is not an Activity
            // fails here with ClassCastException.
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Two seconds of looper time let posted delays, such as the splash's, run before the
            // screen is read and its next intent is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("== screen " + screen + ": " + cls.getSimpleName());
            View root = activity.getWindow().getDecorView();
            print(root);
            File png = new File("target/start-" + screen + "-" + cls.getSimpleName() + ".png");
            // The bitmap takes the decor view's size as laid out by setup; with NATIVE graphics
            // mode the draw renders real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // Returning on a hidden view skips its whole subtree, so the children of a gone container
        // are not printed even when they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested first because it is also a TextView; it prints as [hint: text] even
        // when empty, while other TextViews print only when they hold text.
        if (view instanceof EditText) {
            System.out.println("   [" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
