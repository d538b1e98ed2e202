/*
 * Shows a yearly reading in seven text fields, each kept live from its own child node under a
 * second database root, with a Facebook banner in the bottom container. onCreate preloads a
 * Facebook interstitial and an AdMob interstitial, adds the banner, and wires the back button. It
 * then registers one value listener per field and stores each one in the listeners map. The back
 * button and the system back key use the same ad order: Facebook, then AdMob, then StartApp. The
 * back key differs in that its last two branches leave closing to the default back handling
 * instead of finish(). onDestroy releases the ads and detaches every stored listener.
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

public class Mithun_yearly extends AppCompatActivity {

    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    InterstitialAd facebookInterstitialAd ;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private AdView adView;
    Firebase myfirebase;
    /**
     * Keeps each database reference next to the exact listener added to it, so onDestroy can
     * remove them one by one; it is filled only in onCreate.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mithun_yearly);
        // Loading both interstitials early gives the readiness checks in the back handlers
        // something to find; an ad that has not finished loading makes the cascade move to its
        // next option.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // Sets up the Audience Network SDK before the banner view is created and requested.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();



        Button button = findViewById(R.id.back);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first ready network is shown. For example, with Facebook not yet loaded
                // and AdMob loaded, the AdMob ad is shown and the activity finishes at once; with
                // neither loaded, StartApp is used.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // This branch relies on the displayed or error callbacks to close the
                    // activity, because onClick itself calls finish() only in the other two
                    // branches.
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
                            // In this branch the activity closes once the Facebook ad is on screen,
                            // or from onError if it cannot be shown.
                            finish();
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }
                    });
                }else if (adMobInterstitialAd.isLoaded()) {
                    adMobInterstitialAd.show();

                    // The finish() that follows is called straight after show(), so the activity
                    // closes whether or not onAdClosed is ever reached.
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
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });




        // Each view is bound, in order, to one of the seven nodes below; as unreassigned locals
        // they can be captured by the anonymous listeners.
        TextView tv = findViewById(R.id.textView2);
        TextView tv2 = findViewById(R.id.textView5);
        TextView tv3 = findViewById(R.id.textView7);
        TextView tv4 = findViewById(R.id.textView9);
        TextView tv5 = findViewById(R.id.textView11);
        TextView tv6 = findViewById(R.id.textView13);
        TextView tv7 = findViewById(R.id.textView15);
        // Must run before any Firebase reference is built, because the legacy client needs an
        // Android context.
        Firebase.setAndroidContext(getApplicationContext());
        // Each block reuses myfirebase for a new reference, so only the map retains all seven
        // references for removal later.
        myfirebase = new Firebase("https://second-store.example/yearly date");
        // The listener returned by addValueEventListener is the registered one, so storing it lets
        // onDestroy detach it. Every change to the node re-runs onDataChange and overwrites the
        // field; a node with no data yields null from getValue.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String mytext = dataSnapshot.getValue(String.class);
                tv.setText(mytext);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read, such as one refused by database rules, leaves the field
                // showing a fixed error message.
                tv.setText("Error found");
            }}));




        // Repeats the pattern above; the following blocks change only the child path and the view
        // they write to.
        myfirebase = new Firebase("https://second-store.example/mithun धन लाभ");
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




        myfirebase = new Firebase("https://second-store.example/mithun परिवार और मित्र");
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




        myfirebase = new Firebase("https://second-store.example/mithun रिश्ते और प्यार");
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




        myfirebase = new Firebase("https://second-store.example/mithun स्वास्थ्य");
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


        myfirebase = new Firebase("https://second-store.example/mithun करियर और शिक्षा");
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



        // Java turns these Unicode escapes into characters at compile time, so this path is an
        // ordinary string at runtime, like its neighbours.
        myfirebase = new Firebase("https://second-store.example/mithun \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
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

        // In the Facebook branch the activity closes only from the displayed or error callback,
        // and no default back handling runs.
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
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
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
            // Unlike the button handler, this branch falls back to the default back handling
            // instead of calling finish() directly.
            super.onBackPressed();
        }

        else {
            // StartAppAd.onBackPressed receives the activity itself, and the default back handling
            // runs afterwards.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Only adView is null-checked; facebookInterstitialAd is destroyed directly and relies on
        // onCreate having assigned it.
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        // Detaching each stored listener stops database updates from reaching views of a destroyed
        // activity; super.onDestroy runs after this cleanup.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }

}
