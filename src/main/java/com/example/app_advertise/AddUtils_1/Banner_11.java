/*
 * Loads one banner ad into a given container by walking a server-supplied priority list kept as
 * JSON in PrefManager_data. When a network is present, the constructor parses that JSON with
 * get_data, which writes per-network on/off flags back into the preferences and fills
 * All_Banner_Data.list_Banner_ads, and then starts load_next_add_banner. load_next_data takes the
 * entry at All_Banner_Data.ads_count_BANNER and tries its networks in order, using request_count
 * as the cursor. The Facebook and AdMob failure callbacks call load_next_data again, so the next
 * network gets a turn. The cursor, list and preferences live in static fields, so every instance
 * shares them and each new constructor call resets them.
 */
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.example.app_advertise.Banners.BannerAdsClass;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banner_11
{
    Activity activity;
    /**
     * Position within the current entry's type_p list. It is static, so all instances share it,
     * and every constructor call overwrites it with its argument.
     */
    public static int request_count;
    /**
     * Replaced in the constructor by All_Banner_Data.list_Banner_ads. That list stays null until
     * some get_data call runs to its end, which is why the constructor checks for null.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();
    /**
     * Static and reassigned only on a connected constructor call. load_next_add_banner and
     * load_next_data read their flags from it, so they depend on that call having happened.
     */
    public static PrefManager_data prefManager_data;
    RelativeLayout app_opti_banner_container;
    private static final String TAG = "Banner_11";
    ConnectionDetector cd;

    /**
     * Static copy of the constructor's entry index. Selection itself reads
     * All_Banner_Data.ads_count_BANNER, which is set from this value.
     */
    public static int banner_count;

    /**
     * The assignments through this set static fields. The entry index is published before the
     * network check, so it is updated even when nothing is parsed or shown.
     */
    public Banner_11(int request_count, Activity activity, RelativeLayout app_opti_banner_container, int banner_count) {
        this.activity = activity;
        this.request_count = request_count;
        this.banner_count = banner_count;
        All_Banner_Data.ads_count_BANNER = this.banner_count;
        this.app_opti_banner_container = app_opti_banner_container;

        cd = new ConnectionDetector(activity);
        if (cd.isConnectingToInternet())
        {

            prefManager_data = new PrefManager_data(activity);
            // Parsing has to come first, because get_data rebuilds list_Banner_ads and refreshes
            // the flags that load_next_add_banner checks.
            get_data(prefManager_data.getJsonData(), prefManager_data);
            banner_ads = All_Banner_Data.list_Banner_ads;

            if (banner_ads != null)
            {
                load_next_add_banner();
            }
        }


    }

    /**
     * Checks run before load_next_data. The method returns silently when the AdMob banner flag is
     * null, when all four banner flags are "false", or when the list is empty. An index at or past
     * the list end is wrapped to Click_advertise.defult_banner with the cursor cleared, and the
     * checks run again. For example, index 5 with three entries becomes defult_banner (0 unless
     * set), and loading restarts at the first network of that entry.
     */
    public void load_next_add_banner() {
        if (prefManager_data.getApp_Admb_Banner_ads() != null)

            if (!(prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false") &&
                    prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false") &&
                    prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false") &&
                    prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false"))) {
                if (banner_ads.size() != 0) {

                    if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
                        load_next_data();
                    } else {
                        All_Banner_Data.ads_count_BANNER = Click_advertise.defult_banner;
                        request_count = 0;
                        load_next_add_banner();
                    }
                }
            }
    }

    /**
     * Tries the network at request_count in the selected entry. Each branch advances request_count
     * before acting, so a failure callback that calls back in moves on to the next network instead
     * of repeating this one. A network whose flag is not "true", or an unknown adv_name, is
     * skipped at once by recursing. Example, for an entry listing Fb and then Admb: call 1 shows
     * Fb with the cursor at 1. A Facebook error makes call 2 show AdMob with the cursor at 2. An
     * AdMob failure makes call 3 find 2 not below 2, and it returns without moving to another
     * entry.
     */
    public void load_next_data() {
        if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
            if (request_count < banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().size()) {

                adv_data advertise_ob = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getAdvertise_ob();
                // view_id is passed only to the custom dialog; the network branches pass ad_key
                // instead.
                String view_id = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getView_id();

                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {



                        // Either flag being "true" leads to the same dialog call, so the inner
                        // check of the Cust flag below is always true here.
                        if (prefManager_data.getApp_web_banner().equalsIgnoreCase("true")) {
                            // The cast requires the calling Activity to be an AppCompatActivity;
                            // any other Activity throws ClassCastException here.
                            new BannerAdsClass().showDialog((AppCompatActivity) activity, app_opti_banner_container, view_id);
                        }
                        else
                        {
                            if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                                new BannerAdsClass().showDialog((AppCompatActivity) activity, app_opti_banner_container,view_id);
                            }
                            else {
                                load_next_data();
                            }
                        }

                    } else {
                        load_next_data();
                    }
                }
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                        Banner_fbb(activity, app_opti_banner_container, advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                }
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                        BannerCommon_admob(activity, app_opti_banner_container, advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                }
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {

                        // The StartApp banner is added directly with no listener, so its outcome
                        // never advances the chain to the next network.
                        Banner banner = new Banner(activity);
                        app_opti_banner_container.addView(banner);

                    } else {
                        load_next_data();
                    }
                }
                else {
                    // Unrecognised adv_name: skip it and try the next position.
                    request_count++;
                    load_next_data();
                }
            }
        } else {
            // Reached when the stored index is at or past the list size, for example after a new
            // parse shortened the list. The index wraps to defult_banner and loading restarts from
            // that entry's first network.
            All_Banner_Data.ads_count_BANNER = Click_advertise.defult_banner;
            request_count = 0;
            load_next_add_banner();
        }


    }

    /**
     * Parses the priority JSON. Only status "1" is handled; any other status leaves everything
     * untouched. Each priority object overwrites the same preference flags and rebuilds
     * list_Banner_ads, so the last object in the array decides what remains. Any JSON error, such
     * as a missing key or a wrong type, is caught and ends parsing at that point, and whatever was
     * stored before it stays.
     */
    public void get_data(String json_data, PrefManager_data prefManager_data) {
        List<adver_p> adver_pList;
        List<type_p> type_pList;
        List<Exit_ads> exit_adsList;
        try {
            JSONObject jObj = new JSONObject(json_data);

            if (jObj.getString("status").equals("1")) {

                String priority_id;

                JSONArray Jpriority = jObj.getJSONArray("priority");
                for (int i = 0; i < Jpriority.length(); i++) {

                    JSONObject jsonObject1 = Jpriority.getJSONObject(i);

                    priority_id = jsonObject1.getString("priority_id");
                    String app_id = jsonObject1.getString("app_id");


                    prefManager_data.setApp_id(app_id);
                    String adver_priority = jsonObject1.getString("adver_priority");
                    adver_pList = new ArrayList<>();
                    type_pList = new ArrayList<>();

                    String Ad_p_id = "", ad_adver_priority = "", priority = "", Type = "", Type_priority = "";
                    String type_p_id;
                    adv_data advertise_data1;

                    JSONArray JS_adver_p = jsonObject1.getJSONArray("adver_p");//adver_p

                    app_info app_info1;

                    JSONObject jsonObject2_app = jsonObject1.getJSONObject("app_info");//app_info

                    String app_Fb_Banner_ads = jsonObject2_app.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = jsonObject2_app.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = jsonObject2_app.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Half_Native_ads = jsonObject2_app.getString("app_Fb_Half_Native_ads");
                    String app_Fb_Native_Banner_ads = jsonObject2_app.getString("app_Fb_Native_Banner_ads");

                    String app_Admb_Banner_ads = jsonObject2_app.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = jsonObject2_app.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = jsonObject2_app.getString("app_Admb_Native_ads");

                    String app_Startup_Banner_ads = jsonObject2_app.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = jsonObject2_app.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = jsonObject2_app.getString("app_Startup_Inter_ads");

                    String app_Cust_Banner_ads = jsonObject2_app.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = jsonObject2_app.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = jsonObject2_app.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = jsonObject2_app.getString("app_Cust_Native_Banner_ads");

                    String app_web_inter = jsonObject2_app.getString("app_web_inter");
                    String app_web_native = jsonObject2_app.getString("app_web_native");
                    String app_web_banner = jsonObject2_app.getString("app_web_banner");

                    // The preferences are written before the adver_p entries are walked, so a
                    // parse error inside those entries keeps the new flags but leaves
                    // list_Banner_ads unchanged.
                    prefManager_data.setApp_web_banner(app_web_banner);
                    prefManager_data.setApp_web_inter(app_web_inter);
                    prefManager_data.setApp_web_native(app_web_native);

                    prefManager_data.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    prefManager_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    prefManager_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    prefManager_data.setApp_Fb_Half_Native_ads(app_Fb_Half_Native_ads);
                    prefManager_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);

                    prefManager_data.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                    prefManager_data.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                    prefManager_data.setApp_Admb_Native_ads(app_Admb_Native_ads);

                    prefManager_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    prefManager_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    prefManager_data.setApp_Startup_Inter_ads(app_Startup_Inter_ads);

                    prefManager_data.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                    prefManager_data.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                    prefManager_data.setApp_Cust_Native_ads(app_Cust_Native_ads);
                    prefManager_data.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);

                    app_info1 = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Half_Native_ads, app_Fb_Native_Banner_ads,
                            app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads,
                            app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads,
                            app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);

                    for (int k = 0; k < JS_adver_p.length(); k++) {

                        JSONObject jsonObject2 = JS_adver_p.getJSONObject(k);

                        Ad_p_id = jsonObject2.getString("Ad_p_id");
                        ad_adver_priority = jsonObject2.getString("adver_priority");
                        priority = jsonObject2.getString("priority");
                        Type = jsonObject2.getString("Type");
                        Type_priority = jsonObject2.getString("Type_priority");

                        // A fresh list for each entry. Only entries of Type "B" fill it, so other
                        // types get an empty type_p list and are filtered out further down.
                        type_pList = new ArrayList<>();

                        if (Type.equals("B")) {

                            JSONArray JS_type_p = jsonObject2.getJSONArray("type_p");//type_p

                            for (int f = 0; f < JS_type_p.length(); f++) {

                                JSONObject jsonObject3_type = JS_type_p.getJSONObject(f);

                                type_p_id = jsonObject3_type.getString("B_id");
                                String b_type_priority = jsonObject3_type.getString("Type_priority");
                                String adver_id = jsonObject3_type.getString("adver_id");
                                String view_id = jsonObject3_type.getString("view_id");

                                View_t view_t;
                                String apps;

                                // A view_id of "0", or the text "null", means no linked view. A
                                // View_t with every field "0" is used, and the "apps" and
                                // "view_detail" keys are not read, so they may be absent.
                                if (view_id.equals("0") || view_id.equals("null")) {

                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";

                                } else {

                                    apps = jsonObject3_type.getString("apps");

                                    JSONObject jsonObject4 = jsonObject3_type.getJSONObject("view_detail");

                                    String detail_view_id = jsonObject4.getString("view_id");
                                    String shown_app_id = jsonObject4.getString("shown_app_id");
                                    String detail_view = jsonObject4.getString("view");
                                    String detail_app_id = jsonObject4.getString("app_id");
                                    String is_banner = jsonObject4.getString("is_banner");
                                    String is_intertial = jsonObject4.getString("is_intertial");
                                    String is_native_banner = jsonObject4.getString("is_native_banner");
                                    String is_native_intertial = jsonObject4.getString("is_native_intertial");

                                    view_t = new View_t(detail_view_id, detail_view, detail_app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);

                                }
                                // Required even when view_id is "0": a missing B_priority or
                                // advertise object aborts the whole parse.
                                String B_priority = jsonObject3_type.getString("B_priority");
                                JSONObject jsonObject5_adver = jsonObject3_type.getJSONObject("advertise");

                                String adv_name = jsonObject5_adver.getString("adv_name");
                                String adv_type = jsonObject5_adver.getString("adv_type");
                                String ad_key = jsonObject5_adver.getString("ad_key");
                                String adv_id = jsonObject5_adver.getString("adv_id");
                                advertise_data1 = new adv_data(adv_id, adv_name, adv_type, ad_key);

                                type_pList.add(new type_p(type_p_id, b_type_priority, adver_id, view_id, apps, B_priority, advertise_data1, view_t));

                            }

                        }

                        // B_priority is compared as a number, so "9" sorts before "10".
                        Collections.sort(type_pList, type_p.BY_PRIORITY);


                        adver_pList.add(new adver_p(Ad_p_id, ad_adver_priority, priority, Type, Type_priority, type_pList));

                    }


                    // exit_ads is read from the top-level object, not from the priority entry, so
                    // it is parsed again for each priority entry with the same result.
                    JSONArray exit_ads = jObj.getJSONArray("exit_ads");//exit_ads
                    exit_adsList = new ArrayList<>();

                    for (int l = 0; l < exit_ads.length(); l++) {
                        JSONObject jsonObject1_exit = exit_ads.getJSONObject(l);
                        String exit_id = jsonObject1_exit.getString("exit_id");
                        String view_id = jsonObject1_exit.getString("view_id");
                        String enabled = jsonObject1_exit.getString("enabled");
                        exit_adsList.add(new Exit_ads(exit_id, view_id, enabled));
                    }
                    ads_data_parcels ads_data_parcels1;

                    ads_data_parcels1 = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, exit_adsList, app_info1);

                    // The list is replaced rather than appended to, and keeps only Type "B"
                    // entries in their JSON order. The native and interstitial lists in
                    // All_Banner_Data are not filled here.
                    All_Banner_Data.list_Banner_ads = new ArrayList<>();
                    for (int o = 0; o < ads_data_parcels1.getAdver_pList().size(); o++) {
                        if (ads_data_parcels1.getAdver_pList().get(o).getType().equals("B")) {
                            All_Banner_Data.list_Banner_ads.add(ads_data_parcels1.getAdver_pList().get(o));
                        }

                    }

                }
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Facebook Audience Network banner, 50dp tall. The view goes into the container before loading
     * starts. onError resumes the chain through load_next_data, and the other callbacks do
     * nothing.
     */
    public void Banner_fbb(final Activity activity, final RelativeLayout app_opti_banner_container, String banner_id_fbb) {
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity, banner_id_fbb);
        final AdView adView = new AdView(activity, banner_id_fbb, AdSize.BANNER_HEIGHT_50);

        app_opti_banner_container.addView(adView);


        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                load_next_data();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        adView.loadAd();

    }

    /**
     * AdMob banner. onAdLoaded clears the container before adding the view, so anything already
     * there, such as an earlier banner view, is replaced. onAdFailedToLoad resumes the chain with
     * the next network.
     */
    public void BannerCommon_admob(final Activity activity, final RelativeLayout app_opti_banner_container, String ad_unit_id) {
        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(activity);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdClosed() {
            }

            public void onAdFailedToLoad(int i) {

                load_next_data();
            }

            public void onAdLeftApplication() {
            }

            public void onAdOpened() {
            }

            public void onAdLoaded() {
                app_opti_banner_container.removeAllViews();
                app_opti_banner_container.addView(mAdView);
            }
        });

    }
}
