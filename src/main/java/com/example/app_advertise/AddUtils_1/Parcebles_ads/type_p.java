package com.example.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.Comparator;

/**
 * One entry of a "type_p" array. The I_priority, B_priority or N_priority of the entry is kept in
 * the one b_priority field, whichever type it came from.
 */
public class type_p {

    /**
     * b_priority holds whichever of I_priority, B_priority or N_priority the entry came with.
     */
    String id, type_priority, adver_id, view_id, apps, b_priority;
    adv_data advertise_ob;
    View_t view_t;

    /**
     * Orders entries by their priority as numbers, so "9" comes before "10".
     */
    public static final Comparator<type_p> BY_PRIORITY = new Comparator<type_p>() {
        @Override
        public int compare(type_p o1, type_p o2) {
            // parseInt throws NumberFormatException on a blank or non-numeric priority, so a sort
            // that meets one fails as a whole.
            return Integer.compare(Integer.parseInt(o1.getB_priority()), Integer.parseInt(o2.getB_priority()));
        }
    };

    /**
     * view_t may be null; Native_11 always passes null here.
     */
    public type_p(String id, String type_priority, String adver_id, String view_id, String apps, String b_priority, adv_data advertise_ob, View_t view_t) {
        this.id = id;
        this.type_priority = type_priority;
        this.adver_id = adver_id;
        this.view_id = view_id;
        this.apps = apps;
        this.b_priority = b_priority;
        this.advertise_ob = advertise_ob;
        this.view_t = view_t;
    }

    public String getView_id() {
        return view_id;
    }

    public String getApps() {
        return apps;
    }

    public String getB_priority() {
        return b_priority;
    }

    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }
}
