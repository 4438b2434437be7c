/*
 * Parcelable app record with the same thirteen string fields as AllDataModelClass, so apps can
 * travel in a Parcel, for example inside View_Parceble. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * That shared order, not the field or constructor order, is what must be kept in step. The getters
 * and setters read and write the fields with no checks.
 */
package com.example.app_advertise.Intertial.modelclass;

import android.os.Parcel;
import android.os.Parcelable;

public class S_Apps implements Parcelable {

    /**
     * Declaration order differs from both the constructor order and the parcel order and affects
     * neither.
     */
    String app_id, app_name, app_logo, app_rate, app_banner, app_link, app_admob_ads, app_startup_ads, app_live,app_fb_ads, app_short_desc, app_account_name, app_update_date;

    /**
     * Same parameter order as AllDataModelClass, which the adapter's copy relies on.
     */
    public S_Apps(String app_id, String app_name, String app_logo, String app_rate, String app_banner, String app_link, String app_short_desc, String app_fb_ads, String app_admob_ads, String app_startup_ads, String app_live, String app_account_name, String app_update_date) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_logo = app_logo;
        this.app_rate = app_rate;
        this.app_banner = app_banner;
        this.app_link = app_link;
        this.app_short_desc = app_short_desc;
        this.app_fb_ads = app_fb_ads;
        this.app_admob_ads = app_admob_ads;
        this.app_startup_ads = app_startup_ads;
        this.app_live = app_live;
        this.app_account_name = app_account_name;
        this.app_update_date = app_update_date;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is id, name, logo, rate, banner, link, admob, fb, short description,
        // startup, live, account name, update date. Every field is a string, so writing two fields
        // in a different order from the read would not fail but would swap their values.
        // writeString accepts null, which readString gives back as null.
        dest.writeString(app_id);
        dest.writeString(app_name);
        dest.writeString(app_logo);
        dest.writeString(app_rate);
        dest.writeString(app_banner);
        dest.writeString(app_link);
        dest.writeString(app_admob_ads);
        dest.writeString(app_fb_ads);
        dest.writeString(app_short_desc);
        dest.writeString(app_startup_ads);
        dest.writeString(app_live);
        dest.writeString(app_account_name);
        dest.writeString(app_update_date);

    }

    /**
     * Reads in exactly the write order above; any added field must be written and read at the same
     * position.
     */
    protected S_Apps(Parcel in) {
        app_id = in.readString();
        app_name = in.readString();
        app_logo = in.readString();
        app_rate = in.readString();
        app_banner = in.readString();
        app_link = in.readString();
        app_admob_ads = in.readString();
        app_fb_ads = in.readString();
        app_short_desc = in.readString();
        app_startup_ads = in.readString();
        app_live = in.readString();
        app_account_name = in.readString();
        app_update_date = in.readString();
    }

    /**
     * Android finds the unparceling factory through this public static field named CREATOR;
     * View_Parceble passes it to createTypedArrayList to rebuild its app list.
     */
    public static final Creator<S_Apps> CREATOR = new Creator<S_Apps>() {
        @Override
        public S_Apps createFromParcel(Parcel in) {
            return new S_Apps(in);
        }

        @Override
        public S_Apps[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new S_Apps[size];
        }
    };

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    /**
     * Only the file name is stored; the adapter prefixes Utils.app_logo_url to get the download
     * address.
     */
    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getApp_rate() {
        return app_rate;
    }

    public void setApp_rate(String app_rate) {
        this.app_rate = app_rate;
    }

    public String getApp_banner() {
        return app_banner;
    }

    public void setApp_banner(String app_banner) {
        this.app_banner = app_banner;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getApp_short_desc() {
        return app_short_desc;
    }

    public void setApp_short_desc(String app_short_desc) {
        this.app_short_desc = app_short_desc;
    }

    public String getApp_fb_ads() {
        return app_fb_ads;
    }

    public void setApp_fb_ads(String app_fb_ads) {
        this.app_fb_ads = app_fb_ads;
    }

    public String getApp_admob_ads() {
        return app_admob_ads;
    }

    public void setApp_admob_ads(String app_admob_ads) {
        this.app_admob_ads = app_admob_ads;
    }

    public String getApp_startup_ads() {
        return app_startup_ads;
    }

    public void setApp_startup_ads(String app_startup_ads) {
        this.app_startup_ads = app_startup_ads;
    }

    public String getApp_live() {
        return app_live;
    }

    public void setApp_live(String app_live) {
        this.app_live = app_live;
    }

    public String getApp_account_name() {
        return app_account_name;
    }

    public void setApp_account_name(String app_account_name) {
        this.app_account_name = app_account_name;
    }

    public String getApp_update_date() {
        return app_update_date;
    }

    public void setApp_update_date(String app_update_date) {
        this.app_update_date = app_update_date;
    }
}
