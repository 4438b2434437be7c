/*
 * Mutable static ints that choose which entry of a parsed ad list a screen starts from. Banner_11
 * uses the banner value it is given as an index, so 2 selects the third banner entry. Fields
 * without an initializer are 0, which selects the first entry.
 */
package com.example.app_advertise.AddUtils_1;

public class Click_advertise {




    /**
     * The fields are public and non-final, so any code can change at run time which entry a screen
     * will use.
     */
    public static int Home_page_banner=1;
    public static int Edit_page_banner=2;

    public static int zoom_banner=2;
    public static int quates_banner;
    public static int quotes_share_banner;
    public static int quotes_edit_banner=1;
    public static int banner_default;
    public static int Share_im_inter=2;
    public static int my_art_page_banner=2;
    public static int shapes_page_banner=1;
    public static int dialog_native=3;
    public static int text_art_page_banner=2;
    public static int share_im_page_banner=3;

    /**
     * Banner_11 falls back to this index whenever the current one runs past the banner list. Left
     * at 0, it restarts from the first entry.
     */
    public static int defult_banner;



    public static int Home_page_inter=2;

    public static int creation_inter=2;
    public static int my_art_inter=1;
    public static int crop_inter=2;
    public static int Shapes_inter=3;
    public static int Text_art_inter=3;
    public static int quates_inter=3;
    public static int quates_inter1=1;
    public static int quotes_edit_inter=2;

    public static int inter_default;


    public static int Splash_native=2;
    /**
     * DialogActivity reads this field, which is 0, and not dialog_native (3) above; the two names
     * differ only in case.
     */
    public static int Dialog_native;
    public static int native_banner=1;
    public static int native_default;
    public static int fragment_currencyconverter=1;
    public static int goal_banner=1;
    public static int goalworkout_banner=2;
    public static int goalworkoutbyid_banner=2;
    public static int goalworkoutday_banner=3;

    public static int dashboard_inter1=1;
    public static int dashboard_inter2=3;
    public static int dashboard_inter3=2;
    public static int dashboard_inter4=5;
    public static int dashboard_inter5=3;
    public static int dashboard_inter6=2;



    public static int default_native;
    public static int workout_inter1=1;
    public static int targerequpment_banner=2;

    public static int activity_listview=2;

    public static int goal_workoutbyid_inter=1;
    public static int goalworkoutexercise_banner=4;
    public static int goal_workoutbyday_inter=1;

    public static int exercise_banner=2;

    public static int workout_banner=3;
    public static int workout_inter2=2;



    public static int splash_sc_sd_banner=1;
    public static int splash_banner=3;
    public static int start_banner=3;

    public static int splashsc_sd_native;
    public static int splash_sc_ad_native=2;
    public static int start_inter1=1;


    public static int splash_sc_ad_inter;
    public static int splash_sc_ad_banner=1;
    public static int back_ground_inter=1;

    public static int dashboard_banner=3;

    public static int start_inter2=1;

    public static int mycreation_banner=2;
    public static int graphics_banner=3;
    public static int graphics_inter=1;
    public static int edit_crop_page_banner=3;
    public static int background_page_banner=3;
}
