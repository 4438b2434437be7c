/*
 * Holds the shared server addresses and two string helpers. app_logo_url and app_banner_url are
 * built from base_url when the class loads. urlValidator checks text against one pattern compiled
 * at that same time.
 */
package com.example.app_advertise.Intertial.constant;

import java.util.regex.Pattern;

public class Utils {

    public static String main0 = "h";
    public static String main1 = "p";
    public static String main2 = "t";
    public static String main3 = "/";
    public static String main4 = "a";
    public static String main5 = ":";
    public static String main6 = "i";
    public static String main7 = ".";
    public static String main8 = "e";
    public static String main9 = "r";
    public static String main10 = "o";
    public static String main11 = "d";
    public static String main12 = "l";
    public static String main14 = "y";
    public static String main156 = "c";
    public static String main17 = "m";
    public static String main18 = "b";
    public static String main555 = "536";
    public static String main24 = "?";
    public static String main333 = "&";
    public static String main21 = "n";
    public static String main22 = "s";
    public static String main25 = "k";
    public static String main28 = "=";
    public static String main29 = "S";
    public static String main30 = "(";
    public static String main277 = ")";
    public static String main335 = "_";
    public static String main300 = "9";

    public static String host = "api.adserver.example";
    public static String base_url = "https://api.adserver.example/best/";
    public static String main_api_adver = "https://api.adserver.example/best/contactdata.php?key=YOUR_API_KEY&app_id=YOUR_APP_ID";

    /**
     * Computed once at class load, so reassigning the public base_url later does not change these
     * two.
     */
    public static String app_logo_url=base_url+"AppLogo/";
    public static String app_banner_url=base_url+"AppBanner/";

    private static final String URL_REGEX =
            "^((((https?|ftps?|gopher|telnet|nntp)://)|(mailto:|news:|api))"
                    + "(%[0-9A-Fa-f]{2}|[-()_.!~*';/?:@&=+$,A-Za-z0-9])+)"
                    + "([).!';/?:,][[:blank:]])?$";
    /**
     * Compiled once and reused by every urlValidator call.
     */
    private static final Pattern URL_PATTERN = Pattern.compile(URL_REGEX);

    /**
     * Turns a store link into the store's web address by swapping the "market://" scheme, so
     * "market://details?id=x" gives "https://play.google.com/store/apps/details?id=x". Any other
     * text comes back as it was.
     */
    public static String storeWebUrl(String link)
    {
        return link.replace("market://", "https://play.google.com/store/apps/");
    }

    public static boolean urlValidator(String url)
    {
        // Null is reported as not a URL instead of reaching the matcher; matches() needs the whole
        // text to fit the pattern, not just a prefix.
        if(url==null)
            return false;
        else
            return URL_PATTERN.matcher(url).matches();
    }
}
