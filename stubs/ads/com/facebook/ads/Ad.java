// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
// the members that the screens call. No ad network is reachable, so no ad ever loads.
package com.facebook.ads;

public interface Ad {
}
