/*
 * Shows today's reading: nine text views are each bound to one node of a realtime database and
 * rewritten whenever that node's value changes. onCreate loads AdMob and Facebook interstitials,
 * wires the back button, loads a banner, then registers nine listeners and stores each one in the
 * listeners map under its reference. The back button and the system back key check the Facebook
 * interstitial first, then AdMob, then fall back to StartApp. They differ in how they leave: the
 * button calls finish(), while the back key defers to the base onBackPressed() in its AdMob and
 * StartApp branches. onDestroy frees the ads and detaches every stored listener.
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

public class Tula_today extends AppCompatActivity {

    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Banner added to banner_container in onCreate; onDestroy null-checks it before calling
     * destroy().
     */
    private AdView adView;
    private InterstitialAd interstitialAd;
    Firebase myfirebase;
    /**
     * Each database reference paired with the listener registered on it, nine entries after
     * onCreate; onDestroy walks this map to detach them.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();

    /**
     * Second choice in both exit paths, consulted only when the Facebook interstitial has not
     * loaded.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    /**
     * First choice in both exit paths; onDestroy calls destroy() on it unconditionally, so
     * onCreate must assign it before any destroy can happen.
     */
    InterstitialAd facebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tula_today);

        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(Tula_today.this);
        // The unit id comes from a string resource; loading is asynchronous, so until it completes
        // isLoaded() is false, and an exit at that moment goes on to the StartApp branch if the
        // Facebook ad has not loaded either.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);

        // Created and loaded up front so it can be ready by the time the user leaves; readiness is
        // checked at each exit.
        facebookInterstitialAd  =new InterstitialAd(Tula_today.this, getString(R.string.facebook_interstial));
        //load ad

        facebookInterstitialAd.loadAd();



        final Button button = findViewById(R.id.back);
        // Back button: the Facebook interstitial if loaded, otherwise AdMob if loaded, otherwise
        // StartApp; each branch reaches finish(), either directly or from an ad callback.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // finish() runs as soon as the interstitial is displayed, and also on error so
                    // that a failed show does not trap the user; the other callbacks do nothing.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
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


                }else if(adMobInterstitialAd.isLoaded())
                {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            finish();

                        }
                    });
                    finish();
                }

                else
                {

                    // No interstitial is ready: StartApp shows an ad with the application context,
                    // and the activity ends immediately.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });


        AudienceNetworkAds.initialize(Tula_today.this);
        // 50dp banner with its placement id from a string resource; it is attached to the
        // container before loadAd is called.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();




        // textView2 takes the date node; textView5 to textView19 each take one node from the
        // listener blocks below.
        final TextView myTextView    = findViewById(R.id.textView2);
        final TextView myTextView5   = findViewById(R.id.textView5);
        final TextView myTextView7   = findViewById(R.id.textView7);
        final TextView myTextView9   = findViewById(R.id.textView9);
        final TextView myTextView11  = findViewById(R.id.textView11);
        final TextView myTextView13  = findViewById(R.id.textView13);

        final TextView myTextView15  = findViewById(R.id.textView15);
        final TextView myTextView17  = findViewById(R.id.textView17);
        final TextView myTextView19  = findViewById(R.id.textView19);



        // Sets the Android context for the legacy Firebase client; this has to come before any
        // reference is created.
        Firebase.setAndroidContext(this.getApplicationContext());
        // Reassigning myfirebase for each node leaves every earlier listener attached, until
        // onDestroy removes them.
        myfirebase = new Firebase("https://horoscope-store-two.example/today date");

        // addValueEventListener returns the same listener it was given, so storing its result
        // keeps exactly the object that removeEventListener needs later; it fires with the current
        // value and then on each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // A missing node yields null, which TextView.setText renders as empty text.
                String getvalue = dataSnapshot.getValue(String.class);

                myTextView.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // On a cancelled read, such as denied access, the view shows a fixed error
                // message.
                myTextView.setText("Error found");

            }
        }));

        // The blocks that follow repeat this shape: a reference, a listener bound to one view, and
        // a map entry keyed by that reference.
        myfirebase = new Firebase("https://horoscope-store-two.example/tula धन लाभ");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String getvalue = dataSnapshot.getValue(String.class);

                myTextView5.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");

            }
        }));

        myfirebase = new Firebase("https://horoscope-store-two.example/tula परिवार और मित्र");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String getvalue = dataSnapshot.getValue(String.class);

                myTextView7.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");

            }
        }));

        myfirebase = new Firebase("https://horoscope-store-two.example/tula रिश्ते और प्यार");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String getvalue = dataSnapshot.getValue(String.class);

                myTextView9.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");

            }
        }));
        myfirebase = new Firebase("https://horoscope-store-two.example/tula स्वास्थ्य");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String getvalue = dataSnapshot.getValue(String.class);

                myTextView11.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");

            }
        }));
        myfirebase = new Firebase("https://horoscope-store-two.example/tula करियर और शिक्षा");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String getvalue = dataSnapshot.getValue(String.class);

                myTextView13.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");

            }
        }));

        myfirebase = new Firebase("https://horoscope-store-two.example/tula बिज़नेस");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String getvalue = dataSnapshot.getValue(String.class);

                myTextView15.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");

            }
        }));

        myfirebase = new Firebase("https://horoscope-store-two.example/dhanu रंग");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String getvalue = dataSnapshot.getValue(String.class);

                myTextView17.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView17.setText("Error found");

            }
        }));


        myfirebase = new Firebase("https://horoscope-store-two.example/dhanu अंक");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {



                String getvalue = dataSnapshot.getValue(String.class);

                myTextView19.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView19.setText("Error found");

            }
        }));

    }


    @Override
    public void onBackPressed() {

        // Same ad priority as the back button, but the AdMob and StartApp branches leave through
        // the base onBackPressed() instead of calling finish().
        if(facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            // Ends the activity once the interstitial shows, or when it fails.
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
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

        } else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    finish();
                }
            });
            super.onBackPressed();
        } else {

            // StartApp's own back handling runs first, then the base class processes the back
            // press.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }

    }
    @Override
    protected void onDestroy() {
        // The banner, the Facebook interstitial and the Firebase listeners are released before
        // the activity is gone.
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        // Detaches every stored listener from the reference it was added to, so none of them keeps
        // writing to this activity's views.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }

}
