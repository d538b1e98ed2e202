/*
 * Shows a daily reading screen built from nine text views, each bound to one node of a Firebase
 * Realtime Database, with a banner and an exit interstitial around it. onCreate starts loading an
 * AdMob and an Audience Network interstitial, wires the back button, creates the banner, then
 * attaches one value listener per node and records each pair in the listeners map. On exit the
 * Audience Network interstitial is tried first, then AdMob, then StartApp. The back button always
 * finishes the activity, while the system back key hands the AdMob and StartApp cases to the
 * default back handling. onDestroy releases the ads and detaches every recorded listener.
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

public class Sih_today extends AppCompatActivity {
    /**
     * Reassigned for every node in onCreate, so afterwards it refers only to the last reference;
     * the listeners map keeps all of them for cleanup.
     */
    Firebase myfirebase;
    /**
     * Pairs each database reference with the listener attached to it; filled in onCreate and
     * walked in onDestroy so no value listener stays attached after the activity is destroyed.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * First choice on exit; loading starts in onCreate so it can be ready by the time the user
     * leaves.
     */
    InterstitialAd facebookInterstitialAd;
    /**
     * Second choice on exit, shown only when the Audience Network interstitial has not loaded.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
        private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_today);
        // Loading starts immediately so isLoaded() has the whole visit to become true; the unit id
        // is read from string resources.
        adMobInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));

        AdRequest adRequest=new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();
        // The back button finishes the activity in all three branches, unlike onBackPressed below.
        Button button = findViewById(R.id.back);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // When the Audience Network ad is ready, the activity finishes from the listener
                // once the ad is displayed or fails, so closing it returns the user to the
                // previous screen.
                if (facebookInterstitialAd.isAdLoaded()) {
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

                }
                else if (adMobInterstitialAd.isLoaded()) {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    finish();
                }
                else{
                    // Neither interstitial has loaded, so StartApp shows an ad with the
                    // application context and the activity finishes immediately.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });
        AudienceNetworkAds.initialize(this);
        // The banner is created, placed in banner_container, and only then loaded.
        adView = new AdView(this,getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // Final so the anonymous listeners below can capture them; each view shows the value of
        // one node.
        final TextView textView2 = findViewById(R.id.textView2);
        final TextView textView5 = findViewById(R.id.textView5);
        final TextView textView7 = findViewById(R.id.textView7);
        final TextView textView9 = findViewById(R.id.textView9);
        final TextView textView11 = findViewById(R.id.textView11);
        final TextView textView13 = findViewById(R.id.textView13);
        final TextView textView15 = findViewById(R.id.textView15);
        final TextView textView17 = findViewById(R.id.textView17);
        final TextView textView19 = findViewById(R.id.textView19);
        // The Firebase client needs the Android context before any reference below is built.
        Firebase.setAndroidContext(getApplicationContext());
        // Every block follows one pattern: create a reference to a node, attach a value listener
        // that writes the node's value as a string into its view, and store the pair in listeners.
        // onDataChange runs with the current value and again on each change; a missing node yields
        // null.
        myfirebase =  new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/today date");
        // addValueEventListener returns the listener passed in, so the map value is the exact
        // object onDestroy must hand to removeEventListener.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView2.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // The read was refused or cancelled, so the view shows a fixed error text in place
                // of the value.
                textView2.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/sih धन लाभ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView5.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView5.setText("Error found");
            }
        }));
        myfirebase = new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/sih परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView7.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView7.setText("Error found");
            }
        }));
        myfirebase = new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/sih रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView9.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView9.setText("Error found");
            }
        }));
        myfirebase = new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/sih स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView11.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView11.setText("Error found");
            }
        }));
        myfirebase = new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/sih करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView13.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView13.setText("Error found");
            }
        }));
        myfirebase = new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/sih \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView15.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView15.setText("Error found");
            }
        }));
        // These last two nodes use a different key prefix from the ones above and fill textView17
        // and textView19.
        myfirebase = new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/dhanu रंग");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView17.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView17.setText("Error found");
            }
        }));
        myfirebase = new Firebase("https://YOUR-DATABASE-TWO.firebaseio.com/dhanu अंक");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String testopp=dataSnapshot.getValue(String.class);
                textView19.setText(testopp);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView19.setText("Error found");
            }
        }));


    }
    /**
     * The system back key tries the same interstitials in the same order, but only the Audience
     * Network branch ends the activity with finish(); the other two pass control to the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        if (facebookInterstitialAd.isAdLoaded()) {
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

        }
        else if (adMobInterstitialAd.isLoaded()) {
            // After showing the AdMob ad, super.onBackPressed() runs the default back action
            // straight away; onAdClosed also calls finish() once the ad is closed.
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            super.onBackPressed();
        }
        else{
            // StartAppAd.onBackPressed gives StartApp its chance to show an ad on the back key,
            // then the default back action runs.
            StartAppAd.onBackPressed(this );
            super.onBackPressed();
        }

    }
    /**
     * Releases the banner and the Audience Network interstitial, then detaches each database
     * listener registered in onCreate before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        // Each entry holds a reference and the listener attached to it, so removal targets exactly
        // the registration made in onCreate.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }
}
