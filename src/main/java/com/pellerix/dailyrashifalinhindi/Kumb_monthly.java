/*
 * Shows a monthly horoscope screen built from Firebase Realtime Database text plus ads. onCreate
 * starts loading two interstitials and a banner, wires the back button, and subscribes seven text
 * views to seven database nodes, each listener writing its node's string into one view. The back
 * button and the system back key both pick the first interstitial that is ready (Audience Network,
 * then AdMob, then StartApp) and close the screen. Every database reference and its listener are
 * kept in the listeners map so that onDestroy can detach them, along with the banner and the
 * Audience Network interstitial.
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

public class Kumb_monthly extends AppCompatActivity {

    /**
     * Holds whichever reference was created last, because it is reassigned for each of the seven
     * nodes; only the listeners map keeps all of them.
     */
    Firebase myfirebase;
    /**
     * Pairs each database reference with the listener attached to it. It is filled in onCreate and
     * walked in onDestroy to call removeEventListener, so a node left out of this map would keep
     * pushing updates after the screen is gone.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    private InterstitialAd interstitialAd;
    /**
     * Audience Network interstitial, created and loaded in onCreate, checked first on every back
     * action, and destroyed in onDestroy.
     */
    InterstitialAd interstitialAd_f;
    /**
     * AdMob interstitial, the second choice when the Audience Network one has not finished
     * loading.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd_g;
    private AdView adView;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kumb_monthly);

        interstitialAd_g = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd_g.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        // isLoaded() stays false until this request completes, so an early back action skips AdMob
        // and goes on to StartApp.
        interstitialAd_g.loadAd(adRequest);

        // isAdLoaded() only turns true once this load finishes; until then back actions fall
        // through to the AdMob and StartApp branches.
        interstitialAd_f = new InterstitialAd(Kumb_monthly.this, getString(R.string.facebook_interstial));
        interstitialAd_f.loadAd();

        // Initializes the Audience Network SDK before the banner below is created and requested.
        AudienceNetworkAds.initialize(this);

        // Instantiate an AdView
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        Button back = findViewById(R.id.back);
        // Uses the same three-way ad choice as onBackPressed, but every branch ends the activity
        // with finish() instead of the default back handling.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In the Audience Network branch nothing finishes directly; the screen closes from
                // the listener once the ad is displayed or if it reports an error.
                if (interstitialAd_f.isAdLoaded()) {
                    interstitialAd_f.show();
                    interstitialAd_f.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Interstitial failed to load
                            finish();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Finishing on display rather than on dismissal means this activity is
                            // already finishing behind the full-screen ad.
                            finish();
                        }
                    });
                }else if (interstitialAd_g.isLoaded()){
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
                    // When neither interstitial is ready, StartApp shows its own ad through the
                    // application context and the activity finishes without waiting for it.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });

        // The views are final so that the anonymous listeners can capture them. textView2 receives
        // the date node and the other six views receive one topic node each.
        final TextView txtview = findViewById(R.id.textView2);
        final TextView txtview_2 = findViewById(R.id.textView5);
        final TextView txtview_3 = findViewById(R.id.textView7);
        final TextView txtview_4 = findViewById(R.id.textView9);
        final TextView txtview_5 = findViewById(R.id.textView11);
        final TextView txtview_6 = findViewById(R.id.textView13);
        final TextView txtview_7 = findViewById(R.id.textView15);



        // Firebase needs an Android context before the first reference is built, so this call must
        // stay ahead of every new Firebase(...).
        Firebase.setAndroidContext(getApplicationContext());
        myfirebase = new Firebase("https://YOUR-MONTHLY-PROJECT-ID.firebaseio.com/monthly date");
        // addValueEventListener returns the listener passed to it, so the map stores exactly the
        // object that removeEventListener needs later.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Called once with the current value and again on every change. The node is read
                // as a String, and a missing node yields null.
                String value_ev = dataSnapshot.getValue(String.class);
                txtview.setText(value_ev);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Called when the server cancels or rejects the read; the view then shows a fixed
                // error text instead of content.
                txtview.setText("Error found");
            }
        }));

        // The topic nodes repeat the same pattern: a new reference replaces myfirebase, and its
        // listener feeds one of the remaining views.
        myfirebase = new Firebase("https://YOUR-MONTHLY-PROJECT-ID.firebaseio.com/kumb धन लाभ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev2 = dataSnapshot.getValue(String.class);
                txtview_2.setText(value_ev2);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_2.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-MONTHLY-PROJECT-ID.firebaseio.com/kumb परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev3 = dataSnapshot.getValue(String.class);
                txtview_3.setText(value_ev3);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_3.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-MONTHLY-PROJECT-ID.firebaseio.com/kumb रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev4 = dataSnapshot.getValue(String.class);
                txtview_4.setText(value_ev4);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_4.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-MONTHLY-PROJECT-ID.firebaseio.com/kumb स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev5 = dataSnapshot.getValue(String.class);
                txtview_5.setText(value_ev5);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_5.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-MONTHLY-PROJECT-ID.firebaseio.com/kumb करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev6 = dataSnapshot.getValue(String.class);
                txtview_6.setText(value_ev6);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_6.setText("Error found");
            }
        }));

        // The key is written with Unicode escapes, which Java resolves at compile time, so it is
        // matched exactly as if typed directly.
        myfirebase = new Firebase("https://YOUR-MONTHLY-PROJECT-ID.firebaseio.com/kumb \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev7 = dataSnapshot.getValue(String.class);
                txtview_7.setText(value_ev7);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_7.setText("Error found");
            }
        }));
    }

    //show an ad on back press:
    @Override
    public void onBackPressed() {
        // Uses the same ad order as the back button. The Audience Network branch does not call
        // super, so the screen only closes through the listener's finish().
        if (interstitialAd_f.isAdLoaded()) {
            interstitialAd_f.show();
            interstitialAd_f.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial failed to load
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    finish();
                }
            });
        }else if (interstitialAd_g.isLoaded()){
            interstitialAd_g.show();
            interstitialAd_g.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            super.onBackPressed();
        } else {
            // StartApp receives the back event first, and then the default handling finishes the
            // activity.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    //destroy the ad
    @Override
    protected void onDestroy() {
        // adView is checked for null, while interstitialAd_f is destroyed directly because
        // onCreate assigns it unconditionally.
        if (adView != null) {
            adView.destroy();
        }

        interstitialAd_f.destroy();
        // Detaching every stored listener stops database updates from reaching the views of this
        // destroyed activity. super.onDestroy() runs last.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }
}
