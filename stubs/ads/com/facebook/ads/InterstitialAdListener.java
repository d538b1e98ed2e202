// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
// the members that the screens call. No ad network is reachable, so no ad ever loads.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
