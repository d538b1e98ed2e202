/*
 * Shows a yearly reading screen. onCreate requests an AdMob and an Audience Network interstitial
 * plus an Audience Network banner, then binds seven text views to seven nodes of a Firebase
 * database, each view showing its node's string and refreshing when the node changes. Going back
 * tries the Audience Network interstitial, then the AdMob one, then StartApp. The layout's back
 * button always closes through finish(), while the system back key passes two of its branches to
 * super.onBackPressed(). The listeners map ties each database subscription made in onCreate to its
 * removal in onDestroy.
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

public class Tula_yearly extends AppCompatActivity
{

    /**
     * Audience Network banner; onDestroy destroys it only if it is not null.
     */
    private AdView adView;
     /**
      * Audience Network interstitial, loaded once in onCreate and destroyed in onDestroy with no
      * null check, so onCreate must always assign it before any back handling runs.
      */
     InterstitialAd facebookInterstitialAd;
    private InterstitialAd interstitialAd;
    /**
     * AdMob interstitial, used only when the Audience Network ad has not loaded.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();


    Firebase myfirebase;
    /**
     * Keeps every Firebase reference with its listener. Each new node replaces myfirebase, so
     * without this map only the last subscription could be removed in onDestroy.
     */
    private final Map<Firebase, ValueEventListener> listeners = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tula_yearly);

        // Loading is asynchronous; starting both interstitial requests here gives them time to
        // load before the user goes back, and the handlers check readiness before showing.
        adMobInterstitialAd=new com.google.android.gms.ads.InterstitialAd (this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest=new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);


        // Create the interstitial unit with a placement ID.
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
        //initialise facebook banner
        // Instantiate an AdView view
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();


        //Creating object of button
        Button back;
        back = findViewById(R.id.back);
        //action for button
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // First choice is the Audience Network interstitial, then AdMob, then StartApp as
                // the fallback.
                if (facebookInterstitialAd.isAdLoaded())
                {
                    facebookInterstitialAd.show();
                    // The listener is set after show(); this branch closes the activity only from
                    // the display and error callbacks, and dismissal is left empty.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener()
                    {
                        @Override
                        public void onInterstitialDisplayed(Ad ad)
                        {
                            // Closing as soon as the ad is displayed leaves the previous screen
                            // waiting under the full-screen ad.
                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad)
                        {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError)
                        {
                            // An ad error still ends the screen, so the button never leaves the
                            // user stuck here.
                            finish();
                        }

                        @Override
                        public void onAdLoaded(Ad ad)
                        {

                        }

                        @Override
                        public void onAdClicked(Ad ad)
                        {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad)
                        {

                        }
                    });
                }
                else if (adMobInterstitialAd.isLoaded())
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
                    // The activity is finished right after show(), and onAdClosed finishes it
                    // again when the ad closes.
                    finish();
                }
                else
                {
                    // No interstitial ready: StartApp shows an ad through the application context
                    // and the screen closes immediately.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });


        // Final locals so the anonymous listeners can capture them; each view shows one node.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // Must run before the first Firebase reference is created.
        Firebase.setAndroidContext(getApplicationContext());


        // Seven blocks follow one pattern: reference a node, attach a value listener, record both
        // in listeners. A new section needs a new node path, view and block.
        myfirebase= new Firebase("https://horoscope-two.example/yearly date");

        // The stored value is the listener returned by addValueEventListener, the same object
        // passed in; it is called with the current value and on each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener()
        {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
        // The node is read as a string; an empty node gives null.
        String datadd=dataSnapshot.getValue(String.class);
        myTextView.setText(datadd);
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {

            // A cancelled read, such as denied access, replaces the content with a fixed error
            // text.
            myTextView.setText("Error found");

        }
        }));


        myfirebase= new Firebase("https://horoscope-two.example/tula धन लाभ");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener()
        {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
        String datadd=dataSnapshot.getValue(String.class);
        myTextView5.setText(datadd);
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {

            myTextView5.setText("Error found");

        }
        }));

        myfirebase= new Firebase("https://horoscope-two.example/tula परिवार और मित्र");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener()
        {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
        String datadd=dataSnapshot.getValue(String.class);
        myTextView7.setText(datadd);
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {

            myTextView7.setText("Error found");

        }
        }));

        myfirebase= new Firebase("https://horoscope-two.example/tula रिश्ते और प्यार");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener()
        {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
        String datadd=dataSnapshot.getValue(String.class);
        myTextView9.setText(datadd);
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {

            myTextView9.setText("Error found");

        }
        }));

        myfirebase= new Firebase("https://horoscope-two.example/tula स्वास्थ्य");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener()
        {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
        String datadd=dataSnapshot.getValue(String.class);
        myTextView11.setText(datadd);
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {

            myTextView11.setText("Error found");

        }
        }));

        myfirebase= new Firebase("https://horoscope-two.example/tula करियर और शिक्षा");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener()
        {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
        String datadd=dataSnapshot.getValue(String.class);
        myTextView13.setText(datadd);
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {

            myTextView13.setText("Error found");

        }
        }));

        myfirebase= new Firebase("https://horoscope-two.example/tula बिज़नेस");

        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener()
        {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
        String datadd=dataSnapshot.getValue(String.class);
        myTextView15.setText(datadd);
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {

            myTextView15.setText("Error found");

        }
        }));






    }

    /**
     * Same waterfall as the layout's back button, but the AdMob and StartApp branches close
     * through super.onBackPressed() instead of finish().
     */
    @Override
    public void onBackPressed()
    {
        // Checked first so a ready Audience Network ad takes priority over the other networks.
        if (facebookInterstitialAd.isAdLoaded())
        {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener()
            {
                @Override
                public void onInterstitialDisplayed(Ad ad)
                {
                    finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad)
                {

                }

                @Override
                public void onError(Ad ad, AdError adError)
                {
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad)
                {

                }

                @Override
                public void onAdClicked(Ad ad)
                {

                }

                @Override
                public void onLoggingImpression(Ad ad)
                {

                }
            });
        }

        else if (adMobInterstitialAd.isLoaded())
        {
            // AdMob ad shown; the default back handling below closes the screen without waiting
            // for onAdClosed.
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    super.onAdClosed();
                    finish();
                }
            });

            super.onBackPressed();
        }

        else {
            // Passes the back event to StartApp so it can show its ad, then the default back
            // handling closes the activity.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }
    /**
     * Releases the banner, the interstitial and every Firebase listener, then calls
     * super.onDestroy().
     */
    @Override
    protected void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
        }

        facebookInterstitialAd.destroy();
        // Detaching each recorded listener stops database callbacks from writing into views of a
        // destroyed activity.
        for (Map.Entry<Firebase, ValueEventListener> listener : listeners.entrySet())
        {
            listener.getKey().removeEventListener(listener.getValue());
        }
        super.onDestroy();
    }
}
