/*
 * Builds the launcher entirely in code, with no layout resource. It creates a vertical list inside
 * a scroll view and adds one button for each class in SCREENS, in array order. Each button starts
 * its class with an explicit intent.
 */
package com.pellerix.dailyrashifalinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button for each screen, labelled with the screen's class name, that opens it.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Array order is button order. Each entry must be an activity declared in the manifest, or
     * startActivity throws when the button is tapped. MainActivityTest expects exactly 21 distinct
     * targets.
     */
    private static final Class<?>[] SCREENS = {
            Dhanu_today.class, Dhanu_monthly.class,
            Kumb_today.class, Kumb_monthly.class,
            Mase_today.class, Mase_weekly.class, Mase_monthly.class, Mase_yearly.class,
            Mean_today.class, Mean_monthly.class,
            Mithun_weekly.class, Mithun_yearly.class,
            Sih_today.class, Sih_monthly.class,
            Tula_today.class, Tula_weekly.class, Tula_monthly.class, Tula_yearly.class,
            Varis_today.class, Varis_monthly.class,
            Policy.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final Class<?> screen : SCREENS) {
            Button button = new Button(this);
            // Keeps the displayed label in the class name's own casing instead of upper-casing it.
            button.setAllCaps(false);
            button.setText(screen.getSimpleName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable is final so each anonymous listener captures its own
                    // class.
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
            list.addView(button);
        }
        ScrollView scrollView = new ScrollView(this);
        // The scroll view holds one child, the list; MainActivityTest.entries depends on this
        // nesting.
        scrollView.addView(list);
        setContentView(scrollView);
    }
}
