// Stand-in for the Facebook Audience Network SDK: banner sizes (only the one this project uses).
// Written for this project from how it calls the SDK; not the vendor's code.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
