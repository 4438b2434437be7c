package com.example.app_advertise.AddUtils_1;

/**
 * Network names as the server sends them in "adv_name"; each holds its own field name.
 */
public class advertise_constants {

    /**
     * Each value must match the server's adv_name. Native_11 compares ignoring case, so only the
     * spelling counts there.
     */
    public static final String Fb_Inter = "Fb_Inter";
    public static final String Admb_Inter = "Admb_Inter";
    public static final String Startup_Inter = "Startup_Inter";
    public static final String Cust_Inter = "Cust_Inter";

    public static final String Fb_Banner = "Fb_Banner";
    public static final String Admb_Banner = "Admb_Banner";
    public static final String Startup_Banner = "Startup_Banner";
    public static final String Cust_Banner = "Cust_Banner";

    public static final String Cust_Native = "Cust_Native";
    public static final String Cust_Native_Banner = "Cust_Native_Banner";

    /**
     * Left by Intertial_44.changeActivityWithAd for the destination screen: the network whose loaded
     * interstitial it is to show, and that ad's key.
     */
    public static String adname;
    /**
     * These are static and outlive the screen that set them; the tests reset adname to null before
     * every run.
     */
    public static String ad_key;
}
