// Stand-in for the Facebook Audience Network SDK: an interstitial with no real UI. Written for
// this project from how it calls the SDK; not the vendor's code. A load posts its result to the
// main looper: a non-empty placement id succeeds, an empty or null one fails with onError.
// show() of a loaded ad posts onInterstitialDisplayed, then (in a later post)
// onInterstitialDismissed; the ad is no longer loaded afterwards.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean ok = placementId != null && !placementId.isEmpty();
        handler.post(() -> {
            loaded = ok;
            InterstitialAdListener l = listener;
            if (l == null) {
                return;
            }
            if (ok) {
                l.onAdLoaded(this);
            } else {
                l.onError(this, new AdError(1001, "Empty placement id"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Returns false and does nothing when the ad is not loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.onInterstitialDismissed(this);
                }
            });
        });
        return true;
    }
}
