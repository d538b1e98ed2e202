/*
 * Runs four checks for each of the 20 reading screens. They cover the banner and back button, the
 * back key, each field against the value stored under its key at that screen's own host, and that
 * a destroyed screen stops receiving updates. Expected values come from the store-data.json
 * resource, looked up first by a namespace derived from the host.
 */
package com.pellerix.dailyrashifalinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.firebase.client.Firebase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens each reading screen as the app does, against the store stand-in with the tests' data. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ReadingScreenTest {
    /**
     * Section titles in screen order; each key is the sign, a space and a title, following the
     * period's date key.
     */
    private static final String[] TITLES =
            {"धन लाभ", "परिवार और मित्र", "रिश्ते और प्यार", "स्वास्थ्य", "करियर और शिक्षा", "बिज़नेस"};
    /**
     * Field ids line up with keys by index: 0 is the date, 1 to 6 are the titles, and 7 and 8 are
     * the two extra today keys. Only keys.size() ids are read, so weekly, monthly and yearly
     * screens use the first seven.
     */
    private static final int[] FIELDS = {R.id.textView2, R.id.textView5, R.id.textView7,
            R.id.textView9, R.id.textView11, R.id.textView13, R.id.textView15, R.id.textView17,
            R.id.textView19};
    /** The one read that store-rules.json refuses; store-data.json also leaves out one key. */
    private static final String REFUSED = "horoscope-feed-b/mase स्वास्थ्य";

    /**
     * {0} names each run after its activity class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each row gives the activity, the host its data comes from, and the sign and period used
        // to build its keys.
        return Arrays.asList(new Object[][] {
                {Dhanu_monthly.class, "zodiac-feed-one.example", "dhanu", "monthly"},
                {Dhanu_today.class, "zodiac-feed-two.example", "dhanu", "today"},
                {Kumb_monthly.class, "YOUR-MONTHLY-PROJECT-ID.firebaseio.com", "kumb", "monthly"},
                {Kumb_today.class, "YOUR-DAILY-PROJECT-ID.firebaseio.com", "kumb", "today"},
                {Mase_monthly.class, "astro-store-a.example", "mase", "monthly"},
                {Mase_today.class, "astro-store-b.example", "mase", "today"},
                {Mase_weekly.class, "horoscope-feed-a.example", "mase", "weekly"},
                {Mase_yearly.class, "horoscope-feed-b.example", "mase", "yearly"},
                {Mean_monthly.class, "db-one.example", "mean", "monthly"},
                {Mean_today.class, "db-two.example", "mean", "today"},
                {Mithun_weekly.class, "first-store.example", "mithun", "weekly"},
                {Mithun_yearly.class, "second-store.example", "mithun", "yearly"},
                {Sih_monthly.class, "YOUR-DATABASE-ONE.firebaseio.com", "sih", "monthly"},
                {Sih_today.class, "YOUR-DATABASE-TWO.firebaseio.com", "sih", "today"},
                {Tula_monthly.class, "horoscope-store-one.example", "tula", "monthly"},
                {Tula_today.class, "horoscope-store-two.example", "tula", "today"},
                {Tula_weekly.class, "horoscope-one.example", "tula", "weekly"},
                {Tula_yearly.class, "horoscope-two.example", "tula", "yearly"},
                {Varis_monthly.class, "store-alpha.example", "varis", "monthly"},
                {Varis_today.class, "store-beta.example", "varis", "today"},
        });
    }

    private final Class<? extends Activity> screen;
    private final String host;
    private final String namespace;
    private final List<String> keys = new ArrayList<>();

    /**
     * The parameterized runner constructs one instance per row, passing the row's four values in
     * order.
     */
    public ReadingScreenTest(Class<? extends Activity> screen, String host, String sign, String period) {
        this.screen = screen;
        this.host = host;
        // The namespace is the host's first label, lower-cased: a host "Abc-Def.example" gives
        // "abc-def", the top-level object in store-data.json.
        this.namespace = host.substring(0, host.indexOf('.')).toLowerCase();
        // Keys are built in the same order as FIELDS so that expected and shown compare index by
        // index.
        keys.add(period + " date");
        for (String title : TITLES) {
            keys.add(sign + " " + title);
        }
        // Today screens get two more keys that always carry the dhanu prefix, whatever the row's
        // sign.
        if (period.equals("today")) {
            keys.addAll(Arrays.asList("dhanu रंग", "dhanu अंक"));
        }
    }

    @Test
    public void opensWithItsBannerAndTheBackButtonClosesIt() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        // The screen must have added its ad view as the first child of banner_container.
        assertTrue(bannerContainer.getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.back).performClick();
        // isFinishing turns true once finish() has been called, so this shows the click closed the
        // screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackKeyClosesIt() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Both down and up are sent, because Activity handles the back key on release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets any back handling posted to the main looper run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsWhatItsOwnHostHoldsUnderEachKey() throws Exception {
        // getJSONObject throws if the namespace is absent, so every host needs an object in the
        // resource.
        JSONObject data = new JSONObject(Store.read("store-data.json")).getJSONObject(namespace);
        List<String> expected = new ArrayList<>();
        for (String key : keys) {
            // A key that the store lacks leaves its field blank; a refused read shows the error.
            expected.add(REFUSED.equals(namespace + "/" + key) ? "Error found" : data.optString(key, ""));
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        List<String> shown = new ArrayList<>();
        // Values arrive asynchronously, so each pass re-reads all fields. If the 30 s limit passes
        // first, shown keeps the last snapshot, and the assertion below reports it.
        Store.idleUntil(() -> {
            shown.clear();
            for (int i = 0; i < keys.size(); i++) {
                shown.add(((TextView) activity.findViewById(FIELDS[i])).getText().toString());
            }
            return shown.equals(expected);
        });
        assertEquals(expected, shown);
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheStore() throws Exception {
        // Taken from the data resource so the wait below ends only once the initial date has
        // arrived; getString throws if the date key is missing.
        String before = new JSONObject(Store.read("store-data.json")).getJSONObject(namespace).getString(keys.get(0));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        TextView date = controller.get().findViewById(R.id.textView2);
        Store.idleUntil(() -> date.getText().toString().equals(before));
        // Takes the activity through pause, stop and destroy in the order Android uses when
        // closing it.
        controller.pause().stop().destroy();

        // A client reference to the node the date field reads: the screen's host followed by the
        // date key.
        Firebase node = new Firebase("https://" + host + "/" + keys.get(0));
        try {
            // The write's completion comes after the change events that it raised.
            Store.write(node, "बदली हुई तारीख");
            assertEquals(before, date.getText().toString());
        } finally {
            // Done in finally so the node holds its original date again for later tests, even when
            // the assertion fails.
            Store.write(node, before);
        }
    }
}
