// Stand-in for the Google Mobile Ads (AdMob) SDK: ad callbacks, all empty so callers override
// only what they need. Written for this project from how it calls the SDK; not the vendor's code.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
