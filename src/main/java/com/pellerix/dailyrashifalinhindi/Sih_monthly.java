/*
 * Shows a monthly reading screen built from seven text views, each bound to one node of a Firebase
 * Realtime Database, with a banner and an exit interstitial around it. onCreate starts loading an
 * AdMob and an Audience Network interstitial and a banner, wires the back button, then attaches
 * one value listener per node and records each in the listeners map. Leaving through the button or
 * the system back key tries the Audience Network interstitial first, then AdMob, then StartApp,
 * and finishes the activity. onDestroy releases the ads and detaches every listener recorded in
 * the map.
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

public class Sih_monthly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Reassigned for every node in onCreate, so afterwards it points only at the last reference;
     * the listeners map is what keeps all of them.
     */
    Firebase myfirebase;
    /**
     * Pairs each database reference with the listener attached to it; filled in onCreate and
     * walked in onDestroy so no value listener stays attached once the activity is gone.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    private AdView adView;
    /**
     * First choice on exit; loading begins in onCreate so it can be ready by the time the user
     * leaves.
     */
    InterstitialAd facebookInterstitialAd;
    /**
     * Second choice on exit, used only when the Audience Network interstitial reports it has not
     * loaded.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_monthly);
        // Loading starts right away so isLoaded() has the whole visit to become true; the unit id
        // comes from string resources.
        adMobInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));

        AdRequest adRequest=new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();
        AudienceNetworkAds.initialize(this);
        // The banner is created, placed in banner_container, and only then asked to load.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // The back button runs the same choice as onBackPressed: each interstitial is tried in a
        // fixed order and the activity finishes in every branch.
        Button button = findViewById(R.id.back);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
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
                    // Neither interstitial has loaded, so StartApp shows an ad using the
                    // application context and the activity finishes at once.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });
        // Final so the anonymous listeners below can capture them; each view receives the value of
        // exactly one node.
        final TextView textView2 = findViewById(R.id.textView2);
        final TextView textView5 = findViewById(R.id.textView5);
        final TextView textView7 = findViewById(R.id.textView7);
        final TextView textView9 = findViewById(R.id.textView9);
        final TextView textView11 = findViewById(R.id.textView11);
        final TextView textView13 = findViewById(R.id.textView13);
        final TextView textView15 = findViewById(R.id.textView15);
        // The Firebase client needs the Android context before any reference below is created.
        Firebase.setAndroidContext(getApplicationContext());
        // Every block follows one pattern: create a reference to a node, attach a value listener
        // that writes the node's value as a string into its view, and store the pair in listeners.
        // onDataChange fires with the current value and again on each change; a missing node
        // yields null.
        myfirebase =  new Firebase("https://YOUR-DATABASE-ONE.firebaseio.com/monthly date");
        // addValueEventListener returns the listener it was given, so the map value is the exact
        // object removeEventListener needs in onDestroy.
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
        myfirebase = new Firebase("https://YOUR-DATABASE-ONE.firebaseio.com/sih धन लाभ");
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
        myfirebase = new Firebase("https://YOUR-DATABASE-ONE.firebaseio.com/sih परिवार और मित्र");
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
        myfirebase = new Firebase("https://YOUR-DATABASE-ONE.firebaseio.com/sih रिश्ते और प्यार");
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
        myfirebase = new Firebase("https://YOUR-DATABASE-ONE.firebaseio.com/sih स्वास्थ्य");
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
        myfirebase = new Firebase("https://YOUR-DATABASE-ONE.firebaseio.com/sih करियर और शिक्षा");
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
        myfirebase = new Firebase("https://YOUR-DATABASE-ONE.firebaseio.com/sih \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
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


    }
    /**
     * The system back key repeats the button's three-way choice; super.onBackPressed is never
     * called, so the activity ends only through finish().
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
            StartAppAd.showAd(getApplicationContext());
            finish();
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
