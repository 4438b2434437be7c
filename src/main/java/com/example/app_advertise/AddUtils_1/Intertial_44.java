/*
 * Picks one interstitial ad from a cached JSON priority configuration and shows it while moving
 * from one activity to another. AdShowQue stores the caller's source, destination, counters and
 * Fail flag in static fields, has get_data rebuild the preference flags and
 * All_Banner_Data.list_intertial_ads, then starts load_next_intertial. load_next_intertial and
 * load_next_data recurse through priority groups (indexed by All_Banner_Data.ads_count_Inter) and
 * the slots inside a group (indexed by request_count). For each slot they show an ad that has
 * already loaded, open the custom ad activity, or start a load and move on to the next slot. Every
 * path ends in changeActivity or one of its variants, either directly or from an ad SDK callback,
 * and those callbacks read the same static fields, so AdShowQue must run first.
 */
package com.example.app_advertise.AddUtils_1;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.example.app_advertise.Intertial.activity.custom_advertise_activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state is static and shared across calls, so a new AdShowQue call replaces the source,
 * destination and Fail value that pending ad callbacks will later use.
 */
public class Intertial_44 {

    /**
     * Used to start activities and build SDK objects; each load method reassigns it to the context
     * it is given.
     */
    static Context mContext;
    /**
     * Index of the next slot to try within the current group. Each branch of load_next_data
     * increments it before acting, so while a slot is being handled that slot sits at
     * request_count - 1.
     */
    public static int request_count = 0;
    public static int inter_count = 0;
    /**
     * The ad objects outlive a single run, so an ad loaded during one navigation can be shown on a
     * later one.
     */
    private static InterstitialAd AmInterstitialAd;
    public static com.facebook.ads.InterstitialAd FbInterstitialAd;
    /**
     * Groups kept by get_data whose Type equals "I", each holding its slots already sorted.
     */
    public static List<adver_p> intertial_list;

    private static AppCompatActivity source;
    private static Class destination;
    public static boolean is_from_fun = false;

    static PrefManager_data prefManager_data;
    /**
     * When this equals "FAIL" (ignoring case), each navigation helper also finishes the source
     * activity. It is cleared to "" after a Facebook or AdMob ad has been used.
     */
    private static String Fail;
    private static StartAppAd startAppAd;
    static int co;
    static int co1;

    /**
     * Entry point. For example, AdShowQue(0, ctx, this, Next.class, "FAIL", 2) starts at group 2,
     * slot 0, and finishes this activity once it navigates.
     */
    public static void AdShowQue(int temp_count, Context context, AppCompatActivity source1, Class destination1, String temp_Fail, int temp_inter_count) {
        mContext = context;
        request_count = temp_count;
        // Shared group index that load_next_intertial and load_next_data advance and reset.
        All_Banner_Data.ads_count_Inter = temp_inter_count;
        inter_count = All_Banner_Data.ads_count_Inter;
        source = source1;
        destination = destination1;
        Fail = temp_Fail;
        prefManager_data = new PrefManager_data(mContext);
        // Parsing must happen before the list is read below, because get_data replaces the list
        // and writes the flags that load_next_intertial checks.
        get_data(prefManager_data.getJsonData(), prefManager_data);
        intertial_list = All_Banner_Data.list_intertial_ads;
        is_from_fun = false;
        // With no list available, navigation goes ahead without any ad.
        if (intertial_list != null) {
            load_next_intertial();
        } else {
            changeActivity(source, destination);
        }
    }

