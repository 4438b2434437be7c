package com.example.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * Facebook settings of an entry; the parsers build it with "0" and "false" values only.
 */
public class Fb_details {

    String fb_id, fb_key, is_full_native, is_half_native, is_native_banner;

    public Fb_details(String fb_id, String fb_key, String is_full_native, String is_half_native, String is_native_banner) {
        this.fb_id = fb_id;
        this.fb_key = fb_key;
        this.is_full_native = is_full_native;
        this.is_half_native = is_half_native;
        this.is_native_banner = is_native_banner;
    }
}
