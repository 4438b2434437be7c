// Stand-in for the StartApp SDK: a full-page ad with no real UI. Written for this project from
// how it calls the SDK; not the vendor's code. A load posts its result to the main looper: it
// succeeds (onReceiveAd, isReady() true) when StartAppSDK.init was given a non-empty app id, and
// fails (onFailedToReceiveAd) otherwise. showAd of a ready ad posts adDisplayed, then (in a later
// post) adHidden, and the ad is no longer ready; showAd of an unready ad posts adNotDisplayed.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        FULLPAGE
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /** Does nothing; the stand-in never shows a splash. */
    public static void disableSplash() {
    }

    /** Does nothing; the stand-in never shows ads on its own. */
    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdMode mode, final AdEventListener listener) {
        final boolean ok = StartAppSDK.hasAppId();
        handler.post(() -> {
            ready = ok;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(final AdDisplayListener listener) {
        if (!ready) {
            handler.post(() -> {
                if (listener != null) {
                    listener.adNotDisplayed(this);
                }
            });
            return;
        }
        ready = false;
        handler.post(() -> {
            if (listener != null) {
                listener.adDisplayed(this);
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.adHidden(this);
                }
            });
        });
    }

    /** Drops the ad; no callbacks. */
    public void close() {
        ready = false;
    }
}