    /**
     * Checks the global network flags, then either starts on the current group or wraps the group
     * index. Example: with 3 groups and ads_count_Inter at 3, the index is reset to
     * Click_advertise.inter_default and the method runs again.
     */
    public static void load_next_intertial() {
        // A null startup flag means get_data never stored the flags, so the code navigates with no
        // ad.
        if (prefManager_data.getApp_Startup_Inter_ads() != null) {
            // The queue stops only when all four flags equal "false". Any other value, including
            // "true", keeps it running.
            if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) {
                changeActivity(source, destination);
            } else {
                // An empty group list leaves nothing to try, so the code goes straight to the
                // destination.
                if (intertial_list.size() != 0) {
                    if (All_Banner_Data.ads_count_Inter < intertial_list.size()) {
                        load_next_data();
                    } else {
                        All_Banner_Data.ads_count_Inter = Click_advertise.inter_default;
                        load_next_intertial();
                    }
                } else {
                    changeActivity(source, destination);
                }
            }
        } else {
            changeActivity(source, destination);
        }
    }

    /**
     * Handles one slot and then recurses. When the slot cannot be used, it calls itself with
     * request_count already advanced. When the group has no slots left, it navigates without an
     * ad. When the group index is past the list, it resets both indexes and returns to
     * load_next_intertial.
     */
    public static void load_next_data() {
        if (All_Banner_Data.ads_count_Inter < intertial_list.size()) {
            if (request_count < intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().size()) {
                adv_data advertise_ob = intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_count).getAdvertise_ob();
                // Only custom slots read their own view_id. Every other network keeps this "0".
                String temp_view_id = "0";
                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Inter)) {
                    temp_view_id = intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_count).getView_id();
                }

                // Facebook shows only if an earlier load has finished. Otherwise the next slot is
                // tried first and a fresh load starts afterward, so that loaded ad can serve a
                // later run.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                    request_count++;
                    if (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {
                        if (FbInterstitialAd != null) {
                            if (FbInterstitialAd.isAdLoaded()) {
                                // This does not show the ad here. It records the network name and
                                // key in advertise_constants statics for the destination to read,
                                // then navigates.
                                changeActivityWithAd(source, destination, advertise_constants.Fb_Inter, advertise_ob.getAd_key());
                                // Fail is cleared after navigation has already used it, so later
                                // callbacks in this run won't finish the source.
                                Fail = "";
                            } else {
                                load_next_data();
                                loadFbInterstitialAd(mContext, advertise_ob.getAd_key());
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                    request_count++;
                    if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {
                        if (AmInterstitialAd != null) {
                            if (AmInterstitialAd.isLoaded()) {
                                // Navigation for a shown AdMob ad happens in onAdClosed inside
                                // displayAdmobInter, not here; Fail is cleared there after it.
                                AmInterstitialAd.show();
                            } else {
                                displayAdmobInter(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            displayAdmobInter(mContext, advertise_ob.getAd_key());
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Inter)) {
                    request_count++;
                    if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                        // A view id of "1" skips the app-id and connectivity checks and opens the
                        // custom ad at once.
                        if (temp_view_id.equals("1")) {
                            // The destination is started first and the custom ad activity second,
                            // so the custom ad opens above the destination.
                            changeActivity(source, destination);
                            openCustomAd(source, custom_advertise_activity.class, temp_view_id);
                        } else {
                            PrefManager_data manager_data = new PrefManager_data(mContext);
                            // The slot is at request_count - 1 because the counter was already
                            // incremented. Slots whose apps value equals the stored app id are
                            // skipped.
                            if (intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_count - 1).getApps().equals(manager_data.getApp_id())) {
                                load_next_data();
                            } else {
                                // With the web flag set to "true", the custom ad needs a
                                // connection. When offline, the queue falls through to the next
                                // slot.
                                if (prefManager_data.getApp_web_inter().equalsIgnoreCase("true")) {
                                    ConnectionDetector connectionDetector = new ConnectionDetector(mContext);
                                    if (connectionDetector.isConnectingToInternet()) {
                                        changeActivity(source, destination);
                                        openCustomAd(source, custom_advertise_activity.class, temp_view_id);
                                    } else {
                                        load_next_data();
                                    }
                                } else if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                                    changeActivity(source, destination);
                                    openCustomAd(source, custom_advertise_activity.class, temp_view_id);
                                } else {
                                    load_next_data();
                                }
                            }
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                    request_count++;
                    if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {
                        String temp_Key = advertise_ob.getAd_key();
                        if (startAppAd != null) {
                            if (startAppAd.isReady()) {
                                StartAppShowAds();
                            } else {
                                StartAppLoadAds(mContext, temp_Key);
                                load_next_data();
                            }
                        } else {
                            StartAppLoadAds(mContext, temp_Key);
                            load_next_data();
                        }
                    } else {
                        load_next_data();

                    }
                } else {
                    request_count++;
                    load_next_data();
                }
            } else {
                // Every slot in the group was tried without showing anything, so the code
                // navigates with no ad.
                changeActivity(source, destination);
            }
        } else {
            // Past the last group, both indexes go back to their start values and the global flags
            // are checked again.
            All_Banner_Data.ads_count_Inter = Click_advertise.inter_default;
            request_count = 0;

            load_next_intertial();
        }
    }


    /**
     * Parses the response only when "status" is "1". For each entry in "priority", it overwrites
     * the stored flags and app id and rebuilds the group list, so with several entries the last
     * one wins. Any exception (missing key, malformed or null JSON) ends parsing silently. Values
     * already saved stay, and the list keeps its earlier value if the failure comes before the
     * list is rebuilt.
     */
    public static void get_data(String response, PrefManager_data manager_data) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equals("1")) {
                JSONArray prArray = jsonObject.getJSONArray("priority");
                for (int i = 0; i < prArray.length(); i++) {
                    JSONObject object = prArray.getJSONObject(i);
                    String priority_id = object.getString("priority_id");
                    String priority_app_id = object.getString("app_id");
                    // Stored before the flags. The custom branch of load_next_data compares each
                    // slot's apps value against this id.
                    manager_data.setApp_id(priority_app_id);
                    String adver_priority = object.getString("adver_priority");
                    JSONObject App_info_ob = object.getJSONObject("app_info");

                    String app_Fb_Banner_ads = App_info_ob.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = App_info_ob.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = App_info_ob.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Half_Native_ads = App_info_ob.getString("app_Fb_Half_Native_ads");
                    String app_Fb_Native_Banner_ads = App_info_ob.getString("app_Fb_Native_Banner_ads");

                    String app_Admb_Banner_ads = App_info_ob.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = App_info_ob.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = App_info_ob.getString("app_Admb_Native_ads");

                    String app_Startup_Banner_ads = App_info_ob.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = App_info_ob.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = App_info_ob.getString("app_Startup_Inter_ads");

                    String app_Cust_Banner_ads = App_info_ob.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = App_info_ob.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = App_info_ob.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = App_info_ob.getString("app_Cust_Native_Banner_ads");
                    String app_web_inter = App_info_ob.getString("app_web_inter");
                    String app_web_native = App_info_ob.getString("app_web_native");
                    String app_web_banner = App_info_ob.getString("app_web_banner");

                    manager_data.setApp_web_banner(app_web_banner);
                    manager_data.setApp_web_inter(app_web_inter);
                    manager_data.setApp_web_native(app_web_native);
                    manager_data.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    manager_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    manager_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    manager_data.setApp_Fb_Half_Native_ads(app_Fb_Half_Native_ads);
                    manager_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    manager_data.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                    manager_data.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                    manager_data.setApp_Admb_Native_ads(app_Admb_Native_ads);
                    manager_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    manager_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    manager_data.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                    manager_data.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                    manager_data.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                    manager_data.setApp_Cust_Native_ads(app_Cust_Native_ads);
                    manager_data.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);

                    // Bundles the fifteen network flags. The three web flags are saved to
                    // preferences only and are not part of this object.
                    app_info info = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Half_Native_ads, app_Fb_Native_Banner_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);
                    List<adver_p> adver_pList = new ArrayList<>();
                    JSONArray adver_p_array = object.getJSONArray("adver_p");

                    for (int j = 0; j < adver_p_array.length(); j++) {
                        JSONObject obj = adver_p_array.getJSONObject(j);
                        String ad_p_id = obj.getString("Ad_p_id");
                        String ad_adver_priority = obj.getString("adver_priority");
                        String priority = obj.getString("priority");
                        String type = obj.getString("Type");
                        String type_priority = obj.getString("Type_priority");
                        List<type_p> type_pList = new ArrayList<>();
                        // Slots are parsed only for groups of Type "I". Other groups keep an empty
                        // slot list.
                        if (type.equals("I")) {
                            JSONArray type_P_array = obj.getJSONArray("type_p");
                            for (int k = 0; k < type_P_array.length(); k++) {
                                JSONObject object1 = type_P_array.getJSONObject(k);
                                String I_id = object1.getString("I_id");
                                String Type_priority = object1.getString("Type_priority");
                                String adver_id = object1.getString("adver_id");
                                String view_id = object1.getString("view_id");
                                String apps = "";
                                View_t view_t = null;
                                // A view_id of "0" or the text "null" means no view detail is
                                // read, and View_t and apps are filled with "0" placeholders.
                                if (view_id.equals("0") || view_id.equals("null")) {
                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                } else {
                                    // Any other view_id requires "apps" and "view_detail". If
                                    // either is missing, this throws and aborts the whole parse.
                                    apps = object1.getString("apps");
                                    JSONObject view_ob = object1.getJSONObject("view_detail");
                                    String detail_view_id = view_ob.getString("view_id");
                                    String shown_app_id = view_ob.getString("shown_app_id");
                                    String view = view_ob.getString("view");
                                    String detail_app_id = view_ob.getString("app_id");
                                    String is_banner = view_ob.getString("is_banner");
                                    String is_intertial = view_ob.getString("is_intertial");
                                    String is_native_banner = view_ob.getString("is_native_banner");
                                    String is_native_intertial = view_ob.getString("is_native_intertial");

                                    view_t = new View_t(detail_view_id, view, detail_app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                }
                                String I_priority = object1.getString("I_priority");
                                JSONObject adv_ob = object1.getJSONObject("advertise");
                                String adv_name = adv_ob.getString("adv_name");
                                String adv_type = adv_ob.getString("adv_type");
                                String ad_key = adv_ob.getString("ad_key");
                                String adv_id = adv_ob.getString("adv_id");

                                adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                type_p type_p = new type_p(I_id, Type_priority, adver_id, view_id, apps, I_priority, adv_data, view_t);
                                type_pList.add(type_p);
                            }
                        }

                        // Slots are ordered by B_priority as numbers, so "9" sorts before "10".
                        Collections.sort(type_pList, type_p.BY_PRIORITY);
                        adver_p adverP = new adver_p(ad_p_id, ad_adver_priority, priority, type, type_priority, type_pList);
                        adver_pList.add(adverP);
                    }
                    // Exit entries come from the top-level object, so the same array is parsed
                    // again for each priority entry.
                    JSONArray exit_array = jsonObject.getJSONArray("exit_ads");
                    List<Exit_ads> list = new ArrayList<>();
                    for (int k = 0; k < exit_array.length(); k++) {
                        JSONObject object2 = exit_array.getJSONObject(k);
                        String exit_id = object2.getString("exit_id");
                        String view_id = object2.getString("view_id");
                        String app_id = object2.getString("app_id");
                        String enabled = object2.getString("enabled");

                        Exit_ads exit_ads = new Exit_ads(exit_id, view_id, enabled, app_id);
                        list.add(exit_ads);
                    }
                    ads_data_parcels ads = new ads_data_parcels(priority_id, priority_app_id, adver_priority, adver_pList, list, info);

                    // A new list is made for each priority entry, so after the loop only the last
                    // entry's "I" groups remain.
                    All_Banner_Data.list_intertial_ads = new ArrayList<>();
                    for (int m = 0; m < ads.getAdver_pList().size(); m++) {
                        if (ads.getAdver_pList().get(m).getType().equals("I")) {
                            All_Banner_Data.list_intertial_ads.add(ads.getAdver_pList().get(m));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Starts the destination through mContext and finishes the source only when Fail is "FAIL".
     */
    private static void changeActivity(AppCompatActivity source, Class destination) {
        Intent intent = new Intent(source, destination);
        mContext.startActivity(intent);

        if (Fail.equalsIgnoreCase("FAIL")) {
            source.finish();
        }
    }

    /**
     * Sends the stored app id and the view id as one comma-joined text extra in an ACTION_SEND
     * intent aimed at the given activity class. Example: app id "12" and view id "3" give "12,3".
     */
    private static void openCustomAd(AppCompatActivity source, Class destination, String temp_view_id) {
        PrefManager_data manager_data = new PrefManager_data(mContext);
        Intent intent = new Intent(source, destination);
        String app_id = manager_data.getApp_id();
        String text = app_id + "," + temp_view_id;
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        mContext.startActivity(intent);
        if (Fail.equalsIgnoreCase("FAIL")) {
            source.finish();
        }
    }

    /**
     * Behaves like changeActivity, but first stores the network name and key in
     * advertise_constants static fields.
     */
    private static void changeActivityWithAd(AppCompatActivity source, Class destination, String adv_name, String ad_key) {
        Intent intent = new Intent(source, destination);
        advertise_constants.adname = adv_name;
        advertise_constants.ad_key = ad_key;
        mContext.startActivity(intent);

        if (Fail.equalsIgnoreCase("FAIL")) {
            source.finish();
        }
    }

    /**
     * Each call creates a new Facebook ad object in the static field and starts loading it.
     * load_next_data later checks isAdLoaded on that object.
     */
    public static void loadFbInterstitialAd(final Context context, final String key) {
        mContext = context;
        FbInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, key);
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback: preload the next one
                loadFbInterstitialAd(mContext, key);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        FbInterstitialAd.setAdListener(interstitialAdListener);
        FbInterstitialAd.loadAd();
    }

    /**
     * Creates a new AdMob interstitial for the key, starts loading it, then attaches a listener.
     * The listener navigates when the ad closes and preloads a replacement.
     */
    public static void displayAdmobInter(final Context context, final String key) {
        mContext = context;
        // Errors from building the ad are only printed, and loading then runs with whatever
        // AmInterstitialAd holds. The second try swallows any failure from the load step.
        try {
            AmInterstitialAd = new InterstitialAd(mContext);
            AmInterstitialAd.setAdUnitId(key);
        } catch (NullPointerException npex) {
            npex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AdRequest request = new AdRequest.Builder().
                build();
        try {
            AmInterstitialAd.loadAd(request);
            AmInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Navigation runs before Fail is cleared, so a "FAIL" value still finishes the
                    // source. The static source and destination read here are the ones current
                    // when the ad closes, not when it loaded.
                    changeActivity(source, destination);
                    Fail = "";
                    // Starts loading a fresh ad with the same key so a later run finds one ready.
                    displayAdmobInter(context, key);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }


            });
        } catch (Exception e) {

        }
    }

    /**
     * Initializes the StartApp SDK with the key on every call, turns off its splash and automatic
     * interstitials, and starts a full-page load. The load callbacks are empty, so readiness is
     * detected only through isReady on a later pass of load_next_data.
     */
    public static void StartAppLoadAds(Context context, String key) {
        mContext = context;
        StartAppSDK.init(mContext, key, false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        startAppAd = new StartAppAd(mContext);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
    }

    /**
     * Requires startAppAd to exist and be ready. Navigation happens only in adHidden, after which
     * the ad is closed.
     */
    private static void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                changeActivity(source, destination);
                startAppAd.close();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
    }


}
