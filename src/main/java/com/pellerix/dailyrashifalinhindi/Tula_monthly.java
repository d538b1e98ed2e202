/*
 * Shows a month's reading: seven text views are each bound to one node of a realtime database and
 * rewritten whenever that node's value changes. onCreate starts loading a Facebook interstitial,
 * an AdMob interstitial and a Facebook banner, wires the back button, then registers the seven
 * listeners and stores each one in the listeners map under its reference. The back button and the
 * system back key share one cascade: the Facebook interstitial if loaded, else the AdMob one if
 * loaded, else a StartApp ad, with each branch leading to finish(). onDestroy frees the banner and
 * the Facebook interstitial and detaches every stored listener.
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

public class Tula_monthly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Second choice in the back cascade, used only when the Facebook interstitial reports it has
     * not loaded.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    /**
     * First choice in the back cascade; onDestroy destroys it without a null check, so it relies
     * on onCreate having assigned it.
     */
    InterstitialAd facebookInterstitialAd;
    /**
     * Banner placed in banner_container by onCreate; onDestroy checks it for null before
     * destroying it.
     */
    private AdView adView;
    private InterstitialAd interstitialAd;
    Firebase myfirebase;
    /**
     * Maps each database reference to the listener registered on it, with seven entries after
     * onCreate; onDestroy walks this map, not the myfirebase field.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tula_monthly);

        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(Tula_monthly.this);
        // The unit id comes from a string resource; loadAd fetches asynchronously, so a back press
        // before the fetch completes sees isLoaded() false and falls to the next branch.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);

        // Requested at creation so it has time to load before the user leaves; isAdLoaded() is
        // checked at each exit rather than assumed.
        facebookInterstitialAd = new InterstitialAd(Tula_monthly.this, getString(R.string.facebook_interstial));
        //load ad

        facebookInterstitialAd.loadAd();

        AudienceNetworkAds.initialize(Tula_monthly.this);

        // 50dp banner whose placement id comes from a string resource; it is attached to the
        // container first, then asked to load.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        final Button back =findViewById(R.id.back);
        // The order of checks sets the ad priority: Facebook, then AdMob, then StartApp when
        // neither interstitial reports loaded.
        back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if(facebookInterstitialAd.isAdLoaded())
                {
                    facebookInterstitialAd.show();
                    // Finishes once the interstitial is displayed, or on error so that a failed
                    // show still lets the user leave; the remaining callbacks do nothing.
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
                        public void onInterstitialDisplayed(Ad ad) {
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
                else if(adMobInterstitialAd.isLoaded())
                {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener(){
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

                    // Neither interstitial is ready, so StartApp shows its ad with the application
                    // context and the activity ends right away.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });


        // textView2 gets the date node; each other view gets one category node, matched in the
        // listener blocks below.
        final TextView myTextView  = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7  = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11  = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);

        final TextView myTextView15 = findViewById(R.id.textView15);


        // The legacy Firebase client needs its Android context before any reference below is
        // created.
        Firebase.setAndroidContext(this.getApplicationContext());
        // myfirebase is reassigned for every node, so the field only keeps the last reference; the
        // earlier listeners stay registered until onDestroy removes them.
        myfirebase = new Firebase("https://horoscope-store-one.example/monthly date");

        // addValueEventListener hands back the listener it was given, so the map holds the exact
        // object that onDestroy must pass to removeEventListener; the listener fires once with the
        // current value and again on every change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // getValue is null when the node does not exist, and TextView.setText shows null
                // as empty text.
                String getvalue = dataSnapshot.getValue(String.class);

                myTextView.setText(getvalue);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Called when the read is cancelled, for example when access is denied; the view
                // then shows a fixed error text.
                myTextView.setText("Error found");

            }
        }));

        // Each following block repeats the pattern: a new reference, a listener writing one view,
        // and a map entry under that reference.
        myfirebase = new Firebase("https://horoscope-store-one.example/tula धन लाभ");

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

        myfirebase = new Firebase("https://horoscope-store-one.example/tula परिवार और मित्र");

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

        myfirebase = new Firebase("https://horoscope-store-one.example/tula रिश्ते और प्यार");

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
        myfirebase = new Firebase("https://horoscope-store-one.example/tula स्वास्थ्य");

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
        myfirebase = new Firebase("https://horoscope-store-one.example/tula करियर और शिक्षा");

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
        myfirebase = new Firebase("https://horoscope-store-one.example/tula बिज़नेस");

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

    }

    @Override
    public void onBackPressed() {
        // Repeats the back button's cascade so the system back key gives the same ad priority; the
        // base onBackPressed is not called, and finish() ends the activity instead.
        if(facebookInterstitialAd.isAdLoaded()) {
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
            finish();
        } else {

            // Fallback when no interstitial has loaded: StartApp's ad, then the activity ends.
            StartAppAd.showAd(getApplicationContext());
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // The banner, the Facebook interstitial and the Firebase listeners are released before
        // super.onDestroy().
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        // Each listener is removed from the reference it was registered on; left attached, it
        // would keep setting text on views of a destroyed activity.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }
}
