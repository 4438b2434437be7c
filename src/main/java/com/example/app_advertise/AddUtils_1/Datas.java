/*
 * Global mutable flags and strings that every class in the process shares through static access.
 */
package com.example.app_advertise.AddUtils_1;

public class Datas {

    public static boolean is_from_adv = true;
    public static boolean is_from_back, is_from_dialog_back;
    public static String view_id="0";
    public static String native_fb_full_key = "2323";
}
