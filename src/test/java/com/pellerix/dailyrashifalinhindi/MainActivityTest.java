/*
 * Taps every launcher button in turn and reads Robolectric's record of started intents. Each
 * target must be the package-qualified class named by the button text, and 21 distinct screens
 * must be reached in all.
 */
package com.pellerix.dailyrashifalinhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tappingEachEntryStartsThatScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = entries(main);
        Set<String> started = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Button entry = (Button) list.getChildAt(i);
            entry.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click produced.
            String screen = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
            assertEquals(Policy.class.getPackage().getName() + "." + entry.getText(), screen);
            started.add(screen);
        }
        assertEquals(21, started.size());
    }

    /** The launcher's list of entries: a LinearLayout in a ScrollView. */
    static ViewGroup entries(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // The content frame's first child is the ScrollView that MainActivity sets, and that
        // view's only child is the button list; StartApp relies on this too.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
