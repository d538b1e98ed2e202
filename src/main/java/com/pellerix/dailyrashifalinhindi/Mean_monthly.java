/*
 * Shows the monthly horoscope screen, with a date and six topic texts read live from a Firebase
 * database, and puts ads around it. onCreate starts loading an AdMob interstitial, a Facebook
 * interstitial and a Facebook banner, then attaches one value listener per database node, each
 * filling one TextView. The back button and the system back key both run the same chain: a loaded
 * Facebook interstitial first, then AdMob, otherwise StartApp, and the activity finishes either
 * way. Every listener is stored in a map so onDestroy can detach all of them, along with the ads.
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

public class Mean_monthly extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private AdView adView;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    //Adomb interstial add
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    //Facebook interstial add
    InterstitialAd facebookInterstitialAd;
    //Firebase for Horoscope
    Firebase myfirebase;
    /**
     * Pairs each database reference with the listener attached to it, because myfirebase is
     * overwritten for every node and would keep only the last one. onDestroy walks this map to
     * detach every listener, so any new node added in onCreate must also be put here.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mean_monthly);

        //Admob and facebook interestial add start
        //1. create interstial ad object
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id has to be set before loadAd; loading starts here so the ad has the whole
        // visit to be ready before the user leaves.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));

        //2.create ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        //3.load ad request
        adMobInterstitialAd.loadAd(adRequest);

        //1. creating interstial Ad object
        facebookInterstitialAd =new InterstitialAd(this, getString(R.string.facebook_interstial));

        //2.Load ad request
        facebookInterstitialAd.loadAd();

        //Facebook banner add
        // Instantiate an AdView view
        AudienceNetworkAds.initialize(this);
        // The Audience Network SDK is initialized on the line above, before this banner is built;
        // the banner is a fixed 50-unit-high strip placed into banner_container and loaded at
        // once.
        adView = new AdView(this,  getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        // Leaving through this button shows at most one interstitial: Facebook wins if it has
        // loaded, else AdMob if it has loaded, else StartApp, which needs no loaded state checked
        // here.
        final Button button = findViewById(R.id.back);
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (facebookInterstitialAd.isAdLoaded()){
                    facebookInterstitialAd.show();
                    // The listener is attached after show(), so it only reacts to events from this
                    // showing onward.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The activity finishes as soon as the interstitial appears, not when
                            // it is dismissed, so the ad is left on top of the previous screen.
                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A failed showing still finishes the activity, so the user is never
                            // stuck on this screen.
                            finish();
                        }
                    });
                }

                else if (adMobInterstitialAd.isLoaded()){
                    // Reached only when the Facebook ad is not loaded.
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    // finish() runs right after show() here, without waiting for onAdClosed; the
                    // listener above also calls finish() when the ad closes.
                    finish();

                }
                else {
                    //Show startapp interstial add
                    StartAppAd.showAd(getApplicationContext());
                    // StartApp is shown with the application context rather than the activity, and
                    // the activity finishes right after.
                    finish();
                }

            }
        });

        //Firebase for monthly horoscope
        final  TextView textViewdate = findViewById(R.id.textView2);
        final  TextView textView5 = findViewById(R.id.textView5);
        final  TextView textView7 = findViewById(R.id.textView7);
        final  TextView textView9 = findViewById(R.id.textView9);
        final  TextView textView11 = findViewById(R.id.textView11);
        final  TextView textView13 = findViewById(R.id.textView13);
        final  TextView textView15 = findViewById(R.id.textView15);
        // The Firebase client needs the Android context before any Firebase reference is created,
        // so this must stay above the first new Firebase call.
        Firebase.setAndroidContext(getApplicationContext());




        myfirebase = new Firebase("https://db-one.example/monthly date");
        // addValueEventListener returns the same listener it was given, so this one call both
        // subscribes and records the pair for removal in onDestroy. A value listener fires once
        // with the current data and again on every later change, so the text stays live.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // If the node holds no value, getValue returns null and that null is what reaches
                // setText.
                String data = snapshot.getValue(String.class);
                textViewdate.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Any cancellation, such as a refused read, replaces the text with this fixed
                // message instead of the horoscope.
                textViewdate.setText("Error found");
            }
        }));


        // Monthly horoscope for dhan laabh

        myfirebase = new Firebase("https://db-one.example/mean धन लाभ");
        // The six topic nodes map in order to the odd-numbered views textView5 through textView15;
        // each block repeats the date pattern with its own path and view.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String data = snapshot.getValue(String.class);
                textView5.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView5.setText("Error found");
            }
        }));


       //Monthly horoscope for pariwar aur mitra

        myfirebase = new Firebase("https://db-one.example/mean परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String data = snapshot.getValue(String.class);
                textView7.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView7.setText("Error found");
            }
        }));


        //Monthly horoscope for Rishte aur pyaar

        myfirebase = new Firebase("https://db-one.example/mean रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String data = snapshot.getValue(String.class);
                textView9.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView9.setText("Error found");
            }
        }));

        //Monthly horoscope for Swasthya

        myfirebase = new Firebase("https://db-one.example/mean स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String data = snapshot.getValue(String.class);
                textView11.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView11.setText("Error found");
            }
        }));




        //Monthly horoscope for Career aur shiksha
        myfirebase = new Firebase("https://db-one.example/mean करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String data = snapshot.getValue(String.class);
                textView13.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView13.setText("Error found");
            }
        }));



        //Monthly horoscope for Bijness


        myfirebase = new Firebase("https://db-one.example/mean बिज़नेस");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String data = snapshot.getValue(String.class);
                textView15.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView15.setText("Error found");
            }
        }));





    }
    //Adomb interstial add
    @Override
    public void onBackPressed() {
        // Same chain as the back button, but super.onBackPressed is never called; leaving depends
        // on the finish() calls in each branch.
        if (facebookInterstitialAd.isAdLoaded()){
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    finish();
                }
            });
        }

        else if (adMobInterstitialAd.isLoaded()){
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
        else {
            //Show startapp interstial add
           StartAppAd.showAd(getApplicationContext());
           finish();
        }



    }
    @Override
    protected void onDestroy() {
        // The banner is destroyed to release the SDK's resources.
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        // Detaches every listener recorded in onCreate, so no callback writes into the views of a
        // destroyed activity.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        // The parent's onDestroy runs last, after all ads and listeners are torn down.
        super.onDestroy();
    }
}
