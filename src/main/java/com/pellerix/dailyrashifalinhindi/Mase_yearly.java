/*
 * Shows the yearly horoscope screen: seven text views are filled live from seven database
 * locations under a banner ad, and an interstitial is offered when the user leaves. onCreate
 * starts loading an AdMob and a Facebook interstitial, attaches a Facebook banner, wires the back
 * button, then registers one value listener per location and records each in the listeners map.
 * The back button closes through finish() after choosing Facebook, AdMob or StartApp. The system
 * back key makes the same choice but leaves through super.onBackPressed() in two of its branches.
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

public class Mase_yearly extends AppCompatActivity {

    /**
     * Holds each new reference only until the next assignment in onCreate; after it returns it
     * points at the last location, and the map keeps all seven.
     */
    Firebase myfirebase;
    /**
     * Each database reference paired with its listener, filled in onCreate and walked in onDestroy
     * to detach them.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    InterstitialAd facebookInterstitialAd;
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    private AdView adView;

    private final String TAG = com.pellerix.dailyrashifalinhindi.InterstitialAdActivity.class
            .getSimpleName();
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mase_yearly);

        // Starts loading at once so the ad may be ready by exit time; isLoaded() stays false until
        // the load completes.
        adMobInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest=new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);

        facebookInterstitialAd=new InterstitialAd(this,getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();


        AudienceNetworkAds.initialize(this);

        // A 50dp-high banner is placed in banner_container and then loaded; keeping it in a field
        // lets onDestroy release it.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        Button back=findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Order of preference: Facebook interstitial if loaded, otherwise AdMob if loaded,
                // otherwise a StartApp ad shown with the application context.
                if (facebookInterstitialAd.isAdLoaded()){
                    // Ad was loaded, show it!
                    facebookInterstitialAd.show();
                    // The screen stays open until the Facebook ad reports it was displayed, or
                    // reports an error, and either event calls finish().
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
                } else if (adMobInterstitialAd.isLoaded()) {
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    // Closes the activity straight after show() rather than waiting for
                    // onAdClosed.
                    finish();
                } else {

                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });

        // Seven views, each written by one listener below: textView2 from the yearly date
        // location, textView5 to textView15 from the six section locations in order.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // Gives the Firebase client its Android context; must precede creating the references
        // below.
        Firebase.setAndroidContext(getApplicationContext());
        myfirebase = new Firebase("https://horoscope-feed-b.example/yearly date");
        // The listener returned by addValueEventListener is the one passed in, so storing it lets
        // onDestroy remove it; onDataChange fires with the current value and on each later change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The node is read as a String and shown unchanged, overwriting the previous text
                // each time it changes.
                String newText = dataSnapshot.getValue(String.class);
                myTextView.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                // On a cancelled listen, such as a denied read, this view shows a fixed error
                // message in place of content.
                myTextView.setText("Error found");
            }
        }));

        // Each section repeats the same steps: a new reference, a listener bound to one text view,
        // and the pair recorded in the map.
        myfirebase = new Firebase("https://horoscope-feed-b.example/mase धन लाभ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView5.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView5.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://horoscope-feed-b.example/mase परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView7.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView7.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://horoscope-feed-b.example/mase रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView9.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView9.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://horoscope-feed-b.example/mase स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView11.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView11.setText("Error found");
            }
        }));

        myfirebase = new Firebase("https://horoscope-feed-b.example/mase करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView13.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView13.setText("Error found");
            }
        }));

        // Path given with Unicode escapes instead of literal characters; Java yields the same
        // string either way.
        myfirebase = new Firebase("https://horoscope-feed-b.example/mase \u092c\u093f\u091c\u093c\u0928\u0947\u0938");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String newText = dataSnapshot.getValue(String.class);
                myTextView15.setText(newText);
            }
            @Override
            public void onCancelled(FirebaseError error) {
                myTextView15.setText("Error found");
            }
        }));
    }

    /**
     * System back key: the Facebook branch closes through its callbacks, while the AdMob and
     * fallback branches hand over to super.onBackPressed() instead of calling finish().
     */
    @Override
    public void onBackPressed() {

        if (facebookInterstitialAd.isAdLoaded()){
            // Ad was loaded, show it!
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
        } else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            // Leaves through the default back handling right after show(), without waiting for
            // onAdClosed.
            super.onBackPressed();
        } else {
            // Fallback lets StartApp handle the back press with the activity itself as context
            // before the default back handling closes the screen.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }
    /**
     * Releases the banner and Facebook interstitial, then detaches every listener recorded in
     * onCreate so database updates stop reaching this screen's views.
     */
    @Override
    protected void onDestroy() {
        // adView is only assigned in onCreate, hence the null check before destroying it.
        if (adView != null) {
            adView.destroy();
        }
        facebookInterstitialAd.destroy();
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        // Base cleanup runs last, once every listener has been removed.
        super.onDestroy();
    }
}
