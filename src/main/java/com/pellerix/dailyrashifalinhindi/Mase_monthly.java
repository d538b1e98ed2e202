/*
 * An Android screen that fills seven text views from seven Firebase database paths and shows ads
 * when the user leaves. onCreate starts loading two interstitials, one from Audience Network and
 * one from AdMob, and places an Audience Network banner. It then attaches one value listener per
 * path, each writing the stored string into its own text view. The back button and the system back
 * key both try the Audience Network interstitial first, then AdMob, then a StartApp ad, and close
 * the screen. The listeners map is filled in onCreate and read in onDestroy, which detaches each
 * listener after releasing the ad objects.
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

public class Mase_monthly extends AppCompatActivity {

    /**
     * Holds only the reference created most recently, because onCreate reassigns it for each path,
     * so onDestroy relies on the map rather than this field.
     */
    Firebase myfirebase;
    /**
     * Maps each database reference to the listener attached to it, so that onDestroy can detach
     * each pair that onCreate registered.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();

    private InterstitialAd interstitialAd;
    private AdView adView;

    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Both interstitials are created and loaded in onCreate, then checked in a fixed order
     * whenever the screen is closed.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    com.facebook.ads.InterstitialAd facebookInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mase_monthly);

        // Admob
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id comes from a string resource and must be set before loadAd is called.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Loading starts as the screen opens so that an ad may be ready when the user leaves,
        // because isLoaded stays false until the load completes.
        adMobInterstitialAd.loadAd(adRequest);
        // Facebook
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // The Audience Network interstitial also loads now, because the exit handlers show it only
        // when isAdLoaded already returns true.
        facebookInterstitialAd.loadAd();

        //Facebook Banner Adds
        AudienceNetworkAds.initialize(this);
        // The banner uses a 50-dp-high size and takes its placement id from a string resource.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner view is added to the layout container before loadAd, so the ad has a place to
        // render once it arrives.
        adContainer.addView(adView);
        adView.loadAd();
        //end Facebook Banner Adds

        Button backbtn = findViewById(R.id.back);
        // The on-screen back button runs the same three-way ad choice as onBackPressed below.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audience Network is tried first. AdMob is used only when that ad is not loaded,
                // and StartApp only when neither is.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The activity closes as soon as the interstitial appears, so
                            // dismissing the ad returns the user to the previous screen.
                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Finishing on error lets the screen still close when the loaded ad
                            // fails to show.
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
                    // When neither interstitial has loaded, a StartApp ad is shown with the
                    // application context and the screen closes at once.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });



        // Each of these seven views is written by exactly one listener below. textView2 receives
        // the date path, and the others receive one section each.
        TextView mLuckyTextView = findViewById(R.id.textView2);
        TextView mLuckyTextView5 = findViewById(R.id.textView5);
        TextView mLuckyTextView7 = findViewById(R.id.textView7);
        TextView mLuckyTextView9 = findViewById(R.id.textView9);
        TextView mLuckyTextView11 = findViewById(R.id.textView11);
        TextView mLuckyTextView13 = findViewById(R.id.textView13);
        TextView mLuckyTextView15 = findViewById(R.id.textView15);

        // The Firebase client needs an Android context before any reference is built, so this call
        // comes before the first new Firebase.
        Firebase.setAndroidContext(this.getApplicationContext());
        myfirebase = new Firebase("https://astro-store-a.example/monthly date");
        // addValueEventListener fires once with the current value and again on every change. The
        // listener stays attached until onDestroy removes it.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(com.firebase.client.DataSnapshot snapshot) {
                // getValue returns null when nothing is stored at the path, and a TextView shows
                // null as empty text.
                String td = snapshot.getValue(String.class);
                mLuckyTextView.setText(td);



            }



            @Override
            public void onCancelled(com.firebase.client.FirebaseError firebaseError) {

                // onCancelled fires when the server refuses or ends the read, for example when
                // access is denied. The view then shows fixed error text instead of stale or empty
                // content.
                mLuckyTextView.setText("Error found");

            }
        }));
        // This and each following block repeat one pattern: build a reference to a path whose last
        // segment is escaped text, attach a listener, and record the pair in the map.
        myfirebase = new Firebase("https://astro-store-a.example/mase \u0927\u0928 \u0932\u093e\u092d");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String ts = snapshot.getValue(String.class);
                mLuckyTextView5.setText(ts);



            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {

                mLuckyTextView5.setText("Error found");

            }
        }));


        // Same pattern as above, feeding textView7.
        myfirebase = new Firebase("https://astro-store-a.example/mase \u092a\u0930\u093f\u0935\u093e\u0930 \u0914\u0930 \u092e\u093f\u0924\u094d\u0930");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String tsr = snapshot.getValue(String.class);
                mLuckyTextView7.setText(tsr);



            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {

                mLuckyTextView7.setText("Error found");

            }
        }));

        // Same pattern as above, feeding textView9.
        myfirebase = new Firebase("https://astro-store-a.example/mase \u0930\u093f\u0936\u094d\u0924\u0947 \u0914\u0930 \u092a\u094d\u092f\u093e\u0930");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String tsr = snapshot.getValue(String.class);
                mLuckyTextView9.setText(tsr);



            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {

                mLuckyTextView9.setText("Error found");

            }
        }));
        // Same pattern as above, feeding textView11.
        myfirebase = new Firebase("https://astro-store-a.example/mase \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String tsr = snapshot.getValue(String.class);
                mLuckyTextView11.setText(tsr);



            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {

                mLuckyTextView11.setText("Error found");

            }
        }));
        // Same pattern as above, feeding textView13.
        myfirebase = new Firebase("https://astro-store-a.example/mase \u0915\u0930\u093f\u092f\u0930 \u0914\u0930 \u0936\u093f\u0915\u094d\u0937\u093e");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String tsr = snapshot.getValue(String.class);
                mLuckyTextView13.setText(tsr);



            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {

                mLuckyTextView13.setText("Error found");

            }
        }));
        // This last path feeds textView15, which brings the map to seven entries.
        myfirebase = new Firebase("https://astro-store-a.example/mase \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String tsr = snapshot.getValue(String.class);
                mLuckyTextView15.setText(tsr);



            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {

                mLuckyTextView15.setText("Error found");

            }
        }));






    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same order as the back button: Audience Network, then
        // AdMob, then StartApp. Each branch ends with finish instead of the default back handling.
        if (facebookInterstitialAd.isAdLoaded()) {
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
            // The close listener also calls finish after the ad is dismissed.
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            finish();
        } else {
            // StartApp is the fallback when no interstitial has loaded.
            StartAppAd.showAd(getApplicationContext());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // adView is assigned in onCreate, and the null check covers a destroy that happens before
        // the banner was created.
        if (adView != null) {
            adView.destroy();
        }
        // This is called without a null check, so it relies on onCreate having assigned the
        // interstitial.
        facebookInterstitialAd.destroy();
        // Detaching here stops the seven listeners from writing into views of a destroyed activity
        // and lets the references be released.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        // The parent's onDestroy runs last, after all ad and database resources tied to this
        // activity are released.
        super.onDestroy();
    }

}
