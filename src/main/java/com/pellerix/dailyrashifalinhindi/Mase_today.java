/*
 * An Android screen that fills nine text views from nine Firebase database paths and shows ads on
 * exit. onCreate starts loading an AdMob interstitial and an Audience Network interstitial, wires
 * the back button, places a banner, then attaches one value listener per path, each writing its
 * stored string into a single text view. Leaving the screen tries the Audience Network
 * interstitial first, then AdMob, then StartApp. The back button and the back key close the screen
 * in different ways. The listeners map links onCreate to onDestroy, which frees the ad objects and
 * detaches each listener.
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

public class Mase_today extends AppCompatActivity {

    /**
     * Holds only the most recently created reference. The map keeps every reference that onDestroy
     * must detach.
     */
    Firebase myfirebase;
    /**
     * Keys each database reference to its listener so that onDestroy can remove all nine
     * registrations made in onCreate.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();

    private InterstitialAd interstitialAd;
    private AdView adView;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Both interstitials are loaded up front and checked in a fixed order when the screen is left.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    com.facebook.ads.InterstitialAd facebookInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mase_today);

        // Admob
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id, read from a string resource, must be set before loadAd runs.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The load begins when the screen opens, so an ad may be ready by exit time. Until the
        // load completes, isLoaded returns false.
        adMobInterstitialAd.loadAd(adRequest);
        // Facebook
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // The Audience Network interstitial is loaded now because the exit paths show it only if
        // isAdLoaded is already true.
        facebookInterstitialAd.loadAd();

        Button backbtn = findViewById(R.id.back);
        // The back button always ends in finish, unlike onBackPressed, which hands two of its
        // branches to the default back handling.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is Audience Network first, AdMob only when that ad has not loaded, and
                // StartApp when neither has.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Finishing as soon as the ad is displayed means dismissing it lands
                            // on the previous screen.
                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // If the loaded ad fails to show, the screen still closes.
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
                    // The fallback shows a StartApp ad with the application context and closes the
                    // screen.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });


        //Facebook Banner Adds
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        //end Facebook Banner Adds


        TextView mLuckyTextView = findViewById(R.id.textView2);
        TextView mLuckyTextView5 = findViewById(R.id.textView5);
        TextView mLuckyTextView7 = findViewById(R.id.textView7);
        TextView mLuckyTextView9 = findViewById(R.id.textView9);
        TextView mLuckyTextView11 = findViewById(R.id.textView11);
        TextView mLuckyTextView13 = findViewById(R.id.textView13);
        TextView mLuckyTextView15 = findViewById(R.id.textView15);

        TextView mLuckyTextView17 = findViewById(R.id.textView17);
        TextView mLuckyTextView19 = findViewById(R.id.textView19);


        // The Firebase client must receive an Android context before the first reference is
        // created.
        Firebase.setAndroidContext(getApplicationContext());
        // The first path supplies the date text shown in textView2.
        myfirebase = new Firebase("https://astro-store-b.example/today date");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(com.firebase.client.DataSnapshot snapshot) {
                // getValue returns null if nothing is stored at the path, and the TextView then
                // shows empty text.
                String td = snapshot.getValue(String.class);
                mLuckyTextView.setText(td);



            }



            @Override
            public void onCancelled(com.firebase.client.FirebaseError firebaseError) {

                // onCancelled runs when the read is refused or stopped by the server, for example
                // when access is denied. The view then shows fixed error text.
                mLuckyTextView.setText("Error found");

            }
        }));
        // Reassigning the field does not detach the listener from the previous reference. All nine
        // listeners stay active until onDestroy removes them.
        myfirebase = new Firebase("https://astro-store-b.example/mase \u0927\u0928 \u0932\u093e\u092d");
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


        // Each block repeats one pattern: a reference to a path ending in escaped text, a
        // listener, and a map entry. This block feeds textView7.
        myfirebase = new Firebase("https://astro-store-b.example/mase \u092a\u0930\u093f\u0935\u093e\u0930 \u0914\u0930 \u092e\u093f\u0924\u094d\u0930");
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
        myfirebase = new Firebase("https://astro-store-b.example/mase \u0930\u093f\u0936\u094d\u0924\u0947 \u0914\u0930 \u092a\u094d\u092f\u093e\u0930");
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
        myfirebase = new Firebase("https://astro-store-b.example/mase \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f");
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
        myfirebase = new Firebase("https://astro-store-b.example/mase \u0915\u0930\u093f\u092f\u0930 \u0914\u0930 \u0936\u093f\u0915\u094d\u0937\u093e");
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
        // Same pattern as above, feeding textView15.
        myfirebase = new Firebase("https://astro-store-b.example/mase \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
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
        // This path uses a different prefix from the blocks above and feeds textView17.
        myfirebase = new Firebase("https://astro-store-b.example/dhanu \u0930\u0902\u0917");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String tsr = snapshot.getValue(String.class);
                mLuckyTextView17.setText(tsr);



            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {

                mLuckyTextView17.setText("Error found");

            }
        }));
        // The ninth and last path feeds textView19, which brings the map to nine entries.
        myfirebase = new Firebase("https://astro-store-b.example/dhanu \u0905\u0902\u0915");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String tsr = snapshot.getValue(String.class);
                mLuckyTextView19.setText(tsr);



            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {

                mLuckyTextView19.setText("Error found");

            }
        }));



    }

    @Override
    public void onBackPressed() {
        // The back key keeps the same ad order as the button, but only the Audience Network branch
        // closes the screen from its own ad callbacks.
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
            // The close listener calls finish once the AdMob ad is dismissed.
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            // This branch uses the default back handling rather than finish.
            super.onBackPressed();
        } else {
            // When no interstitial has loaded, StartApp handles the back press before the default
            // back handling runs.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate created the banner.
        if (adView != null) {
            adView.destroy();
        }
        // The interstitial is released without a null check, which relies on onCreate having
        // assigned it.
        facebookInterstitialAd.destroy();
        // Removing each recorded listener stops callbacks from writing to the views of a finished
        // activity.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        // The parent's onDestroy runs only after the ad and database resources are released.
        super.onDestroy();
    }
}
