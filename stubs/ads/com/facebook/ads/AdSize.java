// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
// the members that the screens call. No ad network is reachable, so no ad ever loads.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
