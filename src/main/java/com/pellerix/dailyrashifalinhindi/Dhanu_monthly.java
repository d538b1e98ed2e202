/*
 * Shows the Dhanu monthly reading by filling seven text views from seven Firebase database nodes,
 * with a Facebook banner and Facebook and AdMob interstitials around it. onCreate gives each node
 * its own value listener and stores it in the listeners map, and any remote change then rewrites
 * the matching view. The back button and the system back key both choose one interstitial network
 * before the screen closes. Both use the interstitial fields that onCreate assigns. onDestroy
 * releases the banner and the Facebook interstitial, then detaches every stored listener.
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

public class Dhanu_monthly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    Firebase myfirebase;
    /**
     * Pairs each database reference with the listener registered on it, because
     * removeEventListener has to be called on the reference that added the listener. Entries are
     * only added in onCreate and are read back only in onDestroy.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    private AdView adView;
    private InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd interstitialAd_g;
    /**
     * Assigned and loaded in onCreate and read by both back paths, which call isAdLoaded on it
     * directly with no null check.
     */
    InterstitialAd interstitialAd_f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhanu_monthly);
        // Turns off StartApp's splash ad for this activity before the layout is used.
        StartAppAd.disableSplash();

        AudienceNetworkAds.initialize(this);

        // The banner takes its placement id from a string resource and a fixed 50dp height. It is
        // added to banner_container before loadAd, so the loaded ad renders inside the layout.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // The views are final so the anonymous listeners below can capture them. Each listener
        // writes only to the one view it captured.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);
        // The Firebase client needs an Android context before any Firebase reference is built, so
        // this call has to stay ahead of the first new Firebase(...).
        Firebase.setAndroidContext(this.getApplicationContext());
        // The path segment must match the database key exactly, including the space. The field
        // keeps only the last reference, but every listener added stays registered until onDestroy
        // removes it, so all seven fields keep updating.
        myfirebase = new Firebase("https://zodiac-feed-one.example/monthly date");
        // addValueEventListener returns the same listener it was given, so the map value is
        // exactly the object that onDestroy must remove.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A node that does not exist yields null here. TextView treats setText(null) as
                // empty text, so the view goes blank rather than failing.
                String value = dataSnapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read changes only this view to the fixed error text. The other views
                // keep whatever they last received.
                myTextView.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://zodiac-feed-one.example/dhanu धन लाभ");

        // Same wiring as the first node, pointed at another key under the same root. The view it
        // fills is the only difference between these blocks.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView5.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://zodiac-feed-one.example/dhanu परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView7.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://zodiac-feed-one.example/dhanu रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView9.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://zodiac-feed-one.example/dhanu स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView11.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://zodiac-feed-one.example/dhanu करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView13.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://zodiac-feed-one.example/dhanu बिज़नेस");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView15.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        }));


        // The AdMob interstitial is requested once here with a default request. Whether it is
        // ready is checked only when the user leaves the screen.
        interstitialAd_g = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd_g.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd_g.loadAd(adRequest);

        // The Facebook interstitial is also loaded only once. A failed load here makes both back
        // paths fall through to AdMob or StartApp.
        interstitialAd_f = new InterstitialAd(this,getString(R.string.facebook_interstial));
        interstitialAd_f.loadAd();

        Button button_back= findViewById(R.id.back);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefer the Facebook interstitial, then AdMob, then StartApp
                if (interstitialAd_f.isAdLoaded()) {
                    // The activity finishes as soon as the ad reports that it is displayed, so the
                    // screen closes underneath it. onError also finishes, so a failed show still
                    // leaves the screen.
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
                        public void onError(Ad ad, AdError error) {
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
                } else {
                    // In this branch finish() runs right after show(), so the activity closes at
                    // once. onAdClosed then calls finish() a second time when the ad is dismissed.
                    if (interstitialAd_g.isLoaded()) {
                        interstitialAd_g.show();
                        interstitialAd_g.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                finish();
                            }
                        });
                        finish();
                    } else {
                        // When neither interstitial is ready, StartApp is asked to show an ad with
                        // the application context, and the activity closes immediately.
                        StartAppAd.showAd(getApplicationContext());
                        finish();
                    }
                }

            }
        });
    }

    /**
     * Uses the same network order as the back button. The AdMob and StartApp branches end with
     * super.onBackPressed(), which finishes the activity by default, instead of calling finish()
     * directly.
     */
    @Override
    public void onBackPressed() {
        // Prefer the Facebook interstitial, then AdMob, then StartApp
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
                public void onError(Ad ad, AdError error) {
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
        } else {
            if (interstitialAd_g.isLoaded()) {
                interstitialAd_g.show();
                interstitialAd_g.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }
                });
                super.onBackPressed();
            } else {
                // Gives StartApp its back-key handling before the default back behaviour closes
                // the screen.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The banner is null-checked, while the Facebook interstitial is destroyed without a check
        // because onCreate assigns it.
        if (adView != null) {
            adView.destroy();
        }
        interstitialAd_f.destroy();
        // Removing each stored listener stops Firebase callbacks from writing into the views of
        // this destroyed activity.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        // Runs last, after the ad and database cleanup.
        super.onDestroy();
    }

}
