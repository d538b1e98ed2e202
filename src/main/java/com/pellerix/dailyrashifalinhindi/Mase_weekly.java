/*
 * Shows a yearly-feed variant of the weekly horoscope screen: seven text views are filled live
 * from seven database locations, under a banner ad, with an interstitial shown on leaving.
 * onCreate starts loading an AdMob and a Facebook interstitial and attaches a Facebook banner. It
 * then wires the back button, registers one value listener per location and records each in the
 * listeners map. The on-screen back button and the system back key share the same ad choice:
 * Facebook if loaded, else AdMob, else a StartApp ad, each ending in finish(). onDestroy releases
 * the ads and detaches every listener recorded in the map, so it relies on onCreate having filled
 * it.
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

public class Mase_weekly extends AppCompatActivity {

    /**
     * Facebook interstitial that starts loading in onCreate, is checked first by both exit paths
     * and is destroyed in onDestroy.
     */
    InterstitialAd facebookInterstitialAd;
    /**
     * AdMob interstitial, used as the second choice when the Facebook one has not finished
     * loading.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    /**
     * Reassigned for each of the seven locations in onCreate, so afterwards it refers only to the
     * last one; the listeners map is what keeps every reference.
     */
    Firebase myfirebase;
    /**
     * Pairs each database reference with the listener attached to it, so onDestroy can detach
     * exactly what onCreate attached.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();

    private AdView adView;

    private final String TAG = com.pellerix.dailyrashifalinhindi.InterstitialAdActivity.class
            .getSimpleName();
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mase_weekly2);

        // Loading starts as soon as the screen opens so an ad may be ready by the time the user
        // leaves; until it completes, isLoaded() reports false and the exit path skips it.
        adMobInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest=new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);

        facebookInterstitialAd=new InterstitialAd(this,getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        AudienceNetworkAds.initialize(this);

        // A 50dp-high banner is added to banner_container before it is asked to load; the field
        // keeps it so onDestroy can release it.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();


        Button back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the exit ad in order of preference: Facebook interstitial, then AdMob,
                // then StartApp; if neither interstitial has loaded yet, the StartApp branch runs.
                if (facebookInterstitialAd.isAdLoaded()) {
                    // Ad was loaded, show it!
                    facebookInterstitialAd.show();
                    // In this branch the activity closes only from a callback, once the
                    // interstitial reports it was displayed or on an error; dismissal does nothing
                    // further here.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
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

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }


                    });
                } else if (adMobInterstitialAd.isLoaded()) {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    // finish() runs straight after show(), so the activity closes without waiting
                    // for onAdClosed.
                    finish();
                } else {

                    // The application context is passed because the activity itself is finished on
                    // the next line.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });


        // Each of these seven views is fed by exactly one listener below: textView2 by the date
        // location, textView5 to textView15 by the six section locations in that order.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // Must run before any Firebase reference is created below.
        Firebase.setAndroidContext(getApplicationContext());
        myfirebase = new Firebase("https://horoscope-feed-a.example/weekly date");
        // addValueEventListener returns the listener it was given, so that same object is stored
        // and later removed; onDataChange fires with the current value and again on each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Reads the node as a String and shows it as is, replacing the view's text on
                // every update.
                String newText = dataSnapshot.getValue(String.class);
                myTextView.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                // A cancelled listen, for example a denied read, leaves this view showing a fixed
                // error message instead of content.
                myTextView.setText("Error found");
            }
        }));

        // Same pattern for each section: a new reference, a listener writing only to its own text
        // view, and the pair stored in the map.
        myfirebase = new Firebase("https://horoscope-feed-a.example/mase धन लाभ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView5.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView5.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://horoscope-feed-a.example/mase परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView7.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView7.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://horoscope-feed-a.example/mase रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView9.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView9.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://horoscope-feed-a.example/mase स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView11.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView11.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://horoscope-feed-a.example/mase करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView13.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView13.setText("Error found");
            }
        }));

        // This path is written with Unicode escapes rather than literal characters; Java turns
        // both forms into the same string.
        myfirebase = new Firebase("https://horoscope-feed-a.example/mase \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView15.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView15.setText("Error found");
            }
        }));
    }
    /**
     * Handles the system back key with the same ad choice as the back button;
     * super.onBackPressed() is not called, so the screen closes only through finish(), directly or
     * from an ad callback.
     */
    @Override
    public void onBackPressed() {

        if (facebookInterstitialAd.isAdLoaded()){
            // Ad was loaded, show it!
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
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

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }


            });
        } else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            finish();
        } else {

            StartAppAd.showAd(getApplicationContext());
            finish();
        }}
    /**
     * Releases the ad objects and detaches every listener recorded in onCreate so no further
     * database updates reach this activity's views.
     */
    @Override
    protected void onDestroy() {
        // adView is only assigned in onCreate, hence the null check before destroying it.
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        // Base cleanup runs last, after the listeners are detached.
        super.onDestroy();
    }
}
