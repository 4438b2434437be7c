// Stand-in for the Google Mobile Ads (AdMob) SDK: a banner view. Written for this project from
// how it calls the SDK; not the vendor's code. It is hidden until a load succeeds, then shows a
// 50dp high green placeholder with the text "AdMob". A load posts its result to the main looper
// (the listener is read then): a non-empty ad unit id succeeds, an empty or null one calls
// onAdFailedToLoad(1).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setHeight((int) (50 * getResources().getDisplayMetrics().density + 0.5f));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Only one size exists; the placeholder is always 50dp high. */
    public void setAdSize(AdSize adSize) {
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
            if (ok) {
                setText("AdMob");
                setBackgroundColor(0xFF1E7E34);
                setVisibility(VISIBLE);
            }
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
}
