/*
 * Wraps one private SharedPreferences file with a setter and getter per key. Every string setter
 * goes through put, and every string getter reads with a null default; getInter_size is the one
 * int value and defaults to 0. Writes use apply, so a get in the same process right after a set
 * sees the new value, while the disk write finishes in the background.
 */
package com.example.app_advertise.AddUtils_1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings saved from the server's answer: the raw JSON, the app id and the app_info flags.
 * A value that was never set reads back as null.
 */
public class PrefManager_data {

    /**
     * Every instance opens the same file by this name, whatever Context it was built with, so all
     * callers share one set of values; renaming the file would start from an empty one.
     */
    private static final String PREF_NAME = "advertise_data";
    private SharedPreferences pref;

    public PrefManager_data(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call opens and applies its own editor, so setting several keys is several separate
     * commits, and another thread may see some keys updated before the rest.
     */
    private void put(String key, String value) {
        // Storing null removes the key, so the getter returns its null default again.
        pref.edit().putString(key, value).apply();
    }

    public void setJsonData(String jsonData) {
        // Holds the whole server answer; Native_11 hands it to get_data, which parses it again on
        // each use.
        put("jsonData", jsonData);
    }

    public String getJsonData() {
        // When nothing has been stored, the null goes to Native_11.get_data, whose try then fails
        // and keeps the old list.
        return pref.getString("jsonData", null);
    }

    public void setApp_id(String app_id) {
        put("app_id", app_id);
    }

    public String getApp_id() {
        return pref.getString("app_id", null);
    }

    public void setApp_web_banner(String app_web_banner) {
        put("app_web_banner", app_web_banner);
    }

    public String getApp_web_banner() {
        return pref.getString("app_web_banner", null);
    }

    public void setApp_web_inter(String app_web_inter) {
        put("app_web_inter", app_web_inter);
    }

    public String getApp_web_inter() {
        return pref.getString("app_web_inter", null);
    }

    public void setApp_web_native(String app_web_native) {
        put("app_web_native", app_web_native);
    }

    public String getApp_web_native() {
        return pref.getString("app_web_native", null);
    }

    public void setApp_fb_banner_ads(String app_fb_banner_ads) {
        // This key is all lowercase, unlike the other flag keys. Keys are case-sensitive, so the
        // setter and getter must keep this exact spelling.
        put("app_fb_banner_ads", app_fb_banner_ads);
    }

    public String getApp_fb_banner_ads() {
        return pref.getString("app_fb_banner_ads", null);
    }

    public void setApp_Fb_Inter_ads(String app_Fb_Inter_ads) {
        put("app_Fb_Inter_ads", app_Fb_Inter_ads);
    }

    public String getApp_Fb_Inter_ads() {
        return pref.getString("app_Fb_Inter_ads", null);
    }

    public void setApp_Fb_Full_Native_ads(String app_Fb_Full_Native_ads) {
        put("app_Fb_Full_Native_ads", app_Fb_Full_Native_ads);
    }

    public String getApp_Fb_Full_Native_ads() {
        return pref.getString("app_Fb_Full_Native_ads", null);
    }

    public void setApp_Fb_Half_Native_ads(String app_Fb_Half_Native_ads) {
        put("app_Fb_Half_Native_ads", app_Fb_Half_Native_ads);
    }

    public String getApp_Fb_Half_Native_ads() {
        return pref.getString("app_Fb_Half_Native_ads", null);
    }

    public void setApp_Fb_Native_Banner_ads(String app_Fb_Native_Banner_ads) {
        put("app_Fb_Native_Banner_ads", app_Fb_Native_Banner_ads);
    }

    public String getApp_Fb_Native_Banner_ads() {
        return pref.getString("app_Fb_Native_Banner_ads", null);
    }

    public void setApp_Admb_Banner_ads(String app_Admb_Banner_ads) {
        put("app_Admb_Banner_ads", app_Admb_Banner_ads);
    }

    public String getApp_Admb_Banner_ads() {
        return pref.getString("app_Admb_Banner_ads", null);
    }

    public void setApp_Admb_Inter_ads(String app_Admb_Inter_ads) {
        put("app_Admb_Inter_ads", app_Admb_Inter_ads);
    }

    public String getApp_Admb_Inter_ads() {
        return pref.getString("app_Admb_Inter_ads", null);
    }

    public void setApp_Admb_Native_ads(String app_Admb_Native_ads) {
        put("app_Admb_Native_ads", app_Admb_Native_ads);
    }

    public String getApp_Admb_Native_ads() {
        return pref.getString("app_Admb_Native_ads", null);
    }

    public void setApp_Startup_Banner_ads(String app_Startup_Banner_ads) {
        put("app_Startup_Banner_ads", app_Startup_Banner_ads);
    }

    public String getApp_Startup_Banner_ads() {
        return pref.getString("app_Startup_Banner_ads", null);
    }

    public void setApp_Startup_Native_ads(String app_Startup_Native_ads) {
        put("app_Startup_Native_ads", app_Startup_Native_ads);
    }

    public String getApp_Startup_Native_ads() {
        return pref.getString("app_Startup_Native_ads", null);
    }

    public void setApp_Startup_Inter_ads(String app_Startup_Inter_ads) {
        put("app_Startup_Inter_ads", app_Startup_Inter_ads);
    }

    public String getApp_Startup_Inter_ads() {
        return pref.getString("app_Startup_Inter_ads", null);
    }

    public void setApp_Cust_Banner_ads(String app_Cust_Banner_ads) {
        put("app_Cust_Banner_ads", app_Cust_Banner_ads);
    }

    public String getApp_Cust_Banner_ads() {
        return pref.getString("app_Cust_Banner_ads", null);
    }

    public void setApp_Cust_Inter_ads(String app_Cust_Inter_ads) {
        put("app_Cust_Inter_ads", app_Cust_Inter_ads);
    }

    public String getApp_Cust_Inter_ads() {
        return pref.getString("app_Cust_Inter_ads", null);
    }

    public void setApp_Cust_Native_ads(String app_Cust_Native_ads) {
        put("app_Cust_Native_ads", app_Cust_Native_ads);
    }

    public String getApp_Cust_Native_ads() {
        return pref.getString("app_Cust_Native_ads", null);
    }

    public void setApp_Cust_Native_Banner_ads(String app_Cust_Native_Banner_ads) {
        put("app_Cust_Native_Banner_ads", app_Cust_Native_Banner_ads);
    }

    public String getApp_Cust_Native_Banner_ads() {
        // Native_11 treats this as on only when it equals "true" ignoring case, so null means off.
        return pref.getString("app_Cust_Native_Banner_ads", null);
    }

    public void setInter_size(int inter_size) {
        // Stored with putInt under its own key; reading this key with getString would throw
        // ClassCastException.
        pref.edit().putInt("inter_size", inter_size).apply();
    }

    public int getInter_size() {
        return pref.getInt("inter_size", 0);
    }
}
