/*
 * Shared static store for parsed ad lists and the list index each ad type starts from. The indices
 * are -1 until a loader such as Banner_11 sets them.
 */
package com.example.app_advertise.AddUtils_1;

import com.example.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adver_p;

import java.util.List;

public class All_Banner_Data {

    public static List<adver_p> list_Banner_ads;
    public static List<adver_p> list_native_ads;
    public static List<adver_p> list_intertial_ads;
    public static List<Exit_ads> exit_add_list;

    public static int ads_count_BANNER = -1;
    public static int ads_count_native = -1;
    public static int ads_count_native_banner = -1;
    public static int ads_count_Inter = -1;

}
