// Stand-in for the StartApp SDK: callbacks of an ad load.
// Written for this project from how it calls the SDK; not the vendor's code.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
