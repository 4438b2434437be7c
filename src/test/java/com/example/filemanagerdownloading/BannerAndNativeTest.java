/*
 * Tests the banner and native ad builders of the app_advertise library on a Splash_sc_ad screen.
 * Each test stores or serves ad data through AdServerTest helpers, creates a builder on one of two
 * empty RelativeLayouts, waits until a view appears there and then checks what was built.
 * Banner_11 and Native_11 are driven by the stored config and fall through entries that fail or
 * are turned off. BannerAdsClass, NativeAdsClass and NativeBannerClass are called directly with a
 * view number. The last tests cover late image loads, an unreadable rating and a market link that
 * has no id.
 */
package com.example.filemanagerdownloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Banner_11;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.app_advertise.AddUtils_1.PrefManager_data;
import com.example.app_advertise.Banners.BannerAdsClass;
import com.example.app_advertise.Banners.NativeAdsClass;
import com.example.app_advertise.Banners.NativeBannerClass;
import com.example.app_advertise.Banners.view.CircularViewPager;
import com.example.filemanagerdownloading.Activity.Splash_sc_ad;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BannerAndNativeTest extends AdServerTest {

    private ActivityController<Splash_sc_ad> screen;
    private Splash_sc_ad activity;
    private RelativeLayout first, second;

    @Before
    public void openScreen() {
        // Both containers are 480x300 and are added to the screen, so views placed in them are
        // attached to a window. Native_11 uses first for a native ad and second for a native
        // banner.
        screen = Robolectric.buildActivity(Splash_sc_ad.class).setup();
        activity = screen.get();
        first = new RelativeLayout(activity);
        second = new RelativeLayout(activity);
        activity.addContentView(first, new RelativeLayout.LayoutParams(480, 300));
        activity.addContentView(second, new RelativeLayout.LayoutParams(480, 300));
    }

    @Test
    public void failedFacebookBannerFallsThroughToAdmob() throws Exception {
        // The Facebook entry has an empty key and is expected to fail, so the AdMob entry after it
        // is used. On this classpath the AdView is a TextView whose text names the network.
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
        // The banner is built asynchronously, so the test waits until the container holds exactly
        // one view with txt_sample inside it.
        waitUntil(() -> first.getChildCount() == 1 && first.findViewById(R.id.txt_sample) != null);

        CircularViewPager pager = first.findViewById(R.id.viewPager);
        // The pager has two pages. After 2 s of looper time it has advanced exactly once, from
        // item 0 to item 1.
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

        // With the sample config the native ad goes into first, while second, the native banner
        // container, must stay empty.
        new Native_11(0, activity, first, second, 0, false);
        waitUntil(() -> first.getChildCount() == 1);
        assertEquals("Weather Now", ((TextView) first.findViewById(R.id.txt_app)).getText().toString());
        assertEquals(0, second.getChildCount());
    }

    @Test
    public void unknownOrDisabledEntriesMoveOnToTheNativeBanner() throws Exception {
        // The third value of each custom entry is the view number it shows. Because the test
        // expects view 3's native banner, both entries before it must be passed over.
        storeConfig(configWithBlock("N", new String[]{"Fb_Native", "fb-native"}, new String[]{"Cust_Native", "", "2"},
                new String[]{"Cust_Native_Banner", "", "3"}));
        new PrefManager_data(app).setApp_Cust_Native_ads("false");

        // the screens pass one group past the end: it falls back to the default group
        new Native_11(0, activity, first, second, Click_advertise.splash_sc_ad_native, false);
        waitUntil(() -> second.getChildCount() == 1);
        // NativeBannerClass design 3, with the last live app of view 3
        assertEquals("Quick Notes", ((TextView) second.findViewById(R.id.txt_app)).getText().toString());
        assertTrue(second.findViewById(R.id.txt_app_desc) != null);
        // first stays empty, showing that no native ad was placed before the fallback.
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void aBannerBuiltSeveralTimesScrollsOnceATurnUntilItsScreenIsDestroyed() throws Exception {
        // view 4 builds design 1 once per live app, for each of its two live apps
        new BannerAdsClass().showDialog(activity, first, "4");
        waitUntil(() -> first.findViewById(R.id.txt_sample) != null);
        CircularViewPager pager = first.findViewById(R.id.viewPager);
        // The design is built more than once, yet 2 s moves the pager exactly one item, from 0 to
        // 1, rather than one item per build.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());

        // After the screen is destroyed, a further 2 s leaves the pager on item 1, so the
        // automatic paging stops together with the activity.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aLateLogoGoesIntoItsOwnAppsView() throws Exception {
        // the last of the three apps has no images, so the one on screen must keep its placeholders
        JSONObject view = nativeView();
        view.getJSONArray("s_apps").getJSONObject(2).put("app_logo", "missing.png").put("app_banner", "missing.png");
        serve("view-7.json", view.toString());
        // built records each child as it is added, so the first views placed can still be checked
        // after the containers are refilled.
        List<View> banners = built(first), natives = built(second);
        new BannerAdsClass().showDialog(activity, first, "7");
        new NativeAdsClass().showDialog(activity, second, "7");

        // Waits until three native views have been added and the first banner and first native
        // view have their images. settle then lets the remaining loads finish. The views now at
        // index 0 belong to the app without images, so a late image must not land in them.
        waitUntil(() -> natives.size() == 3 && loaded(banners.get(0), R.id.img_logo)
                && loaded(natives.get(0), R.id.img_icon) && loaded(natives.get(0), R.id.img_banner));
        settle();
        assertFalse(loaded(first.getChildAt(0), R.id.img_logo) || loaded(second.getChildAt(0), R.id.img_icon)
                || loaded(second.getChildAt(0), R.id.img_banner));
    }

    @Test
    public void aNativeAdWithAnUnreadableRatingStillShows() throws Exception {
        JSONObject view = nativeView();
        // An empty app_rate on the third app must not stop the native ad from showing, and Photo
        // Vault is expected to be shown.
        view.getJSONArray("s_apps").getJSONObject(2).put("app_rate", "");
        serve("view-7.json", view.toString());

        new NativeAdsClass().showDialog(activity, second, "7");
        waitUntil(() -> second.getChildCount() == 1);
        assertEquals("Photo Vault", ((TextView) second.findViewById(R.id.txt_app)).getText().toString());
    }

    @Test
    public void aMarketLinkWithoutAnIdOpensTheStoresWebPage() throws Exception {
        serve("view-6.json", new JSONObject(data("view-5.json")).put("view", "6").put("shown_app_id", "market://details").toString());

        new BannerAdsClass().showDialog(activity, first, "6");
        new NativeBannerClass().showDialog(activity, second, "6");
        waitUntil(() -> first.getChildCount() == 1 && second.getChildCount() == 1);
        String store = "https://play.google.com/store/apps/details";
        assertEquals(store, shadowOf((WebView) first.findViewById(R.id.webview_banner)).getLastLoadedUrl());
        assertEquals(store, shadowOf((WebView) second.findViewById(R.id.webview_nbanner)).getLastLoadedUrl());
    }

    /** View 1 of the stand-in data, marked as a native ad too. */
    private static JSONObject nativeView() throws Exception {
        return new JSONObject(data("view-1.json")).put("is_intertial", "false").put("is_native_intertial", "true");
    }

    /** Every view that will be added to the container, in order. */
    private static List<View> built(RelativeLayout container) {
        // The returned list keeps filling as the listener fires, so callers read it later. Setting
        // this listener replaces any hierarchy listener already on the container, and removals are
        // not recorded.
        List<View> views = new ArrayList<>();
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                views.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return views;
    }

    private static boolean loaded(View view, int imageId) {
        // True only when the ImageView's drawable is a BitmapDrawable. A null drawable or a
        // drawable of any other type gives false.
        return ((ImageView) view.findViewById(imageId)).getDrawable() instanceof BitmapDrawable;
    }
}
