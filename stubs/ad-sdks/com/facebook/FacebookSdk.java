// Stand-in for the Facebook SDK core: only the initialisation call this project makes.
// Written for this project from how it calls the SDK; not the vendor's code.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** Does nothing; the stand-in needs no set-up. */
    public static void sdkInitialize(Context context) {
    }
}
