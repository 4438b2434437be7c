// Stand-in for the Facebook Audience Network SDK: callbacks of a banner or interstitial load.
// Written for this project from how it calls the SDK; not the vendor's code.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
