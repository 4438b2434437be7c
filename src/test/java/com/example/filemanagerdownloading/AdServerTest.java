package com.example.filemanagerdownloading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.PrefManager_data;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.app_advertise.Intertial.constant.Utils;
import com.example.filemanagerdownloading.Activity.SplashActivity;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;

/**
 * Base of the tests: the stand-in ad server on 127.0.0.1 with the app's settings pointed at it,
 * the permissions SplashActivity asks for granted, and the app's shared statics cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdServerTest {

    protected static final String APP_ID = "101";
    protected AdServer server;
    protected Application app;
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        server = AdServer.start();
        pointAppAt(server, APP_ID);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_INTERNAL_STORAGE", "android.permission.READ_INTERNAL_STORAGE",
                "android.permission.VIBRATE", "android.permission.INTERNET");
        // These statics would otherwise carry over between tests that share a sandbox, so each
        // test starts from null.
        All_Banner_Data.list_Banner_ads = null;
        All_Banner_Data.list_native_ads = null;
        All_Banner_Data.list_intertial_ads = null;
        SplashActivity.advertise_size = 0;
        advertise_constants.adname = null;
        Intertial_44.FbInterstitialAd = null;
        // These fields are private, so they are cleared through reflection.
        for (String name : new String[]{"AmInterstitialAd", "startAppAd"}) {
            java.lang.reflect.Field field = Intertial_44.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        StartAppSDK.init(app, null, false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void pointAppAt(AdServer server, String appId) {
        Utils.host = "127.0.0.1";
        // The app is re-pointed after every server start so that it always follows the running
        // server's URL.
        Utils.base_url = server.baseUrl();
        Utils.main_api_adver = server.baseUrl() + "contactdata.php?key=test-key&app_id=" + appId;
        Utils.app_logo_url = Utils.base_url + "AppLogo/";
        Utils.app_banner_url = Utils.base_url + "AppBanner/";
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean done;
        // done keeps the result of the last check, so the assertion reports the final state
        // instead of re-evaluating.
        while (!(done = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background network threads make progress between runs of the
            // looper.
            Thread.sleep(10);
        }
        assertTrue("timed out", done);
    }

    /** Runs the main looper for a while, for things that must not happen. */
    static void settle() throws InterruptedException {
        // Fifty passes of 10 ms each give at least 0.5 s for something unwanted to show up.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The sample configuration as the server serves it. */
    protected String sampleConfig() throws Exception {
        // {base} is replaced with the live server URL, so links in the configuration point at this
        // server.
        return data("config-" + APP_ID + ".json").replace("{base}", server.baseUrl());
    }

    /** A file of the stand-in server's data, as stored. */
    protected static String data(String name) throws Exception {
        // The path is relative to the working directory, so the tests must run from the module
        // directory.
        return new String(Files.readAllBytes(new File("stubs/adserver/data/" + name).toPath()), StandardCharsets.UTF_8);
    }

    /** Restarts the server on a copy of its data with one file added or replaced, and points the app at it. */
    protected void serve(String name, String text) throws Exception {
        Path from = Paths.get("stubs/adserver/data");
        // A fresh folder is used on every call, which leaves the stub data itself untouched.
        Path to = temp.newFolder().toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.walk lists each directory before its contents, so subdirectories exist by
                // the time their files are copied.
                Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // This is written after the copy so that it replaces any file of the same name.
        Files.write(to.resolve(name), text.getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = AdServer.start(to.toFile());
        pointAppAt(server, APP_ID);
    }

    /** Stores a configuration and its flags as SplashActivity does, for the ad classes that re-read it. */
    protected void storeConfig(String json) {
        PrefManager_data prefs = new PrefManager_data(app);
        prefs.setJsonData(json);
        // The JSON is stored before it is parsed, because the ad classes re-read it from
        // preferences.
        Intertial_44.get_data(json, prefs);
    }

    /**
     * The sample configuration with the entries of its block of that type replaced, each
     * {adv_name, ad_key} or {adv_name, ad_key, view_id} (a view id other than "0" for "N" blocks only).
     */
    protected String configWithBlock(String type, String[]... entries) throws Exception {
        JSONObject config = new JSONObject(sampleConfig());
        // Only the first priority entry is changed, while Native_11 keeps the last one. The two
        // therefore agree only when the configuration has a single entry.
        JSONArray blocks = config.getJSONArray("priority").getJSONObject(0).getJSONArray("adver_p");
        for (int i = 0; i < blocks.length(); i++) {
            if (blocks.getJSONObject(i).getString("Type").equals(type)) {
                JSONArray items = new JSONArray();
                for (int k = 0; k < entries.length; k++) {
                    // Ids and priorities are the entry index as text, so the entries keep the
                    // given order after sorting. For type "N", the keys become N_id and
                    // N_priority, the names Native_11 reads.
                    items.put(new JSONObject().put(type + "_id", "" + k).put("Type_priority", "1").put("adver_id", "" + k)
                            .put("view_id", entries[k].length > 2 ? entries[k][2] : "0").put(type + "_priority", "" + k)
                            .put("advertise", new JSONObject().put("adv_name", entries[k][0]).put("adv_type", "1")
                                    .put("ad_key", entries[k][1]).put("adv_id", "" + k)));
                }
                blocks.getJSONObject(i).put("type_p", items);
            }
        }
        return config.toString();
    }

    /** The sample configuration with one app_info flag changed. */
    protected static String withFlag(String config, String flag, String value) throws Exception {
        JSONObject json = new JSONObject(config);
        // Only the first priority entry's flags are changed.
        json.getJSONArray("priority").getJSONObject(0).getJSONObject("app_info").put(flag, value);
        return json.toString();
    }

    /** The next activity that any screen of the app started, or null. */
    protected Intent nextStarted() {
        // Each call removes the intent it returns, so two calls yield two different starts.
        return shadowOf(app).getNextStartedActivity();
    }
}
