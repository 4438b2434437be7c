// Stand-in for the Facebook Audience Network SDK: interstitial callbacks.
// Written for this project from how it calls the SDK; not the vendor's code.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
