/*
 * Shows the Dhanu daily reading by filling nine text views from nine Firebase database nodes, two
 * more than the monthly screen. onCreate first creates and loads the AdMob and Facebook
 * interstitials and the Facebook banner, then wires the back button, and only then attaches one
 * value listener per node. Each listener is stored in the listeners map so it keeps updating its
 * view until onDestroy detaches it. The back button and the system back key each show at most one
 * interstitial before the screen closes.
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

public class Dhanu_today extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    Firebase myfirebase;
    /**
     * Each Firebase reference is stored as the key and its registered listener as the value. That
     * is the pair removeEventListener needs in onDestroy.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    private InterstitialAd interstitialAd;
    private AdView adView;
    com.google.android.gms.ads.InterstitialAd interstitialAd_g;
    /**
     * Assigned at the top of onCreate and used by both back paths and by onDestroy without null
     * checks.
     */
    InterstitialAd interstitialAd_f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhanu_today);
        // The AdMob interstitial gets its unit id from resources and one default request. It is
        // never reloaded, so each visit to the screen gets at most one load attempt.
        interstitialAd_g = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd_g.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd_g.loadAd(adRequest);

        // The Facebook interstitial is loaded here, and its readiness is read only when the user
        // navigates back.
        interstitialAd_f = new InterstitialAd(this,getString(R.string.facebook_interstial));
        interstitialAd_f.loadAd();

        AudienceNetworkAds.initialize(this);

        // The banner uses a 50dp-high size and is added to banner_container before it is loaded,
        // so it renders inside the layout.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        Button button_back = findViewById(R.id.back);
        // Clicks can only arrive after onCreate returns, so both interstitial fields are assigned
        // before this listener reads them.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefer the Facebook interstitial, then AdMob, then StartApp
                if (interstitialAd_f.isAdLoaded()) {
                    // The activity finishes when the ad is displayed or when it reports an error.
                    // Neither outcome leaves the user on this screen.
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
                    // This branch calls finish() straight after show(), and the onAdClosed
                    // callback calls finish() again when the ad is dismissed.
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
                        // When neither interstitial has loaded, StartApp shows an ad through the
                        // application context and the activity closes.
                        StartAppAd.showAd(getApplicationContext());
                        finish();
                    }
                }
            }
        });

        // All nine views are final so the anonymous listeners can capture them. textView2 takes
        // the date node, and each odd-numbered view from textView5 to textView19 takes one section
        // node.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);
        final TextView myTextView17 = findViewById(R.id.textView17);
        final TextView myTextView19 = findViewById(R.id.textView19);
        // The Firebase client needs an Android context before any reference is created, so this
        // line has to stay above the first new Firebase(...).
        Firebase.setAndroidContext(this.getApplicationContext());
        // Each reference is reassigned, yet every listener stays attached until onDestroy removes
        // it, so callbacks update these views while the activity is open.
        myfirebase = new Firebase("https://zodiac-feed-two.example/today date");
        // The listener returned by addValueEventListener is the one passed in, so storing it keeps
        // an exact handle for removal later.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If the node is missing, the value is null and the view shows empty text.
                // Otherwise the stored string replaces whatever the view held before.
                String value = dataSnapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read affects only this view. The other eight listeners keep working
                // independently.
                myTextView.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://zodiac-feed-two.example/dhanu धन लाभ");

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

        myfirebase = new Firebase("https://zodiac-feed-two.example/dhanu परिवार और मित्र");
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

        myfirebase = new Firebase("https://zodiac-feed-two.example/dhanu रिश्ते और प्यार");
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

        myfirebase = new Firebase("https://zodiac-feed-two.example/dhanu स्वास्थ्य");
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

        myfirebase = new Firebase("https://zodiac-feed-two.example/dhanu करियर और शिक्षा");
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

        myfirebase = new Firebase("https://zodiac-feed-two.example/dhanu बिज़नेस");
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

        // The remaining nodes repeat the same wiring. Only the key path and the target view
        // change, so a new section needs its own view, path and map entry together.
        myfirebase = new Firebase("https://zodiac-feed-two.example/dhanu रंग");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView17.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView17.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://zodiac-feed-two.example/dhanu अंक");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView19.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView19.setText("Error found");
            }
        }));

    }

    /**
     * Uses the same network order as the back button. The AdMob and StartApp branches hand control
     * to super.onBackPressed(), which finishes the activity by default, rather than calling
     * finish() themselves.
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
                // Lets StartApp run its back-key handling before the default back behaviour closes
                // the screen.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Only the banner is null-checked. The Facebook interstitial is destroyed directly because
        // onCreate assigns it.
        if (adView != null) {
            adView.destroy();
        }
        interstitialAd_f.destroy();
        // Every listener in the map is detached from its own reference, so no callback tries to
        // update a view of this finished activity.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        // The superclass teardown runs last, after all ad and database cleanup is done.
        super.onDestroy();
    }

}
