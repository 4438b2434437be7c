/*
 * Runs a fullscreen splash screen that requests storage and other permissions and then sends the
 * user either to Splash_sc_ad or to ActivityFile. With permissions granted and a connection,
 * HostCheckTask resolves Utils.host off the main thread. On success get_ad_data downloads the ad
 * configuration and spreads it over PrefManager_data, the static ads_data and advertise_size
 * fields, and the static lists in All_Banner_Data. check_for_ad then starts interstitial loads and
 * schedules navigation. Every exit goes through the two runnables built in onCreate, so they must
 * be assigned before any branch posts them.
 */
package com.example.filemanagerdownloading.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.example.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.example.app_advertise.AddUtils_1.PrefManager_data;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.app_advertise.Intertial.constant.Utils;
import com.example.filemanagerdownloading.Activity.files.ActivityFile;
import com.example.filemanagerdownloading.R;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before each delayed navigation (showAdsRunnable or
     * openFileActivityRunnable). It is separate from the 3000 ms reachability timeout in
     * HostCheckTask, which is a literal of its own.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    private Handler handler = new Handler();

    /**
     * Number of ad blocks in the adver_p array of the last priority entry parsed by get_ad_data,
     * and 0 until one is parsed. showAdsRunnable reads it, and 0 means no ad screen. Being static,
     * it keeps its value for the life of the process, across new instances of this activity.
     */
    public static int advertise_size = 0;
    /**
     * Rebuilt on each pass of the priority loop in get_ad_data, so after parsing it holds the ids,
     * blocks, exit ads and app_info of the last priority entry. It is public and static, so other
     * classes can read it without an Intent extra.
     */
    public static ads_data_parcels ads_data;
    /**
     * Persists the raw response and the per-network ad settings; check_for_ad reads the
     * interstitial settings back from here to choose the navigation target.
     */
    PrefManager_data pre_data;
    static boolean is_custom = false;
    /**
     * Queried in onCreate and onRequestPermissionsResult to pick a path, and again inside
     * showAdsRunnable when it fires, so connectivity is checked once more after the delay.
     */
    ConnectionDetector connectionDetector;
    private static final String TAG="SplashActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash__screen);
        // Both helpers are created before the runnables and the permission check because every
        // later branch uses them.
        pre_data = new PrefManager_data(SplashActivity.this);
        connectionDetector = new ConnectionDetector(SplashActivity.this);
        // Posts a second runnable to a new main-thread Handler, so ActivityFile starts one
        // message-loop pass later. finish() takes the splash off the back stack, so Back does not
        // return to it.
        openFileActivityRunnable = new Runnable() {
            @Override
            public void run() {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        Intent dash = new Intent(SplashActivity.this, ActivityFile.class);
                        startActivity(dash);
                        finish();

                    }
                });


            }
        };

        // Decision when the delay ends: online with advertise_size 3 opens Splash_sc_ad; online
        // with advertise_size 0 opens ActivityFile; offline opens ActivityFile whatever
        // advertise_size holds.
        showAdsRunnable = new Runnable() {
            @Override
            public void run() {
                if(connectionDetector.isConnectingToInternet())
                {
                    if (advertise_size == 0)
                    {
                        new Handler().post(openFileActivityRunnable);
                    }
                    else
                        {
                        Intent dash = new Intent(SplashActivity.this, Splash_sc_ad.class);
                        startActivity(dash);
                        finish();
                    }
                }
                else
                        {
                    new Handler().post(openFileActivityRunnable);
                }
            }
        };



        // If any permission is missing, onCreate stops here and the flow continues in
        // onRequestPermissionsResult once the user answers.
        if(!hasPermissions(SplashActivity.this, PERMISSIONS)){
            ActivityCompat.requestPermissions(this,PERMISSIONS,PERMISSION_ALL);
        }
        else
        {
            // The online path waits for the host check and the ad download. The offline path makes
            // the app folder and, after 3000 ms, runs showAdsRunnable, which checks connectivity
            // again before choosing a screen.
            if(connectionDetector.isConnectingToInternet())
            {
                new HostCheckTask().execute();
            }
            else
            {
                // Path is the external storage root plus the app_name string. mkdir creates only
                // this last directory level, so the root must already exist.
                File folder = new File(Environment.getExternalStorageDirectory()+ File.separator + getString(R.string.app_name) + File.separator);

                if(!folder.exists()){
                    folder.mkdir();
                }

                new Handler().postDelayed(showAdsRunnable, SPLASH_DISPLAY_LENGTH);
            }

        }

    }
    /**
     * Request code passed with PERMISSIONS and matched again in onRequestPermissionsResult.
     */
    static final int PERMISSION_ALL = 200;

    /**
     * Instance field initializers run when the activity is constructed, so this array is filled
     * before onCreate uses it even though it is declared below.
     */
    String [] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_INTERNAL_STORAGE",
            "android.permission.READ_INTERNAL_STORAGE",
            "android.permission.VIBRATE",
            "android.permission.INTERNET"
    };

    /**
     * Returns true when context or permissions is null, and when the array is empty. Otherwise it
     * returns false at the first permission not granted: with VIBRATE granted but
     * READ_EXTERNAL_STORAGE denied, the check stops on READ_EXTERNAL_STORAGE and gives false.
     */
    public static   boolean hasPermissions(Context context, String... permissions)
    {
        if (context != null && permissions != null) {
            for (String permission: permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Both are null until onCreate assigns them, and every post of them happens after that
     * assignment.
     */
    Runnable showAdsRunnable;
    Runnable openFileActivityRunnable;
    /**
     * Holds the queue from the latest get_ad_data call so that onDestroy can stop it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is still null when get_ad_data never ran, for example when offline, when
        // the host check failed or when permissions were denied.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]         permissions, @NonNull int[]     grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == PERMISSION_ALL)
        {
            // An empty grantResults means the request was interrupted. Only the first result
            // decides the branch, which matches WRITE_EXTERNAL_STORAGE, the first entry of
            // PERMISSIONS.
            if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){

                if(connectionDetector.isConnectingToInternet())
                {
                    new HostCheckTask().execute();
                }
                else
                {
                    // After a grant while offline, ActivityFile opens at once, with no 3000 ms
                    // delay and no folder creation.
                    new Handler().post(openFileActivityRunnable);
                }



            }else {
                // On denial only a toast is shown and no navigation is scheduled, so the splash
                // layout stays on screen.
                Toast.makeText(this,"PERMISSIONS Denied",Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * An inner class, so it can call get_ad_data and post the activity's runnables. doInBackground
     * runs on a worker thread and onPostExecute runs on the main thread.
     */
    class HostCheckTask extends AsyncTask<Void, Void, Boolean> {

        private Exception exception;

        // Succeeds whenever the host resolves; the reachability result itself is ignored
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // getByName throws when the name cannot be resolved, which leads to false.
                // isReachable can block for up to 3000 ms, so the check may take about three
                // seconds plus DNS time.
                InetAddress address = InetAddress.getByName(Utils.host);
                address.isReachable(3000);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean hostFound) {


            // true hands navigation over to get_ad_data and its listeners. false skips the ad
            // download, makes the app folder and opens ActivityFile after SPLASH_DISPLAY_LENGTH.
            if (hostFound) {

                get_ad_data();
            } else {

                File folder = new File(Environment.getExternalStorageDirectory()+ File.separator + getString(R.string.app_name) + File.separator);

                if(!folder.exists()){
                    folder.mkdir();
                }

                new Handler().postDelayed(openFileActivityRunnable, SPLASH_DISPLAY_LENGTH);
            }


        }


    }
    /**
     * Fetches the ad configuration with Volley. It stores the settings in PrefManager_data and the
     * static lists in All_Banner_Data, then calls check_for_ad. Any error, a status other than
     * "1" or an empty "priority" array opens ActivityFile at once.
     */
    public void get_ad_data()
    {

            // Volley delivers both listeners on the main thread, so the parsing below and the
            // Handler posts run there. The expected body has a "status" value, a "priority" array
            // and a root-level "exit_ads" array.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Utils.main_api_adver, new Response.Listener<String>() {
                @Override
                public void onResponse(String response)
                {
                    // The raw text is stored before parsing, so a response that later fails to
                    // parse is still saved.
                    pre_data.setJsonData(response);
                    try
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        String status =jsonObject.getString("status");
                        if(status.equals("1"))
                        {
                            JSONArray priority_array = jsonObject.getJSONArray("priority");
                            String priority_id="";
                            String app_id="";
                            String adver_priority="";
                            JSONObject app_info_ob;
                            String web_banner="";
                            String web_inter="";
                            String web_native="";

                            String app_fb_banner , app_Fb_Inter_ads ,app_Fb_Full_Native_ads, app_Fb_Half_Native_ads , app_Fb_Native_Banner_ads;
                            String app_Admb_Banner_ads , app_Admb_Inter_ads , app_Admb_Native_ads;
                            String app_Startup_Banner_ads , app_Startup_Native_ads , app_Startup_Inter_ads;
                            String app_Cust_Banner_ads , app_Cust_Inter_ads , app_Cust_Native_ads , app_Cust_Native_Banner_ads;
                            // Every pass writes the same pre_data keys, advertise_size,
                            // All_Banner_Data lists and ads_data. With two priority entries, all
                            // of them end up reflecting the second entry.
                            for(int i=0;i<priority_array.length();i++)
                            {
                                JSONObject pObject = priority_array.getJSONObject(i);
                                priority_id = pObject.getString("priority_id");
                                app_id = pObject.getString("app_id");
                                pre_data.setApp_id(app_id);
                                adver_priority = pObject.getString("adver_priority");
                                app_info_ob = pObject.getJSONObject("app_info");

                                // getString throws JSONException when a key is missing, which
                                // jumps to the catch that opens ActivityFile, so every key read
                                // here must be present.
                                app_fb_banner =app_info_ob.getString("app_Fb_Banner_ads");
                                 app_Fb_Inter_ads =app_info_ob.getString("app_Fb_Inter_ads");
                                 app_Fb_Full_Native_ads=app_info_ob.getString("app_Fb_Full_Native_ads");
                                 app_Fb_Half_Native_ads =app_info_ob.getString("app_Fb_Half_Native_ads");
                                 app_Fb_Native_Banner_ads =app_info_ob.getString("app_Fb_Native_Banner_ads");

                                 app_Admb_Banner_ads =app_info_ob.getString("app_Admb_Banner_ads");
                                 app_Admb_Inter_ads =app_info_ob.getString("app_Admb_Inter_ads");
                                 app_Admb_Native_ads =app_info_ob.getString("app_Admb_Native_ads");
                                 app_Startup_Banner_ads =app_info_ob.getString("app_Startup_Banner_ads");
                                 app_Startup_Native_ads =app_info_ob.getString("app_Startup_Native_ads");
                                 app_Startup_Inter_ads =app_info_ob.getString("app_Startup_Inter_ads");
                                 app_Cust_Banner_ads =app_info_ob.getString("app_Cust_Banner_ads");
                                 app_Cust_Inter_ads =app_info_ob.getString("app_Cust_Inter_ads");
                                 app_Cust_Native_ads =app_info_ob.getString("app_Cust_Native_ads");
                                 app_Cust_Native_Banner_ads =app_info_ob.getString("app_Cust_Native_Banner_ads");

                                web_inter = app_info_ob.getString("app_web_inter");
                                web_native = app_info_ob.getString("app_web_native");
                                web_banner = app_info_ob.getString("app_web_banner");

                                pre_data.setApp_web_banner(web_banner);
                                pre_data.setApp_web_inter(web_inter);
                                pre_data.setApp_web_native(web_native);

                                pre_data.setApp_fb_banner_ads(app_fb_banner);
                                pre_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                                pre_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                                pre_data.setApp_Fb_Half_Native_ads(app_Fb_Half_Native_ads);
                                pre_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                                pre_data.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                                pre_data.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                                pre_data.setApp_Admb_Native_ads(app_Admb_Native_ads);
                                pre_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                                pre_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                                pre_data.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                                pre_data.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                                pre_data.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                                pre_data.setApp_Cust_Native_ads(app_Cust_Native_ads);
                                pre_data.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);

                                // Carries the same fifteen values just stored in pre_data; it ends
                                // up inside ads_data.
                                app_info app_info= new app_info(app_fb_banner,
                                        app_Fb_Inter_ads,
                                        app_Fb_Full_Native_ads,
                                        app_Fb_Half_Native_ads,
                                        app_Fb_Native_Banner_ads,
                                        app_Admb_Banner_ads,
                                        app_Admb_Inter_ads,
                                        app_Admb_Native_ads,
                                        app_Startup_Banner_ads,
                                        app_Startup_Native_ads,
                                        app_Startup_Inter_ads,
                                        app_Cust_Banner_ads,
                                        app_Cust_Inter_ads,
                                        app_Cust_Native_ads,
                                        app_Cust_Native_Banner_ads);
                                // A new list for each priority entry, so blocks from earlier
                                // entries are not carried into ads_data.
                                List <adver_p> adver_p = new ArrayList<adver_p>();

                                JSONArray adver_p_array = pObject.getJSONArray("adver_p");
                                String ad_p_id , ad_adver_priority , ad_priority , ad_type,ad_type_priority;
                                // Counts blocks of every type: an entry with one "I" block and two
                                // "B" blocks gives 3.
                                advertise_size = adver_p_array.length();
                                for(int j=0;j<adver_p_array.length();j++)
                                {
                                    JSONObject adver_p_ob = adver_p_array.getJSONObject(j);
                                    ad_p_id = adver_p_ob.getString("Ad_p_id");
                                    ad_adver_priority = adver_p_ob.getString("adver_priority");
                                    ad_priority = adver_p_ob.getString("priority");
                                    ad_type = adver_p_ob.getString("Type");
                                    ad_type_priority = adver_p_ob.getString("Type_priority");

                                    List<type_p> type_p_list = new ArrayList<type_p>();
                                    String i_id , i_type_priority , i_adver_id, i_view_id , i_apps;
                                    String i_priority ;
                                    View_t view_t;
                                    adv_data adv_data;

                                    // Chooses the key prefix for the items: "I" reads I_id and
                                    // I_priority, "B" reads B_id and B_priority, and any other
                                    // Type is parsed with the N_ keys. The three branches
                                    // otherwise read the same fields.
                                    if(ad_type.equals("I"))
                                    {
                                        JSONArray type_p_Array = adver_p_ob.getJSONArray("type_p");
                                        for(int k=0;k<type_p_Array.length();k++)
                                        {
                                            JSONObject i_object = type_p_Array.getJSONObject(k);
                                            i_id = i_object.getString("I_id");
                                            i_type_priority = i_object.getString("Type_priority");
                                            i_adver_id = i_object.getString("adver_id");
                                            i_view_id = i_object.getString("view_id");

                                            // view_id is compared as text. When it is "0" or the
                                            // text "null", the item gets an all-"0" View_t and
                                            // apps is set to "0" without reading "apps" or
                                            // "view_detail", so those keys may be absent.
                                            if(i_view_id.equals("0") ||i_view_id.equals("null"))
                                            {
                                                view_t = new View_t("0","0","0","0","0","0","0","0");
                                                i_apps = "0";
                                            }
                                            else
                                                {
                                                // When a view is attached, "apps" and a full
                                                // "view_detail" object are required, and any missing
                                                // key there sends the response to the catch.
                                                i_apps = i_object.getString("apps");
                                                JSONObject view_detail = i_object.getJSONObject("view_detail");
                                                String view_id_i = view_detail.getString("view_id");
                                                String shown_app_id_i = view_detail.getString("shown_app_id");
                                                String view_i = view_detail.getString("view");
                                                String app_id_i = view_detail.getString("app_id");
                                                String is_banner_i = view_detail.getString("is_banner");
                                                String is_intertial_i = view_detail.getString("is_intertial");
                                                String is_native_banner_i = view_detail.getString("is_native_banner");
                                                String is_native_intertial_i = view_detail.getString("is_native_intertial");
                                                view_t = new View_t(view_id_i,
                                                        view_i,
                                                        app_id_i,
                                                        is_banner_i,
                                                        is_intertial_i,
                                                        is_native_banner_i,
                                                        is_native_intertial_i,
                                                        shown_app_id_i);
                                            }

                                            // The item's own priority comes from I_priority here;
                                            // the other branches read B_priority and N_priority.
                                            i_priority = i_object.getString("I_priority");
                                            JSONObject advertise_ob = i_object.getJSONObject("advertise");
                                            String adv_name = advertise_ob.getString("adv_name");
                                            String adv_type = advertise_ob.getString("adv_type");
                                            String ad_key = advertise_ob.getString("ad_key");
                                            String adv_id = advertise_ob.getString("adv_id");

                                            // Constructor order is id, name, type, key, not the
                                            // order read above. check_for_ad later matches
                                            // getAdv_name against the network constants and passes
                                            // getAd_key to the loaders.
                                            adv_data = new adv_data(adv_id,adv_name,adv_type,ad_key);


                                            type_p_list.add(
                                                    new type_p(i_id, i_type_priority,
                                                            i_adver_id, i_view_id, i_apps,
                                                            i_priority, adv_data,
                                                            view_t));

                                        }
                                    }
                                    else if(ad_type.equals("B"))
                                    {

                                        // Same shape as the "I" branch, with the B_ keys.
                                        JSONArray type_b_Array = adver_p_ob.getJSONArray("type_p");
                                        for(int k=0;k<type_b_Array.length();k++)
                                        {

                                            JSONObject i_object = type_b_Array.getJSONObject(k);
                                            i_id = i_object.getString("B_id");
                                            i_type_priority = i_object.getString("Type_priority");
                                            i_adver_id = i_object.getString("adver_id");
                                            i_view_id = i_object.getString("view_id");
                                            if(i_view_id.equals("0") ||i_view_id.equals("null"))
                                            {
                                                view_t = new View_t("0","0","0","0","0","0","0","0");
                                                i_apps = "0";
                                            }
                                            else
                                                {
                                                i_apps = i_object.getString("apps");
                                                JSONObject view_detail = i_object.getJSONObject("view_detail");
                                                String view_id_i = view_detail.getString("view_id");
                                                String shown_app_id_i = view_detail.getString("shown_app_id");
                                                String view_i = view_detail.getString("view");
                                                String app_id_i = view_detail.getString("app_id");
                                                String is_banner_i = view_detail.getString("is_banner");
                                                String is_intertial_i = view_detail.getString("is_intertial");
                                                String is_native_banner_i = view_detail.getString("is_native_banner");
                                                String is_native_intertial_i = view_detail.getString("is_native_intertial");
                                                view_t = new View_t(view_id_i,
                                                        view_i,
                                                        app_id_i,
                                                        is_banner_i,
                                                        is_intertial_i,
                                                        is_native_banner_i,
                                                        is_native_intertial_i,
                                                        shown_app_id_i);
                                            }

                                            i_priority = i_object.getString("B_priority");
                                            JSONObject advertise_ob = i_object.getJSONObject("advertise");
                                            String adv_name = advertise_ob.getString("adv_name");
                                            String adv_type = advertise_ob.getString("adv_type");
                                            String ad_key = advertise_ob.getString("ad_key");
                                            String adv_id = advertise_ob.getString("adv_id");
                                            adv_data = new adv_data(adv_id,adv_name,adv_type,ad_key);

                                            type_p_list.add(
                                                    new type_p(i_id, i_type_priority,
                                                            i_adver_id, i_view_id, i_apps,
                                                            i_priority, adv_data,
                                                            view_t));


                                        }                                         }
                                    else
                                    {
                                        // Used for "N" and for any Type other than "I" or "B", so
                                        // an unknown Type must still carry N_id and N_priority
                                        // keys.
                                        JSONArray type_n_Array = adver_p_ob.getJSONArray("type_p");
                                        for(int k=0;k<type_n_Array.length();k++)
                                        {

                                            JSONObject i_object = type_n_Array.getJSONObject(k);
                                            i_id = i_object.getString("N_id");
                                            i_type_priority = i_object.getString("Type_priority");
                                            i_adver_id = i_object.getString("adver_id");
                                            i_view_id = i_object.getString("view_id");
                                            if(i_view_id.equals("0") ||i_view_id.equals("null"))
                                            {
                                                view_t = new View_t("0","0","0","0","0","0","0","0");
                                                i_apps = "0";
                                            }
                                            else
                                                {
                                                i_apps = i_object.getString("apps");
                                                JSONObject view_detail = i_object.getJSONObject("view_detail");
                                                String view_id_i = view_detail.getString("view_id");
                                                String shown_app_id_i = view_detail.getString("shown_app_id");
                                                String view_i = view_detail.getString("view");
                                                String app_id_i = view_detail.getString("app_id");
                                                String is_banner_i = view_detail.getString("is_banner");
                                                String is_intertial_i = view_detail.getString("is_intertial");
                                                String is_native_banner_i = view_detail.getString("is_native_banner");
                                                String is_native_intertial_i = view_detail.getString("is_native_intertial");
                                                view_t = new View_t(view_id_i,
                                                        view_i,
                                                        app_id_i,
                                                        is_banner_i,
                                                        is_intertial_i,
                                                        is_native_banner_i,
                                                        is_native_intertial_i,
                                                        shown_app_id_i);
                                            }

                                            i_priority = i_object.getString("N_priority");
                                            JSONObject advertise_ob = i_object.getJSONObject("advertise");
                                            String adv_name = advertise_ob.getString("adv_name");
                                            String adv_type = advertise_ob.getString("adv_type");
                                            String ad_key = advertise_ob.getString("ad_key");
                                            String adv_id = advertise_ob.getString("adv_id");
                                            adv_data = new adv_data(adv_id,adv_name,adv_type,ad_key);

                                            type_p_list.add(
                                                    new type_p(i_id, i_type_priority,
                                                            i_adver_id, i_view_id, i_apps,
                                                            i_priority, adv_data,
                                                            view_t));


                                        }                                          }




                                    // Sorts the items in each block by the numeric priority value,
                                    // so "9" sorts before "10".
                                    Collections.sort(type_p_list, type_p.BY_PRIORITY);

                                    // Each block keeps its own items in sorted order, so consumers
                                    // walking getType_pList see them by priority.
                                    adver_p.add(new adver_p(ad_p_id,
                                            ad_adver_priority,
                                            ad_priority, ad_type,
                                            ad_type_priority, type_p_list));


                                }

                                // Read from the root object, not from pObject, so each priority
                                // entry parses the same array again, and the array is required
                                // whenever "priority" is not empty.
                                JSONArray exit_ads_array = jsonObject.getJSONArray("exit_ads");
                                List<Exit_ads> exit_ads = new ArrayList<Exit_ads>();
                                String exit_id , view_id , enabled;
                                for(int j=0;j<exit_ads_array.length();j++)
                                {
                                    JSONObject exit_ob = exit_ads_array.getJSONObject(j);
                                    exit_id = exit_ob.getString("exit_id");
                                    view_id = exit_ob.getString("view_id");
                                    enabled = exit_ob.getString("enabled");
                                    exit_ads.add(new Exit_ads(exit_id,view_id,enabled));

                                }
                                // Replaces the static list outright instead of appending to it.
                                All_Banner_Data.exit_add_list = exit_ads;

                                ads_data = new ads_data_parcels(priority_id,app_id,adver_priority,adver_p,exit_ads,app_info);

                                // The static lists are rebuilt from this entry's blocks: "I" goes
                                // to list_intertial_ads, "B" and "N" go to list_Banner_ads, and
                                // any other Type goes to list_native_ads. A block typed "X"
                                // therefore lands in list_native_ads.
                                All_Banner_Data.list_Banner_ads= new ArrayList<adver_p>();
                                All_Banner_Data.list_intertial_ads=new ArrayList<adver_p>();
                                All_Banner_Data.list_native_ads=new ArrayList<adver_p>();
                                for(int i1=0 ; i1<ads_data.getAdver_pList().size();i1++)
                                {
                                    if(ads_data.getAdver_pList().get(i1).getType().equals("I")){
                                        All_Banner_Data.list_intertial_ads.add(ads_data.getAdver_pList().get(i1));

                                    }else if(ads_data.getAdver_pList().get(i1).getType().equals("B") || ads_data.getAdver_pList().get(i1).getType().equals("N")){
                                        All_Banner_Data.list_Banner_ads.add(ads_data.getAdver_pList().get(i1));

                                    }else{
                                        All_Banner_Data.list_native_ads.add(ads_data.getAdver_pList().get(i1));

                                    }
                                }
                                // Stores the number of interstitial blocks, for example 1 for
                                // blocks typed I, B, N.
                                pre_data.setInter_size(All_Banner_Data.list_intertial_ads.size());

                            }
                            // Called once for the whole response, so one delayed navigation is
                            // scheduled. With no priority entry there is no ad to wait for.
                            if (priority_array.length() == 0) {
                                new Handler().post(openFileActivityRunnable);
                            } else {
                                check_for_ad();
                            }

                        }
                        else
                            {
                            new Handler().post(openFileActivityRunnable);
                        }

                    }catch (Exception e)
                    {
                        new Handler().post(openFileActivityRunnable);

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reached once the retry policy is used up, and also for server error codes.
                    // The user still reaches ActivityFile.
                    new Handler().post(openFileActivityRunnable);
                }
            });

            // Each attempt may take 60000 ms. With Volley's default single retry and backoff
            // multiplier 1, the retry timeout doubles to 120000 ms, so a silent server can delay
            // the error listener by about three minutes.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // A new request queue is created on every call; onDestroy stops it.
            requestQueue = Volley.newRequestQueue(SplashActivity.this);
            requestQueue.add(stringRequest);





    }

    /**
     * Uses All_Banner_Data.list_intertial_ads, which get_ad_data assigns before calling this
     * method. It starts the loads first and then schedules navigation from the stored interstitial
     * settings.
     */
    public void check_for_ad()
    {


        if(All_Banner_Data.list_intertial_ads.size()!=0)
        {
            for (int i=0;i<All_Banner_Data.list_intertial_ads.size();i++){

                for(int j=0;j<All_Banner_Data.list_intertial_ads.get(i).getType_pList().size();j++)
                {
                    // Names are compared ignoring case against the three network constants, and a
                    // name that matches none of them is skipped. Each matching item starts its own
                    // load, so two Fb items in one block start two loadFbInterstitialAd calls, in
                    // the block's sorted order.
                    if(All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter))
                    {
                        adv_data adv_data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        Intertial_44.loadFbInterstitialAd(SplashActivity.this, adv_data.getAd_key());
                    }
                    else if(All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter))
                    {
                        adv_data adv_data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        Intertial_44.displayAdmobInter(SplashActivity.this, adv_data.getAd_key());
                    }
                    else if(All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter))
                    {
                        adv_data adv_data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        Intertial_44.StartAppLoadAds(SplashActivity.this, adv_data.getAd_key());
                    }


                }


            }



        }


        // When the Startup setting is null, no navigation is scheduled at all. When it is set, the
        // other three getters are also dereferenced.
        if(pre_data.getApp_Startup_Inter_ads()!=null)
        {
            // Case-insensitive "false" on all four networks means no interstitial is wanted. For
            // example, Admb "true" with the other three "false" takes the else branch.
            if(pre_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false")
                    && pre_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false")
                    && pre_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false")
                    && pre_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")){

                // Goes straight to ActivityFile after 3000 ms, skipping Splash_sc_ad.
                new Handler().postDelayed(openFileActivityRunnable, SPLASH_DISPLAY_LENGTH);
            }
            else
            {

                // After 3000 ms the interstitial loads have had time to start. showAdsRunnable
                // still opens ActivityFile when the device is offline or advertise_size is 0.
                new Handler().postDelayed(showAdsRunnable, SPLASH_DISPLAY_LENGTH);

            }
        }


    }
}
