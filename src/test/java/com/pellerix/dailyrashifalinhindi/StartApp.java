/*
 * Reuses MainActivityTest.entries to find the launcher's buttons and Store.idleUntil to wait for
 * data. The fixed device qualifiers and native graphics mode give the window a real size and real
 * drawing, which the screenshot needs.
 */
package com.pellerix.dailyrashifalinhindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would here (see the README), not part of the test run: opens the
 * launcher, taps the entry named by -Dscreen, opens the screen that the tap started, waits until
 * its fields have filled, prints them, writes its screenshot into target/, then taps back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Set with -Dscreen=ClassName; it must equal a button's text exactly, including case.
        String name = System.getProperty("screen", "Mase_today");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup entries = MainActivityTest.entries(main);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            // There is no break, so if several buttons had the same text, each would be clicked,
            // and only the first recorded intent is read below.
            if (entry.getText().toString().equals(name)) {
                entry.performClick();
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Null means no button matched, since each click records one intent.
        if (intent == null) {
            throw new IllegalArgumentException("The launcher has no entry " + name);
        }
        Class<? extends Activity> started =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The click only records the intent, so the activity is built here from that same intent.
        Activity screen = Robolectric.buildActivity(started, intent).setup().get();
        System.out.println("Opened " + started.getSimpleName());

        List<TextView> fields = new ArrayList<>();
        collectFields(screen.getWindow().getDecorView(), fields);
        // Allows up to 30 s for data. A field that never fills, such as one whose key is missing
        // from the store, uses up the whole wait. An empty field list passes at once, because
        // allMatch on no elements is true.
        Store.idleUntil(() -> fields.stream().allMatch(field -> field.length() > 0));
        for (TextView field : fields) {
            System.out.println(screen.getResources().getResourceEntryName(field.getId()) + ": " + field.getText());
        }
        // findViewById returns null on screens without a webview id, which skip this print.
        WebView webView = screen.findViewById(R.id.webview);
        if (webView != null) {
            System.out.println("webview: " + shadowOf(webView).getLastLoadedUrl());
        }

        View window = screen.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; under the qualifiers above, 360 by
        // 640 dp at xhdpi's density of 2 comes to 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws. PNG is lossless, so
        // compress ignores the quality argument of 100.
        String file = "target/" + name + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);

        // Screens without a back button get a back key press instead, sent as down then up.
        View back = screen.findViewById(R.id.back);
        if (back != null) {
            back.performClick();
        } else {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        // Runs the back handling posted to the main looper before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Closed: " + screen.isFinishing());
    }

    /**
     * Walks the tree depth first, in child order. It keeps text views that have an id and are not
     * buttons, without searching inside a kept view. It descends only into view groups, so the
     * list holds the screen's labelled fields in layout order.
     */
    private static void collectFields(View view, List<TextView> fields) {
        if (view instanceof TextView && !(view instanceof Button) && view.getId() != View.NO_ID) {
            fields.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
