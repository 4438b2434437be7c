package com.example.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * The "advertise" object of an entry: the network name compared with advertise_constants and the
 * key handed to that network.
 */
public class adv_data {

    String adv_id, adv_name, adv_type, ad_key;

    public adv_data(String adv_id, String adv_name, String adv_type, String ad_key) {
        this.adv_id = adv_id;
        this.adv_name = adv_name;
        this.adv_type = adv_type;
        this.ad_key = ad_key;
    }

    /**
     * Native_11 compares this with advertise_constants ignoring case, so the server's casing does
     * not matter there.
     */
    public String getAdv_name() {
        return adv_name;
    }

    public String getAd_key() {
        return ad_key;
    }
}
