// Stand-in for the StartApp SDK: initialisation. Written for this project from how it calls the
// SDK; not the vendor's code. The app id given to init is the "key" that StartAppAd loads and
// the Banner use: a non-empty one makes their loads succeed, an empty or null one makes them fail.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    private static String appId;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }

    /** Not part of the real SDK: lets the other stand-in classes read the app id. */
    public static String getAppId() {
        return appId;
    }

    static boolean hasAppId() {
        return appId != null && !appId.isEmpty();
    }
}
