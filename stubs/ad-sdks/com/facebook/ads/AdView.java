// Stand-in for the Facebook Audience Network SDK: a banner view. Written for this project from
// how it calls the SDK; not the vendor's code. It is hidden until a load succeeds, then shows a
// 50dp high blue placeholder with the text "Facebook". A load posts its result to the main
// looper: a non-empty placement id succeeds, an empty or null one fails with onError.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private AdListener listener;

    /**
     * adSize is ignored here and the height is always 50dp, the same height BANNER_HEIGHT_50 gives
     * in the real SDK.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setVisibility(GONE);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setHeight((int) (50 * getResources().getDisplayMetrics().density + 0.5f));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean ok = placementId != null && !placementId.isEmpty();
        handler.post(() -> {
            if (ok) {
                setText("Facebook");
                setBackgroundColor(0xFF3B5998);
                setVisibility(VISIBLE);
            }
            AdListener l = listener;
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
}
