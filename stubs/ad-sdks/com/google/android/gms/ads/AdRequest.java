// Stand-in for the Google Mobile Ads (AdMob) SDK: an ad request, which carries nothing.
// Written for this project from how it calls the SDK; not the vendor's code.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
