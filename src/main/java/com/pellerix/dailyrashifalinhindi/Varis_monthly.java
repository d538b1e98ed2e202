/*
 * Shows a monthly reading screen. On creation it starts loading a Google Mobile Ads interstitial,
 * an Audience Network interstitial and an Audience Network banner, then binds seven text views to
 * seven Firebase nodes, writing each node's String value into its view when it arrives or changes.
 * Leaving the screen, by the back button view or the system back key, tries the Audience Network
 * interstitial first, then the Google one, then a StartApp ad. The listeners map is the state
 * shared by onCreate and onDestroy: every listener registered in onCreate is stored there so
 * onDestroy can detach it.
 */
package com.pellerix.dailyrashifalinhindi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity whose views are filled from remote data. The ad objects are fields so that both the
 * click handler and onBackPressed can check which interstitial has finished loading.
 */
public class Varis_monthly extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    InterstitialAd interstitialAd_f;
    com.google.android.gms.ads.InterstitialAd interstitialAd_g;
    Firebase myfirebase;
    /**
     * Maps each database reference to the listener registered on it. onCreate adds seven entries
     * and onDestroy walks them to unregister each one, so a reference registered without a put
     * here would keep pushing values after the screen is gone.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varis_monthly);

        // The Google request starts now so it may be ready by the time the user leaves. isLoaded()
        // stays false until loading finishes, and in that case exit falls through to the next ad
        // source.
        interstitialAd_g = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd_g.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd_g.loadAd(adRequest);

        // Checked first on exit through isAdLoaded(), so this source wins whenever it has loaded,
        // even if the Google ad is also ready.
        interstitialAd_f = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // Load the ad
        interstitialAd_f.loadAd();


        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
        // The banner is added to banner_container before loadAd, so the fetched ad has a parent to
        // draw into. adView is kept as a field for onDestroy to release.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();



        final Button back=findViewById(R.id.back);
        // Exactly one of three branches runs, chosen by which interstitial has finished loading.
        // For example, if the Audience Network ad failed but the Google one loaded, the second
        // branch shows it and finishes.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is not finished in this branch itself. It closes from
                // onInterstitialDisplayed once the ad appears, or from onError.
                if (interstitialAd_f.isAdLoaded()) {
                    interstitialAd_f.show();
                    interstitialAd_f.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            finish();
                        }

                        // Nothing to do on dismissal, because the activity was already finished
                        // when the ad was displayed.
                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            finish();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });

                } else if (interstitialAd_g.isLoaded()) {
                    interstitialAd_g.show();
                    interstitialAd_g.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });

                    // finish() is called right after show() on this path, so the activity closes
                    // without waiting for onAdClosed.
                    finish();
                } else {
                    // Used when neither interstitial is ready. The StartApp ad is requested with
                    // the application context rather than the activity, and the activity finishes
                    // right after.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });
        // These are final locals so the anonymous listeners below can capture them. In order,
        // textView2 through textView15 receive the values of the date, wealth, family, love life,
        // health, career and business references.
        final TextView Varis_date=findViewById(R.id.textView2);
        final TextView Varis_wealth =findViewById(R.id.textView5);
        final TextView Varis_family =findViewById(R.id.textView7);
        final TextView Varis_lovelife =findViewById(R.id.textView9);
        final TextView Varis_health =findViewById(R.id.textView11);
        final TextView Varis_career =findViewById(R.id.textView13);
        final TextView Varis_business =findViewById(R.id.textView15);
        // Must run before any Firebase reference is constructed, so it precedes all the listener
        // registrations below.
        Firebase.setAndroidContext(getApplicationContext());




        // The field is reassigned for each node, so it ends up holding only the last reference.
        // The listeners stay registered until onDestroy removes them, so they stop writing into
        // the views once the screen has closed.
        myfirebase=new Firebase("https://store-alpha.example/monthly date");
        // addValueEventListener returns the listener it was given, so the same object is both
        // registered and stored in the map. The callback fires once with the current value and
        // again on each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue yields null when the node holds no data, and setText(null) then leaves
                // the view empty.
                String value=snapshot.getValue(String.class);
                Varis_date.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError error) {
                // When the read is cancelled, for example because database rules deny it, the view
                // shows a fixed error text instead of a value.
                Varis_date.setText("Error found");

            }
        }));
        // Each following block repeats the pattern for one more node and view. Adding a section
        // means adding a view lookup, a reference and a listeners.put call, so that onDestroy can
        // detach it.
        myfirebase=new Firebase("https://store-alpha.example/varis धन लाभ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value1=snapshot.getValue(String.class);
                Varis_wealth.setText(value1);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_wealth.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-alpha.example/varis परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value2=snapshot.getValue(String.class);
                Varis_family.setText(value2);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_family.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-alpha.example/varis रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value3=snapshot.getValue(String.class);
                Varis_lovelife.setText(value3);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_lovelife.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-alpha.example/varis स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value4=snapshot.getValue(String.class);
                Varis_health.setText(value4);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_health.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-alpha.example/varis करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value5=snapshot.getValue(String.class);
                Varis_career.setText(value5);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_career.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-alpha.example/varis बिज़नेस");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value6=snapshot.getValue(String.class);
                Varis_business.setText(value6);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_business.setText("Error found");

            }
        }));
    }

    @Override
    public void onBackPressed() {
        // This repeats the back button logic. On the Facebook path super.onBackPressed is never
        // called, so the activity closes through finish() in onInterstitialDisplayed or onError.
        if (interstitialAd_f.isAdLoaded()) {
            interstitialAd_f.show();
            interstitialAd_f.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

        } else if (interstitialAd_g.isLoaded()) {
            // As in the button handler, show() is followed directly by finish() on the Google
            // path.
            interstitialAd_g.show();
            interstitialAd_g.setAdListener(new AdListener(){

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            finish();
        } else {
            // With no interstitial ready, this path shows a StartApp ad and finishes rather than
            // calling super.onBackPressed.
            StartAppAd.showAd(getApplicationContext());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner, the Facebook interstitial and the listeners are released before the
        // superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        // It is created unconditionally in onCreate, so no null check is used here.
        interstitialAd_f.destroy();
        // Removes each listener from the exact reference it was added to, so no callback writes
        // into the views of a destroyed activity.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }


}
