// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members that the screens call. No ad network is reachable, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false here, even after loadAd.
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
