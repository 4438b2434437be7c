/*
 * Picks one custom native ad to show, using the server configuration saved in preferences, and
 * only while the device reports a connection. The constructor parses the saved JSON into the
 * shared All_Banner_Data.list_native_ads and then walks that list. Two indices drive the walk: the
 * static All_Banner_Data.ads_count_native picks the group, and the instance field request_count
 * picks the entry inside it. load_next_add_native checks the group index, and load_next_data tries
 * entries in order, recursing past any entry that is not an enabled custom native kind.
 */
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.example.app_advertise.Banners.NativeAdsClass;
import com.example.app_advertise.Banners.NativeBannerClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Native twin of Banner_11: walks the native priority group from the stored JSON and shows the
 * first custom entry that is enabled, a native ad in native_container or a native banner in
 * native_banner_container.
 */
public class Native_11
{
    Activity activity;
    int request_count;
    List<adver_p> native_ads;
    PrefManager_data prefManager_data;
    RelativeLayout native_container, native_banner_container;
    boolean is_full;

    public Native_11(int request_count, Activity activity, RelativeLayout native_container, RelativeLayout native_banner_container, int native_count, boolean is_full) {
        this.activity = activity;
        this.request_count = request_count;
        this.native_container = native_container;
        this.native_banner_container = native_banner_container;
        this.is_full = is_full;
        // The group index is static, so every other native loader in the process sees this value.
        All_Banner_Data.ads_count_native = native_count;

        // Offline, nothing is parsed or shown and native_ads stays null.
        if (new ConnectionDetector(activity).isConnectingToInternet())
        {
            prefManager_data = new PrefManager_data(activity);
            // This re-parses the stored JSON on every construction, so the list reflects the
            // latest saved answer.
            get_data(prefManager_data.getJsonData());
            native_ads = All_Banner_Data.list_native_ads;

            // The list is null when no parse has ever succeeded in this process.
            if (native_ads != null)
            {
                load_next_add_native();
            }
        }
    }

    /**
     * An index past the end falls back to Click_advertise.native_default and restarts at the
     * first entry of that group.
     */
    public void load_next_add_native() {
        // An empty group list shows nothing, which also keeps native_ads.get from being reached.
        if (native_ads.size() != 0) {
            if (All_Banner_Data.ads_count_native < native_ads.size()) {
                load_next_data();
            } else {
                All_Banner_Data.ads_count_native = Click_advertise.native_default;
                // The fallback group starts again from its first entry; the recursive call then
                // checks the fallback index against the size.
                request_count = 0;
                load_next_add_native();
            }
        }
    }

    /**
     * Tries the entry at request_count; a disabled or unknown entry moves on to the next one, and
     * the walk stops when the group's entries run out.
     */
    public void load_next_data() {
        List<type_p> type_pList = native_ads.get(All_Banner_Data.ads_count_native).getType_pList();
        if (request_count < type_pList.size()) {
            type_p entry = type_pList.get(request_count);
            adv_data advertise_ob = entry.getAdvertise_ob();
            // The counter is moved on before the entry is handled, so it already points at the
            // next entry whether this one is shown or skipped. For example, with entries [other,
            // Cust_Native with its flag "false", Cust_Native_Banner with its flag "true"] and
            // request_count 0, entries 0 and 1 are skipped and entry 2 is shown, leaving
            // request_count at 3.
            request_count++;
            // Names match ignoring case, and the flag is tested as "true".equalsIgnoreCase(flag),
            // so a flag that was never stored (null) counts as off instead of throwing.
            if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Native)
                    && "true".equalsIgnoreCase(prefManager_data.getApp_Cust_Native_ads())) {
                // The activity must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                new NativeAdsClass().showDialog((AppCompatActivity) activity, native_container, entry.getView_id());
            } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Native_Banner)
                    && "true".equalsIgnoreCase(prefManager_data.getApp_Cust_Native_Banner_ads())) {
                new NativeBannerClass().showDialog((AppCompatActivity) activity, native_banner_container, entry.getView_id());
            } else {
                // Each skipped entry adds one level of recursion.
                load_next_data();
            }
        }
    }

    /**
     * Keeps the type "N" blocks of the last priority entry in All_Banner_Data.list_native_ads,
     * their entries sorted by N_priority as numbers. Bad JSON leaves the list as it was.
     */
    public void get_data(String json_data) {
        try {
            JSONObject jObj = new JSONObject(json_data);
            // Status is compared as text, so any value other than "1" leaves the list untouched.
            if (jObj.getString("status").equals("1")) {
                JSONArray Jpriority = jObj.getJSONArray("priority");
                // The list is assigned once per priority entry. If entry 2 fails to parse, the
                // list built from entry 1 stays in place.
                for (int i = 0; i < Jpriority.length(); i++) {
                    JSONArray JS_adver_p = Jpriority.getJSONObject(i).getJSONArray("adver_p");
                    List<adver_p> list = new ArrayList<>();
                    for (int k = 0; k < JS_adver_p.length(); k++) {
                        JSONObject block = JS_adver_p.getJSONObject(k);
                        if (!block.getString("Type").equals("N")) {
                            continue;
                        }
                        List<type_p> type_pList = new ArrayList<>();
                        JSONArray JS_type_p = block.getJSONArray("type_p");
                        for (int f = 0; f < JS_type_p.length(); f++) {
                            JSONObject item = JS_type_p.getJSONObject(f);
                            JSONObject adver = item.getJSONObject("advertise");
                            // A missing key makes getString throw, and the catch then drops the
                            // block that was being built.
                            adv_data advertise_data = new adv_data(adver.getString("adv_id"), adver.getString("adv_name"), adver.getString("adv_type"), adver.getString("ad_key"));
                            // apps defaults to "0" when absent. N_priority goes into the shared
                            // b_priority slot, and no View_t is attached.
                            type_pList.add(new type_p(item.getString("N_id"), item.getString("Type_priority"), item.getString("adver_id"),
                                    item.getString("view_id"), item.optString("apps", "0"), item.getString("N_priority"), advertise_data, null));
                        }
                        // The sort parses each priority as an int, so "10","2","9" sorts to
                        // 2,9,10; a non-numeric priority throws into the catch.
                        Collections.sort(type_pList, type_p.BY_PRIORITY);
                        list.add(new adver_p(block.getString("Ad_p_id"), block.getString("adver_priority"), block.getString("priority"),
                                "N", block.getString("Type_priority"), type_pList));
                    }
                    // When a priority entry has no "N" block, this stores an empty list, and
                    // load_next_add_native then shows nothing.
                    All_Banner_Data.list_native_ads = list;
                }
            }
        } catch (Exception e) {
        }
    }
}
