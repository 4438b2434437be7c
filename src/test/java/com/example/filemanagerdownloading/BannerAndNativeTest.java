package com.example.filemanagerdownloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Banner_11;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.app_advertise.AddUtils_1.PrefManager_data;
import com.example.app_advertise.Banners.view.CircularViewPager;
import com.example.filemanagerdownloading.Activity.Splash_sc_ad;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BannerAndNativeTest extends AdServerTest {

    private Splash_sc_ad activity;
    private RelativeLayout first, second;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(Splash_sc_ad.class).setup().get();
        first = new RelativeLayout(activity);
        second = new RelativeLayout(activity);
        activity.addContentView(first, new RelativeLayout.LayoutParams(480, 300));
        activity.addContentView(second, new RelativeLayout.LayoutParams(480, 300));
    }

    @Test
    public void failedFacebookBannerFallsThroughToAdmob() throws Exception {
        storeConfig(configWithBlock("B", new String[]{"Fb_Banner", ""}, new String[]{"Admb_Banner", "admob-banner"}));

        new Banner_11(0, activity, first, 0);
        waitUntil(() -> first.getChildCount() == 1 && first.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals("AdMob", ((TextView) first.getChildAt(0)).getText().toString());
    }

    @Test
    public void customDesignOneBannerPagesTheAppAndOpensItsLink() throws Exception {
        storeConfig(sampleConfig());

        // the sample has one banner group: a higher one falls back to the default group
        new Banner_11(0, activity, first, Click_advertise.splash_sc_ad_banner);
        assertEquals(Click_advertise.defult_banner, All_Banner_Data.ads_count_BANNER);
        waitUntil(() -> first.getChildCount() == 1 && first.findViewById(R.id.txt_sample) != null);

        CircularViewPager pager = first.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Photo Vault", ((TextView) pager.getChildAt(0).findViewById(R.id.txt_sample)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());

        first.findViewById(R.id.rl_install).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getDataString().startsWith("market://details?id="));
    }

    @Test
    public void customNativeFillsTheNativeContainer() throws Exception {
        storeConfig(sampleConfig());

        new Native_11(0, activity, first, second, 0, false);
        waitUntil(() -> first.getChildCount() == 1);
        assertEquals("Weather Now", ((TextView) first.findViewById(R.id.txt_app)).getText().toString());
        assertEquals(0, second.getChildCount());
    }

    @Test
    public void unknownOrDisabledEntriesMoveOnToTheNativeBanner() throws Exception {
        storeConfig(configWithBlock("N", new String[]{"Fb_Native", "fb-native"}, new String[]{"Cust_Native", "", "2"},
                new String[]{"Cust_Native_Banner", "", "3"}));
        new PrefManager_data(app).setApp_Cust_Native_ads("false");

        // the screens pass one group past the end: it falls back to the default group
        new Native_11(0, activity, first, second, Click_advertise.splash_sc_ad_native, false);
        waitUntil(() -> second.getChildCount() == 1);
        // NativeBannerClass design 3, with the last live app of view 3
        assertEquals("Quick Notes", ((TextView) second.findViewById(R.id.txt_app)).getText().toString());
        assertTrue(second.findViewById(R.id.txt_app_desc) != null);
        assertEquals(0, first.getChildCount());
    }
}
