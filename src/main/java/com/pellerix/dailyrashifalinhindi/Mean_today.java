/*
 * Shows today's horoscope screen: a date, six topic texts, a lucky colour and a lucky number, each
 * read live from its own node in a Firebase database into its own TextView. onCreate starts
 * loading AdMob and Facebook interstitials, wires the back button, adds a Facebook banner, then
 * attaches the database listeners and records each in a map. The back button picks a loaded
 * Facebook ad, else a loaded AdMob ad, else a StartApp ad, and then finishes. The system back key
 * uses the same order, but its AdMob and StartApp branches hand off to the normal back handling.
 * onDestroy releases the ads and detaches every recorded listener.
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

public class Mean_today extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    //Adomb interstial add
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    //Facebook interstial add
    InterstitialAd facebookInterstitialAd;

    private AdView adView;

    //Firebase for Horoscope
    Firebase myfirebase;
    /**
     * Keeps each reference with its own listener because myfirebase is reassigned for all nine
     * nodes; onDestroy relies on this map to detach them, so a node added without a put here stays
     * subscribed.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mean_today);

        //Admob and facebook interestial add start
        //1. create interstial ad object
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id must be set before the load request below; loading early gives the ad the
        // whole visit to become ready.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));

        //2.create ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        //3.load ad request
        adMobInterstitialAd.loadAd(adRequest);

        //1. creating interstial Ad object
        facebookInterstitialAd =new InterstitialAd(this, getString(R.string.facebook_interstial));

        //2.Load ad request
        facebookInterstitialAd.loadAd();

        // The button decides by load state at click time: a Facebook interstitial that has loaded
        // is shown first, then a loaded AdMob one; if neither is ready, StartApp shows its own ad.
        final Button button = findViewById(R.id.back);
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (facebookInterstitialAd.isAdLoaded()){
                    facebookInterstitialAd.show();
                    // Attached after show(), so only events from this showing are handled; the
                    // empty callbacks are required by the interface and do nothing.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The activity finishes when the ad appears, so dismissing the ad
                            // returns to the previous screen.
                            finish();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A failed showing still closes the screen.
                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                }
                else if (adMobInterstitialAd.isLoaded()){
                    // Reached only when the Facebook interstitial is not loaded.
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    // The activity finishes straight after show(), without waiting for the close
                    // callback set just above.
                    finish();
                }

                else {
                    //Show startapp interstial add
                    StartAppAd.showAd(getApplicationContext());
                    // StartApp gets the application context, and the activity finishes whether or
                    // not an ad appears.
                    finish();
                }

            }
        });

        //Facebook banner add
        // Instantiate an AdView view
        AudienceNetworkAds.initialize(this);
        // Here the banner is created after the button wiring; initialize is still called just
        // before it, and the 50-unit-high view goes into banner_container.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();


        //Firebase for today horoscope
        final  TextView textViewdate = findViewById(R.id.textView2);
        final  TextView textView5 = findViewById(R.id.textView5);
        final  TextView textView7 = findViewById(R.id.textView7);
        final  TextView textView9 = findViewById(R.id.textView9);
        final  TextView textView11 = findViewById(R.id.textView11);
        final  TextView textView13 = findViewById(R.id.textView13);
        final  TextView textView15 = findViewById(R.id.textView15);
        final  TextView textView17 = findViewById(R.id.textView17);
        final  TextView textView19 = findViewById(R.id.textView19);
        // Must run before the first new Firebase below; the client needs the Android context
        // before any reference is made.
        Firebase.setAndroidContext(getApplicationContext());




        // The date node sits on a different database host from the monthly screen, while the topic
        // paths below reuse the same "mean" names there.
        myfirebase = new Firebase("https://db-two.example/today date");
        // addValueEventListener hands back the listener it was given, so the pair is stored in one
        // call. The listener fires with the current value and again on each change, keeping the
        // view current.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A node with no value gives null here, and that is passed to setText unchanged.
                String data = snapshot.getValue(String.class);
                textViewdate.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Any cancelled read replaces the text with this fixed message.
                textViewdate.setText("Error found");
            }
        }));


        // Today horoscope for dhan laabh

        myfirebase = new Firebase("https://db-two.example/mean धन लाभ");
        // Topic nodes fill the odd-numbered views textView5 to textView15 in order; each block
        // differs only in path and target view.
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


        //Today horoscope for pariwar aur mitra

        myfirebase = new Firebase("https://db-two.example/mean परिवार और मित्र");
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


        //Today horoscope for Rishte aur pyaar

        myfirebase = new Firebase("https://db-two.example/mean रिश्ते और प्यार");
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

        //Today horoscope for Swasthya

        myfirebase = new Firebase("https://db-two.example/mean स्वास्थ्य");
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




        //Today horoscope for Career aur shiksha
        myfirebase = new Firebase("https://db-two.example/mean करियर और शिक्षा");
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



        //Today horoscope for Bijness


        myfirebase = new Firebase("https://db-two.example/mean बिज़नेस");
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


        //Today horoscope for Lucky Color


        myfirebase = new Firebase("https://db-two.example/dhanu रंग");
        // The last two nodes, colour into textView17 and number into textView19, use "dhanu" paths
        // instead of "mean" ones.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String data = snapshot.getValue(String.class);
                textView17.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView17.setText("Error found");
            }
        }));



        //Today horoscope for Lucky digit


        myfirebase = new Firebase("https://db-two.example/dhanu अंक");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String data = snapshot.getValue(String.class);
                textView19.setText(data);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView19.setText("Error found");
            }
        }));


    }
    //Adomb interstial add
    @Override
    public void onBackPressed() {
        // Same ad order as the back button, but the AdMob and StartApp branches end in
        // super.onBackPressed instead of finish.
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
            // finish() is also called here when the AdMob ad closes.
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();

                }
            });
            // Normal back handling runs right after show(), without waiting for the close
            // callback.
            super.onBackPressed();
        }
        else {
            //Show startapp interstial add
            StartAppAd.onBackPressed(this);
            // StartAppAd.onBackPressed is given the activity before the default back handling
            // closes the screen.
            super.onBackPressed();
        }



    }
    @Override
    protected void onDestroy() {
        // Releases the banner's SDK resources when it was created.
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        // Removes every recorded listener, so database updates that arrive later cannot touch
        // views of this destroyed screen.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        // Called last, after the ads and listeners have been released.
        super.onDestroy();
    }

}
