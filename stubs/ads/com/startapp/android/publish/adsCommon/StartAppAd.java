// Stand-in for the StartApp SDK, an ad service that is not rebuilt here: only the members that
// the screens call. No ad network is reachable, so it shows nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
    /**
     * Shows nothing here, while the SDK shows an ad.
     */
    public static void showAd(Context context) {
    }

    public static void onBackPressed(Activity activity) {
    }

    public static void disableSplash() {
    }
}
