// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
// the members that the screens call. No ad network is reachable, so no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** A plain banner-sized bar, so that the banner's place shows on the screen. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Empty here, while the SDK requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
