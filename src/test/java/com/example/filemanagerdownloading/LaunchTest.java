/*
 * Tests the launch path that starts at SplashActivity. With the network up, the splash fetches the
 * app's config, saves it and the per-network flags in PrefManager_data, orders the interstitial
 * entries and preloads ads before it opens Splash_sc_ad. A failed or empty fetch, and an offline
 * start, open ActivityFile instead. A denied permission keeps the splash open with a toast.
 * launchAndWaitForNextScreen sets up a fresh splash and returns the first activity it starts.
 */
package com.example.filemanagerdownloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.example.app_advertise.AddUtils_1.PrefManager_data;
import com.example.app_advertise.Intertial.constant.Utils;
import com.example.filemanagerdownloading.Activity.SplashActivity;
import com.example.filemanagerdownloading.Activity.Splash_sc_ad;
import com.example.filemanagerdownloading.Activity.files.ActivityFile;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AdServerTest {

    private Intent launchAndWaitForNextScreen() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        final Intent[] next = new Intent[1];
        // Each poll advances the main looper 100 ms so that the splash's posted and delayed work
        // runs. The one-element array carries the intent out of the lambda, because a lambda
        // cannot assign a local variable.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = nextStarted()) != null;
        });
        return next[0];
    }

    @Test
    public void onlineLaunchSavesTheConfigAndOpensTheAdScreen() throws Exception {
        Intent next = launchAndWaitForNextScreen();

        assertEquals(Splash_sc_ad.class.getName(), next.getComponent().getClassName());
        PrefManager_data prefs = new PrefManager_data(app);
        String served = sampleConfig();
        // The saved JSON must equal the served text exactly, not just parse to the same values.
        assertEquals(served, prefs.getJsonData());
        assertEquals(APP_ID, prefs.getApp_id());
        JSONObject info = new JSONObject(served).getJSONArray("priority").getJSONObject(0).getJSONObject("app_info");
        String[] saved = {prefs.getApp_fb_banner_ads(), prefs.getApp_Fb_Inter_ads(), prefs.getApp_Fb_Full_Native_ads(),
                prefs.getApp_Fb_Half_Native_ads(), prefs.getApp_Fb_Native_Banner_ads(), prefs.getApp_Admb_Banner_ads(),
                prefs.getApp_Admb_Inter_ads(), prefs.getApp_Admb_Native_ads(), prefs.getApp_Startup_Banner_ads(),
                prefs.getApp_Startup_Native_ads(), prefs.getApp_Startup_Inter_ads(), prefs.getApp_Cust_Banner_ads(),
                prefs.getApp_Cust_Inter_ads(), prefs.getApp_Cust_Native_ads(), prefs.getApp_Cust_Native_Banner_ads(),
                prefs.getApp_web_inter(), prefs.getApp_web_native(), prefs.getApp_web_banner()};
        String[] keys = {"app_Fb_Banner_ads", "app_Fb_Inter_ads", "app_Fb_Full_Native_ads", "app_Fb_Half_Native_ads",
                "app_Fb_Native_Banner_ads", "app_Admb_Banner_ads", "app_Admb_Inter_ads", "app_Admb_Native_ads",
                "app_Startup_Banner_ads", "app_Startup_Native_ads", "app_Startup_Inter_ads", "app_Cust_Banner_ads",
                "app_Cust_Inter_ads", "app_Cust_Native_ads", "app_Cust_Native_Banner_ads", "app_web_inter", "app_web_native", "app_web_banner"};
        // Each of the 18 saved flags must equal the same key in the first priority entry's
        // app_info, so the two arrays must stay in the same order. Each key is passed as the
        // assertion message, so a failure names the flag.
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], info.getString(keys[i]), saved[i]);
        }
        // the sample lists its interstitial entries out of order; the parser sorts them by I_priority
        assertEquals(1, All_Banner_Data.list_intertial_ads.size());
        List<String> names = new ArrayList<>();
        for (type_p entry : All_Banner_Data.list_intertial_ads.get(0).getType_pList()) {
            names.add(entry.getAdvertise_ob().getAdv_name());
        }
        assertEquals(List.of("Cust_Inter", "Admb_Inter", "Fb_Inter", "Startup_Inter"), names);
        // and the interstitials are preloaded
        assertTrue(Intertial_44.FbInterstitialAd.isAdLoaded());
    }

    @Test
    public void everyFailureOfTheConfigFetchEndsOnTheMainScreen() throws Exception {
        // status "1" with no priority entry
        serve("config-" + APP_ID + ".json", new JSONObject(data("config-" + APP_ID + ".json")).put("priority", new JSONArray()).toString());
        assertEquals(ActivityFile.class.getName(), launchAndWaitForNextScreen().getComponent().getClassName());

        // a status other than "1" (the server has no app 999)
        pointAppAt(server, "999");
        assertEquals(ActivityFile.class.getName(), launchAndWaitForNextScreen().getComponent().getClassName());
        // A refused status leaves list_intertial_ads null, so no interstitial order is kept.
        assertNull(All_Banner_Data.list_intertial_ads);

        // an HTTP error
        Utils.main_api_adver = server.baseUrl() + "missing.php";
        assertEquals(ActivityFile.class.getName(), launchAndWaitForNextScreen().getComponent().getClassName());

        // a host that does not resolve
        Utils.host = "host.invalid";
        assertEquals(ActivityFile.class.getName(), launchAndWaitForNextScreen().getComponent().getClassName());

        // offline: after the 3 s splash
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash does not fetch. Its 3 s wait passes inside the
        // polling, which advances the looper 100 ms per pass.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(ActivityFile.class.getName(), launchAndWaitForNextScreen().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsLeaveTheSplashWithAToast() throws Exception {
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The denied permission makes the splash ask for it, and Robolectric records the request
        // as a started REQUEST_PERMISSIONS intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // The answer is fed back by hand with request code 200 and -1, which is
        // PackageManager.PERMISSION_DENIED.
        splash.onRequestPermissionsResult(200, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        // 4 s of looper time gives any delayed step a chance to run, and still no activity may
        // follow the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
