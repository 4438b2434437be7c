// Stand-in for the Google Mobile Ads (AdMob) SDK: banner sizes (only the one this project uses).
// Written for this project from how it calls the SDK; not the vendor's code.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
