// Stand-in for the Google Mobile Ads (AdMob) SDK: an interstitial with no real UI. Written for
// this project from how it calls the SDK; not the vendor's code. A load posts its result to the
// main looper (the listener is read then, so it may be set after loadAd): a non-empty ad unit id
// succeeds, an empty or null one calls onAdFailedToLoad(1). show() of a loaded ad posts
// onAdOpened, then (in a later post) onAdClosed; the ad is no longer loaded afterwards.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean ok = adUnitId != null && !adUnitId.isEmpty();
        handler.post(() -> {
            loaded = ok;
            AdListener l = listener;
            if (l == null) {
                return;
            }
            if (ok) {
                l.onAdLoaded();
            } else {
                l.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing when the ad is not loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
        });
    }
}
