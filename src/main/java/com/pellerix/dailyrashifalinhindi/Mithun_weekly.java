/*
 * Shows a weekly reading in seven text fields, each kept live from its own child node under one
 * remote database root, with a Facebook banner in the bottom container. onCreate preloads a
 * Facebook interstitial and an AdMob interstitial, adds the banner, and wires the back button. It
 * then registers one value listener per field and records each one in the listeners map. The back
 * button and the system back key run the same ad order: Facebook if loaded, else AdMob if loaded,
 * else StartApp. Each path ends in finish(), either directly or from an ad callback. onDestroy
 * releases the ads and detaches every recorded listener.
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

public class Mithun_weekly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    InterstitialAd facebookInterstitialAd ;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private AdView adView;
    Firebase myfirebase;
    /**
     * Pairs each database reference with the listener registered on it, so onDestroy can detach
     * exactly those listener instances; entries are added only in onCreate.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mithun_weekly);

        // Both interstitials start loading here so that isLoaded and isAdLoaded can report a ready
        // ad by the time the user leaves; an ad still loading at that moment is skipped in favour
        // of the next option.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // Initializes the Audience Network SDK before the banner AdView is built, attached to the
        // container and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();




        Button button1 = findViewById(R.id.back);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows at most one ad, picked by readiness. For example, if the Facebook ad is
                // not loaded but the AdMob ad is, the AdMob branch runs; if neither is loaded, the
                // StartApp branch runs.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // In this branch onClick makes no finish() call of its own, so closing depends
                    // on the displayed or error callback below.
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
                            // In this branch the activity closes from this callback, once the ad
                            // is on screen, or from onError if it cannot be shown.
                            finish();
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }
                    });
                }else if (adMobInterstitialAd.isLoaded()) {
                    adMobInterstitialAd.show();

                    // The finish() right after this block runs without waiting for onAdClosed, so
                    // closing the activity does not depend on the AdMob ad being dismissed.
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
                    // This fallback runs only when neither interstitial reports as loaded; it
                    // passes the application context and then closes the activity.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }


        });




        // The seven views pair one-to-one, in this order, with the seven database nodes registered
        // below; the anonymous listeners may capture them because none of these locals is
        // reassigned.
        TextView tv = findViewById(R.id.textView2);
        TextView tv2 = findViewById(R.id.textView5);
        TextView tv3 = findViewById(R.id.textView7);
        TextView tv4 = findViewById(R.id.textView9);
        TextView tv5 = findViewById(R.id.textView11);
        TextView tv6 = findViewById(R.id.textView13);
        TextView tv7 = findViewById(R.id.textView15);
        // The legacy Firebase client needs its Android context set before the first Firebase
        // reference is constructed.
        Firebase.setAndroidContext(getApplicationContext());
        // myfirebase is reassigned for each node, so the field ends up holding only the last
        // reference; the listeners map keeps all seven references for cleanup.
        myfirebase = new Firebase("https://first-store.example/weekly date");
        // addValueEventListener returns the listener it registered, so the map stores the same
        // instance that onDestroy must remove. onDataChange fires with the current value and again
        // after each change, replacing the field's text; getValue gives null when the node has no
        // data.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String mytext = dataSnapshot.getValue(String.class);
                tv.setText(mytext);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // When the read is cancelled, for example because database rules deny it, the
                // field shows a fixed error text in place of content.
                tv.setText("Error found");
            }}));




        // Same pattern as the block above; each block that follows differs only in its child path
        // and target view.
        myfirebase = new Firebase("https://first-store.example/mithun धन लाभ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String mytext = dataSnapshot.getValue(String.class);
                tv2.setText(mytext);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                tv2.setText("Error found");
            }}));




        myfirebase = new Firebase("https://first-store.example/mithun परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String mytext = dataSnapshot.getValue(String.class);
                tv3.setText(mytext);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                tv3.setText("Error found");
            }}));




        myfirebase = new Firebase("https://first-store.example/mithun रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String mytext = dataSnapshot.getValue(String.class);
                tv4.setText(mytext);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                tv4.setText("Error found");
            }}));




        myfirebase = new Firebase("https://first-store.example/mithun स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String mytext = dataSnapshot.getValue(String.class);
                tv5.setText(mytext);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                tv5.setText("Error found");
            }}));


        myfirebase = new Firebase("https://first-store.example/mithun करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String mytext = dataSnapshot.getValue(String.class);
                tv6.setText(mytext);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                tv6.setText("Error found");
            }}));



        // Java resolves the Unicode escapes in this literal at compile time, so the path is an
        // ordinary string at runtime, like the literal paths above.
        myfirebase = new Firebase("https://first-store.example/mithun \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String mytext = dataSnapshot.getValue(String.class);
                tv7.setText(mytext);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                tv7.setText("Error found");
            }}));


    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is never called here, so each branch closes the activity through
        // finish(), in the same way as the back button's handler.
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
                    // The activity closes once the Facebook ad is displayed, or on its error; no
                    // finish() call is made before that.
                    finish();
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }
            });
        }else if (adMobInterstitialAd.isLoaded()) {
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
            StartAppAd.showAd(getApplicationContext());
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        // adView is null-checked, while facebookInterstitialAd is destroyed without a check
        // because it relies on onCreate having assigned it.
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        // Removing each recorded listener stops database callbacks from writing into views of a
        // destroyed activity; super.onDestroy runs only after this cleanup.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }

}
