/*
 * Shows today's reading screen. On creation it loads a Google Mobile Ads interstitial, an Audience
 * Network interstitial and an Audience Network banner, then binds nine text views to nine Firebase
 * nodes whose String values are copied into them on every change. Leaving the screen by the back
 * button view tries the Audience Network interstitial, then the Google one, then a StartApp ad,
 * finishing the activity each time. The system back key makes the same choice, but on the last two
 * paths it hands over to the default back handling instead of calling finish(). Listeners
 * registered in onCreate are kept in a map that onDestroy walks to detach them.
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

/**
 * Activity backed by live remote values. The ad fields are shared by the click handler,
 * onBackPressed and onDestroy.
 */
public class Varis_today extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    InterstitialAd interstitialAd_f;
    com.google.android.gms.ads.InterstitialAd interstitialAd_g;
    Firebase myfirebase;
    /**
     * Each database reference paired with its listener. onCreate puts nine entries and onDestroy
     * unregisters every one, so any new reference must also be added here or it stays attached
     * after the screen closes.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varis_today);
        // Loading starts immediately so the ad may be ready at exit time. Until it finishes,
        // isLoaded() reports false and exit moves on to the StartApp fallback.
        interstitialAd_g = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd_g.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd_g.loadAd(adRequest);

        // This interstitial takes priority on exit whenever isAdLoaded() is true, even if the
        // Google ad is also ready.
        interstitialAd_f = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // Load the ad
        interstitialAd_f.loadAd();
        final Button back=findViewById(R.id.back);
        // The handler picks exactly one of three branches from the load state of the two
        // interstitials at the moment of the click.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the Facebook path the screen stays open until onInterstitialDisplayed fires,
                // or onError if show fails.
                if (interstitialAd_f.isAdLoaded()) {
                    interstitialAd_f.show();
                    interstitialAd_f.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            finish();
                        }

                        // No action is needed here, because finish() already ran when the ad was
                        // displayed.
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

                } else if (interstitialAd_g.isLoaded()) {
                    interstitialAd_g.show();
                    interstitialAd_g.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });

                    // On the Google path the activity finishes right after show(), without waiting
                    // for onAdClosed.
                    finish();
                } else {
                    // When neither interstitial has loaded, a StartApp ad is requested with the
                    // application context, and the activity finishes immediately afterwards.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
        // The Audience Network SDK is initialised first, then the banner is attached to
        // banner_container before loadAd. The field keeps it reachable for destroy() in onDestroy.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();



        // These are final locals so the anonymous listeners can capture them. textView2 to
        // textView15 get the date and the six varis sections, in that order.
        final TextView Varis_date=findViewById(R.id.textView2);
        final TextView Varis_wealth =findViewById(R.id.textView5);
        final TextView Varis_family =findViewById(R.id.textView7);
        final TextView Varis_lovelife =findViewById(R.id.textView9);
        final TextView Varis_health =findViewById(R.id.textView11);
        final TextView Varis_career =findViewById(R.id.textView13);
        final TextView Varis_business =findViewById(R.id.textView15);
        // Two extra views, textView17 and textView19, are filled from the dhanu nodes rather than
        // the varis ones.
        final TextView Dhanu_color=findViewById(R.id.textView17);
        final TextView Dhanu_number=findViewById(R.id.textView19);
        // Must run before the first Firebase reference below is constructed.
        Firebase.setAndroidContext(getApplicationContext());




        // Every reference below is assigned to the same field, so only the last one stays
        // reachable. The listeners keep updating these views until onDestroy detaches them.
        myfirebase=new Firebase("https://store-beta.example/today date");
        // The listener fires with the node's current value and again after each change. Since
        // addValueEventListener returns its argument, the map stores the exact listener that was
        // registered.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A node with no data gives null, and setText(null) leaves the view blank rather
                // than failing.
                String value=snapshot.getValue(String.class);
                Varis_date.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError error) {
                // A cancelled read, for example one denied by database rules, puts a fixed error
                // text in place of the value.
                Varis_date.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-beta.example/varis धन लाभ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value1=snapshot.getValue(String.class);
                Varis_wealth.setText(value1);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_wealth.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-beta.example/varis परिवार और मित्र");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value2=snapshot.getValue(String.class);
                Varis_family.setText(value2);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_family.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-beta.example/varis रिश्ते और प्यार");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value3=snapshot.getValue(String.class);
                Varis_lovelife.setText(value3);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_lovelife.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-beta.example/varis स्वास्थ्य");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value4=snapshot.getValue(String.class);
                Varis_health.setText(value4);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_health.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-beta.example/varis करियर और शिक्षा");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value5=snapshot.getValue(String.class);
                Varis_career.setText(value5);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_career.setText("Error found");

            }
        }));
        myfirebase=new Firebase("https://store-beta.example/varis बिज़नेस");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value6=snapshot.getValue(String.class);
                Varis_business.setText(value6);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Varis_business.setText("Error found");

            }
        }));
        // Same pattern as the blocks above. The only difference is that the value goes to the
        // colour view under the dhanu node.
        myfirebase=new Firebase("https://store-beta.example/dhanu रंग");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value7=snapshot.getValue(String.class);
                Dhanu_color.setText(value7);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Dhanu_color.setText("Error found");

            }
        }));
        // The last reference assigned to myfirebase, so the field ends up holding this one. The
        // map still holds all nine.
        myfirebase=new Firebase("https://store-beta.example/dhanu अंक");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value8=snapshot.getValue(String.class);
                Dhanu_number.setText(value8);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Dhanu_number.setText("Error found");

            }
        }));

    }


    /**
     * Follows the same order of ad sources as the back button view. Only the Audience Network path
     * relies on its listener to call finish(). The other two paths close through
     * super.onBackPressed().
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd_f.isAdLoaded()) {
            // super.onBackPressed is not called here. The activity stays open until
            // onInterstitialDisplayed or onError calls finish().
            interstitialAd_f.show();
            interstitialAd_f.setAdListener(new InterstitialAdListener() {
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

        } else if (interstitialAd_g.isLoaded()) {
            interstitialAd_g.show();
            interstitialAd_g.setAdListener(new AdListener(){

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            // The default back handling closes the activity straight after show() on this path.
            super.onBackPressed();
        } else {
            // StartAppAd.onBackPressed receives the activity itself, and the default handling then
            // finishes the screen.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }

    }
    @Override
    protected void onDestroy() {
        // The banner, the Facebook interstitial and the listeners are released here, before the
        // superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        // Created unconditionally in onCreate, so it is destroyed without a null check.
        interstitialAd_f.destroy();
        // Detaches each listener from the reference it was registered on, so no value arriving
        // later writes into views of a destroyed activity.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }
}
