/*
 * Opens Mase_today and waits until textView11 shows its initial stored text. It then writes a new
 * value to the matching node through the Firebase client and waits for the open screen to show it.
 */
package com.pellerix.dailyrashifalinhindi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.firebase.client.Firebase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveUpdateTest {
    @Test
    public void aValueChangedInTheStoreShowsOnTheOpenScreen() throws Exception {
        Mase_today screen = Robolectric.buildActivity(Mase_today.class).setup().get();
        TextView health = screen.findViewById(R.id.textView11);
        String before = "astro-store-b: mase स्वास्थ्य";
        Store.idleUntil(() -> health.getText().toString().equals(before));

        Firebase node = new Firebase("https://astro-store-b.example/mase स्वास्थ्य");
        node.setValue("सेहत में सुधार होगा।");
        Store.idleUntil(() -> health.getText().toString().equals("सेहत में सुधार होगा।"));
        try {
            assertEquals("सेहत में सुधार होगा।", health.getText().toString());
        } finally {
            // Runs even when the assertion fails, putting the shared node back to the value other
            // tests read.
            node.setValue(before);
            Store.idleUntil(() -> health.getText().toString().equals(before));
        }
    }
}
