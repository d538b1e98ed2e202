/*
 * Shows the daily horoscope screen: nine text views are each bound to one Firebase Realtime
 * Database node, and ads are shown when the user leaves. onCreate starts loading an AdMob and an
 * Audience Network interstitial, places an Audience Network banner, sets up the back button, and
 * registers one value listener per node. Both the back button and the system back key choose the
 * first ready ad source (Audience Network, then AdMob, then StartApp) before closing. The
 * listeners map records every reference with its listener, and onDestroy uses it to unsubscribe,
 * after releasing the banner and the Audience Network interstitial.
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

public class Kumb_today extends AppCompatActivity {

    /**
     * Reassigned for each of the nine nodes, so after onCreate it refers only to the last one; the
     * map is the complete record.
     */
    Firebase myfirebase;
    /**
     * Each entry is a reference and the listener attached to it. onDestroy iterates this map to
     * remove them, so any listener added outside it would stay subscribed.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreate and tried first by both back paths; onDestroy calls destroy() on it.
     */
    InterstitialAd interstitialAd_f;
    /**
     * Second choice for back actions; used only while the Audience Network interstitial reports it
     * is not loaded.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd_g;
    private AdView adView;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kumb_today);

        interstitialAd_g = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd_g.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request carries no extra parameters. Until it completes, isLoaded() is false and
        // back actions move on to StartApp.
        interstitialAd_g.loadAd(adRequest);

        interstitialAd_f = new InterstitialAd(Kumb_today.this, getString(R.string.facebook_interstial));
        // Loading is asynchronous; a back action before it completes finds isAdLoaded() false and
        // tries the next source.
        interstitialAd_f.loadAd();

        // The SDK is initialized before the banner view below is created.
        AudienceNetworkAds.initialize(this);

        // Instantiate an AdView
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        Button back = findViewById(R.id.back);
        // Mirrors onBackPressed in choosing an ad, but ends with finish() in every branch rather
        // than the default back handling.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The Audience Network branch closes the screen only through its listener: when
                // the ad is displayed, or when onError fires.
                if (interstitialAd_f.isAdLoaded()) {
                    interstitialAd_f.show();
                    interstitialAd_f.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Interstitial failed to load
                            finish();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The activity finishes as soon as the ad appears, so it is already
                            // closing while the ad covers the screen.
                            finish();
                        }
                    });
                }else if (interstitialAd_g.isLoaded()){
                    interstitialAd_g.show();
                    interstitialAd_g.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    finish();
                } else {
                    // With no interstitial loaded, StartApp displays its ad from the application
                    // context and the activity finishes at once.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });

        // Nine final views captured by the listeners below. textView2 shows the date node, and
        // each of the others shows one keyed node.
        final TextView txtview = findViewById(R.id.textView2);
        final TextView txtview_2 = findViewById(R.id.textView5);
        final TextView txtview_3 = findViewById(R.id.textView7);
        final TextView txtview_4 = findViewById(R.id.textView9);
        final TextView txtview_5 = findViewById(R.id.textView11);
        final TextView txtview_6 = findViewById(R.id.textView13);
        final TextView txtview_7 = findViewById(R.id.textView15);
        final TextView txtview_8 = findViewById(R.id.textView17);
        final TextView txtview_9 = findViewById(R.id.textView19);


        // Must run before any Firebase reference is constructed, so it precedes the first new
        // Firebase(...) call.
        Firebase.setAndroidContext(getApplicationContext());
        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/today date");
        // addValueEventListener hands back the same listener, which is what gets stored for later
        // removal.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Delivered with the current value when attached and again after each change. The
                // value is read as a String, and null comes back when the node does not exist.
                String value_ev = dataSnapshot.getValue(String.class);
                txtview.setText(value_ev);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // If the read is cancelled, for example when the server refuses it, the view shows
                // a fixed error text.
                txtview.setText("Error found");
            }
        }));

        // Each following block repeats the pattern with a new key: myfirebase is replaced, and the
        // listener writes into the next view.
        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/kumb धन लाभ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev2 = dataSnapshot.getValue(String.class);
                txtview_2.setText(value_ev2);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_2.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/kumb परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev3 = dataSnapshot.getValue(String.class);
                txtview_3.setText(value_ev3);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_3.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/kumb रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev4 = dataSnapshot.getValue(String.class);
                txtview_4.setText(value_ev4);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_4.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/kumb स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev5 = dataSnapshot.getValue(String.class);
                txtview_5.setText(value_ev5);
            }



            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_5.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/kumb करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev6 = dataSnapshot.getValue(String.class);
                txtview_6.setText(value_ev6);
            }


            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_6.setText("Error found");
            }
        }));

        // Unicode escapes in the key are turned into characters at compile time, so the lookup
        // uses the resulting text.
        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/kumb \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev7 = dataSnapshot.getValue(String.class);
                txtview_7.setText(value_ev7);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_7.setText("Error found");
            }
        }));

        // The last two blocks read their own keys and fill textView17 and textView19, which none
        // of the earlier listeners touch.
        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/dhanu रंग");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev7 = dataSnapshot.getValue(String.class);
                txtview_8.setText(value_ev7);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_8.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://YOUR-DAILY-PROJECT-ID.firebaseio.com/dhanu अंक");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value_ev7 = dataSnapshot.getValue(String.class);
                txtview_9.setText(value_ev7);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtview_9.setText("Error found");
            }
        }));
    }

    //show an ad on back press:
    @Override
    public void onBackPressed() {
        // Same ad order as the back button. This branch never calls super, so leaving depends on
        // the listener calling finish().
        if (interstitialAd_f.isAdLoaded()) {
            interstitialAd_f.show();
            interstitialAd_f.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial failed to load
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    finish();
                }
            });
        }else if (interstitialAd_g.isLoaded()){
            interstitialAd_g.show();
            interstitialAd_g.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            super.onBackPressed();
        } else {
            // StartApp handles the back event, then the default back behaviour finishes the
            // activity.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    //destroy the ad
    @Override
    protected void onDestroy() {
        // Only adView gets a null check; interstitialAd_f is always created in onCreate and is
        // destroyed directly.
        if (adView != null) {
            adView.destroy();
        }

        interstitialAd_f.destroy();
        // Removing each stored listener ends the subscriptions opened in onCreate before the
        // activity is torn down by super.onDestroy().
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }
}
