// Stand-in for the StartApp SDK: a banner view. Written for this project from how it calls the
// SDK; not the vendor's code. Nothing calls a load on it, so it loads itself when attached to a
// window (result posted to the main looper). It succeeds when StartAppSDK.init was given a
// non-empty app id and then shows a 50dp high orange placeholder with the text "StartApp";
// otherwise it stays hidden.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public Banner(Activity activity) {
        super(activity);
        setVisibility(GONE);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setHeight((int) (50 * getResources().getDisplayMetrics().density + 0.5f));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            return;
        }
        final String appId = StartAppSDK.getAppId();
        handler.post(() -> {
            if (appId != null && !appId.isEmpty()) {
                loaded = true;
                setText("StartApp");
                setBackgroundColor(0xFFFF9800);
                setVisibility(VISIBLE);
            }
        });
    }
}
