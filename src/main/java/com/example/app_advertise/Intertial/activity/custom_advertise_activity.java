/*
 * Shows a full-screen dialog that promotes other apps, using data fetched from a server. onCreate
 * reads a shared-text intent, handleSendText splits it into the app to exclude and the view to
 * request, HostCheckTask resolves Utils.host off the main thread, and getallDataofView fetches and
 * parses the JSON into View_Parceble entries. Each entry's view code then picks one of five
 * layouts, and every layout is drawn into the same Dialog by swapping its content view. The
 * isrunning flag, cleared in onStop, stops late responses from redrawing the dialog. The back key
 * or any cross button dismisses the dialog and finishes the activity.
 */
package com.example.app_advertise.Intertial.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.app_advertise.Banners.Rest.ApiClient;
import com.example.app_advertise.Banners.Rest.ApiInterface;
import com.example.app_advertise.Intertial.adapter.AlldataAdaprter;
import com.example.app_advertise.Intertial.constant.SpacesItemDecoration;
import com.example.app_advertise.Intertial.constant.Utils;
import com.example.app_advertise.Intertial.modelclass.S_Apps;
import com.example.app_advertise.Intertial.modelclass.ViewModelClass;
import com.example.app_advertise.Intertial.modelclass.View_Parceble;
import com.example.app_advertise.R;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lives only while the promotion is on screen; every exit path dismisses the dialog and calls
 * finish().
 */
public class custom_advertise_activity extends AppCompatActivity {

    /**
     * App id left out of every parsed list; null when no text was shared, in which case nothing is
     * excluded.
     */
    String app;

    /**
     * The one full-screen Dialog reused by every layout; it shows dialog_process first, and each
     * openDialog* method replaces its content.
     */
    Dialog dialog;
    LinearLayout ll_cross;
    /**
     * Assigned only in openDialog, from the activity_dialog layout.
     */
    RecyclerView rec_all_data;
    AlldataAdaprter alldataAdaprter;
    /**
     * Click handler handed to AlldataAdaprter; its position indexes the s_apps list that
     * openDialog received.
     */
    AlldataAdaprter.OnThemeAdapterListener listener;
    ViewModelClass viewModelClass;

    /**
     * Rebuilt from Utils.app_logo_url for each app in the layout loops, so it ends holding the
     * last app's logo path.
     */
    private String logopath;
    private String bannerpath;

    /**
     * View id sent to the server, "1" unless the shared text supplies a second part; view holds
     * the code of the last parsed entry.
     */
    String appview="1",view;
    ArrayList<String> strings = new ArrayList<>();
    /**
     * True until onStop; every openDialog* method checks it so a response arriving after the
     * activity stopped leaves the dialog alone.
     */
    boolean isrunning=true;
    /**
     * Recreated on every request, so entries never carry over between calls.
     */
    List<View_Parceble> viewParcebleList;

    /**
     * Overwritten for each view_posts entry, so after parsing they hold the last entry's values.
     */
    String view_id,shown_app_id;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only an ACTION_SEND intent with a non-null MIME type starts a request; any other launch
        // shows the loading dialog and fetches nothing.
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null)
        {
            if ("text/plain".equals(type))
            {
                handleSendText(intent); // Handle text being sent
            }
            else
            {
                // Non-text shares skip the host check and request the default view with app still
                // null, so no app is excluded.
                getallDataofView(appview);
            }

        }
        // The dialog is built after the loading calls start, which is fine because their results
        // are delivered on the main thread only after onCreate returns, by which point dialog is
        // set.
        dialog = new Dialog(this, R.style.AppTheme_NoActionBar);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Cancelable lets touches outside or cancel events close the dialog, though back is
        // handled by the key listener below.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_process);
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event)
            {
                // Back finishes the activity and closes the dialog; returning true consumes every
                // key, so other keys do nothing while it is shown.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    if (dialog != null && dialog.isShowing())
                    {
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Shared text is expected as "appId,viewId". The first part becomes the app left out of every
     * list, so an app never advertises itself. The second part is the view requested from the
     * server; without it, or without any text, the default view "1" is requested.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        // A null text becomes a one-element array holding null, so strings[0] still exists and app
        // becomes null.
        String[] strings = sharedText != null ? sharedText.split(",") : new String[]{null};
        app=strings[0];
        if (strings.length > 1) {
            appview=strings[1];
        }
        if (appview!=null)
        {
            // The server is only queried after the host check succeeds, from onPostExecute.
            new HostCheckTask().execute();
        }
    }

/**
 * Checks on a background thread that the ad server's host name resolves, then loads the data or
 * closes the screen.
 */
class HostCheckTask extends AsyncTask<Void, Void, Boolean> {

    private Exception exception;

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            // getByName throws when the name cannot be resolved, which lands in the catch and
            // yields false.
            InetAddress ipAddr = InetAddress.getByName(Utils.host);
            // The reachability result is ignored; only a resolvable host counts
            ipAddr.isReachable(3000);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean hostFound) {
        // Runs on the main thread, so it can touch the dialog directly.
        if (hostFound) {
            getallDataofView(appview);
        }
        else
        {
           // An unresolvable host closes the loading dialog and the activity without showing any
           // ad.
           dialog.dismiss();
           finish();
        }
    }
}
    /**
     * Fetches the view by id, builds one View_Parceble per view_posts entry with that entry's
     * s_apps, and then opens a layout for each entry.
     */
    private void getallDataofView(String appview)
    {
        viewParcebleList = new ArrayList<>();
        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        // Enqueued asynchronously; both callbacks run later on the main thread.
        Call<ResponseBody> responseBodyCall=apiInterface.getviewbyid(appview);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response falls through without touching the dialog, so the loading
                // layout stays up.
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        String status = object.getString("status");
                        // Only status "1" is parsed; any other value leaves the dialog unchanged.
                        if (status.equals("1")) {
                            JSONArray view_posts = object.getJSONArray("view_posts");
                            for (int i = 0; i < view_posts.length(); i++) {
                                JSONObject object1 = view_posts.getJSONObject(i);

                                // getString throws JSONException for a missing key, which aborts
                                // the whole parse at the catch below, including entries already
                                // read.
                                view_id = object1.getString("view_id");
                                view = object1.getString("view");
                                shown_app_id = object1.getString("shown_app_id");

                                JSONArray jsonArray1 = object1.getJSONArray("s_apps");
                                List<S_Apps> s_appsList = new ArrayList<>();
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject obj1 = jsonArray1.getJSONObject(j);
                                    String app_id = obj1.getString("app_id");
                                    String app_name = obj1.getString("app_name");
                                    String app_logo = obj1.getString("app_logo");
                                    String app_rate = obj1.getString("app_rate");
                                    String app_banner = obj1.getString("app_banner");
                                    String app_link = obj1.getString("app_link");
                                    String app_short_desc = obj1.getString("app_short_desc");
                                    String app_fb_ads = obj1.getString("app_fb_ads");
                                    String app_admob_ads = obj1.getString("app_admob_ads");
                                    String app_startup_ads = obj1.getString("app_startup_ads");
                                    String app_live = obj1.getString("app_live");
                                    String app_account_name = obj1.getString("app_account_name");
                                    String app_update_date = obj1.getString("app_update_date");

                                    // For example, with app "12", an s_apps entry whose app_id is
                                    // "12" is dropped and all others are kept.
                                    if (!app_id.equals(app)) {
                                        s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc,
                                                app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date));
                                    }
                                }
                                // The second argument is always an empty string here.
                                viewParcebleList.add(new View_Parceble(view_id, "",view, shown_app_id,  s_appsList));
                            }
                            // Each entry is dispatched in turn into the same dialog, so when
                            // several entries exist the last one opened is what stays visible.
                            for (int i = 0; i < viewParcebleList.size(); i++) {
                                List<S_Apps> s_appsList = viewParcebleList.get(i).getS_appsList();
                                // For codes "1" to "4" the layout opens once per live app, with
                                // the whole list each time, so a list with no live app opens
                                // nothing.
                                if (viewParcebleList.get(i).getView().equals("1")) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openDialog(s_appsList);
                                        }
                                    }
                                } else if (viewParcebleList.get(i).getView().equals("2")) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openDialogDesign2(s_appsList);
                                        }
                                    }
                                } else if (viewParcebleList.get(i).getView().equals("3")) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openDialogDesign3(s_appsList);
                                        }
                                    }
                                } else if (viewParcebleList.get(i).getView().equals("4")) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openDialog4(s_appsList);
                                        }

                                    }
                                } else if (viewParcebleList.get(i).getView().equals("5") ) {
                                    // Code "5" treats shown_app_id as a web address and shows it
                                    // in a WebView.
                                    openDialog5(viewParcebleList.get(i).getShown_app_id());
                                } else if (isNumber(viewParcebleList.get(i).getShown_app_id()))
                                {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openDialog(s_appsList);
                                        }
                                    }
                                }
                                else if (!isNumber(viewParcebleList.get(i).getShown_app_id()))
                                {
                                    openDialog5(viewParcebleList.get(i).getShown_app_id());
                                } else {
                                    finish();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // JSON and read errors are only logged; the dialog keeps whatever it was
                        // showing.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure closes the dialog and the activity.
                dialog.dismiss();
                finish();

            }
        });
    }

    /**
     * Shows a page in a WebView inside the dialog, turning shown_app_id into a loadable address
     * first.
     */
    private void openDialog5(String shown_app_id)
    {
        if (isrunning)
        {
            // Notifies the dialog before its content view is swapped for the new layout.
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design5);
            dialog.show();

            WebView webView=dialog.findViewById(R.id.webview_custom);
            LinearLayout llcross5=dialog.findViewById(R.id.ll_cross);

            llcross5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            WebSettings webSettings = webView.getSettings();
            // JavaScript is enabled so scripted ad pages run; zoom controls allow pinch zoom.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            // myWebClient keeps link taps inside this WebView instead of handing them to a
            // browser.
            webView.setWebViewClient(new myWebClient());
            // A string Utils.urlValidator accepts loads unchanged.
            if (Utils.urlValidator(shown_app_id))
            {
                webView.loadUrl(shown_app_id);
            }
            else
            {
                if (shown_app_id.contains("market://"))
                {
                    String finalUrl = Utils.storeWebUrl(shown_app_id);
                    webView.loadUrl(finalUrl);
                }
                else
                {
                    webView.loadUrl("http://" + shown_app_id);
                }
            }
        }
    }

    /**
     * Single-app layout showing logo, name, short description and an install button.
     */
    private void openDialog4(List<S_Apps> s_apps)
    {
        if (isrunning)
        {
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design4);
            dialog.show();

            ImageView imgLogo=dialog.findViewById(R.id.imglogo);
            TextView appname=dialog.findViewById(R.id.appname);
            TextView shortdesc_4=dialog.findViewById(R.id.shortdesc_4);
            RelativeLayout rl_install_d4=dialog.findViewById(R.id.rl_install);
            LinearLayout ll_cross_d4=dialog.findViewById(R.id.ll_cross);

          ll_cross_d4.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  dialog.dismiss();
                  finish();
              }
          });

            // Each pass overwrites the same views, so the last app in the list is the one
            // displayed.
            for (int i=0;i<s_apps.size();i++)
            {
                logopath=Utils.app_logo_url+s_apps.get(i).getApp_logo();
                // Memory and disk caches are skipped, so the logo is downloaded fresh each time;
                // both listener methods return false, so Glide still sets the image or the error
                // itself.
                Glide.with(this).load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgLogo);

                appname.setText(s_apps.get(i).getApp_name());
                shortdesc_4.setText(s_apps.get(i).getApp_short_desc());

                // Copied into a final local because the anonymous listener can only capture
                // effectively final variables.
                final int finalI = i;
                // The listener is replaced on each pass, so the button opens the link of the last
                // app shown.
                rl_install_d4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The store link is opened by whatever app handles ACTION_VIEW for that
                        // URI; an unhandled link throws ActivityNotFoundException here.
                        String url = s_apps.get(finalI).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Single-app layout adding a banner, account name and rating to the logo, name and
     * description.
     */
    private void openDialogDesign3(List<S_Apps> s_apps)
    {
        if (isrunning)
        {
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design3);
            dialog.show();
            LinearLayout llCloseDesign3=dialog.findViewById(R.id.ll_cross);
            ImageView imgLogod3=dialog.findViewById(R.id.img_logo);
            ImageView imgbannerd3=dialog.findViewById(R.id.imgbanner);
            TextView txtappnamed3=dialog.findViewById(R.id.txtappname);
            TextView accountnamed3=dialog.findViewById(R.id.accountname);
            TextView shortDesc3=dialog.findViewById(R.id.shortdesc);
            RatingBar ratingBar_D3=dialog.findViewById(R.id.rating_app_d3);
            RelativeLayout rl_install_d3=dialog.findViewById(R.id.rl_install);
            
            llCloseDesign3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });

            // As in openDialog4, every pass rewrites the views and the install handler, leaving
            // the last app visible.
            for (int i=0;i<s_apps.size();i++)
            {
                bannerpath=Utils.app_banner_url+s_apps.get(i).getApp_banner();
                logopath=Utils.app_logo_url+s_apps.get(i).getApp_logo();

                Glide.with(this).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgLogod3);

                // The banner is loaded uncached from Utils.app_banner_url plus the app's banner
                // name.
                Glide.with(this).load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgbannerd3);

                txtappnamed3.setText(s_apps.get(i).getApp_name());
                accountnamed3.setText(s_apps.get(i).getApp_account_name());
                shortDesc3.setText(s_apps.get(i).getApp_short_desc()); 
                // app_rate must parse as a float. A non-numeric value leaves the rating empty.
                try {
                    ratingBar_D3.setRating(Float.parseFloat(s_apps.get(i).getApp_rate()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                
                // Captured for the click listener, which reads the link when tapped rather than
                // now.
                final int finalI = i;
                rl_install_d3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        
                        String url = s_apps.get(finalI).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * Banner-first single-app layout with logo, name, account name, rating and description.
     */
    private void openDialogDesign2(List<S_Apps> s_apps)
    {
        if (isrunning) {
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design2);
            dialog.show();

            ImageView imgBanner = dialog.findViewById(R.id.img_banner);
            ImageView imgLogo = dialog.findViewById(R.id.img_logo);
            TextView txtAppName = dialog.findViewById(R.id.txt_app_name);
            RatingBar ratingApp = dialog.findViewById(R.id.rating_app);
            TextView appaccountname = dialog.findViewById(R.id.app_account_name);
            TextView txtAppDesc = dialog.findViewById(R.id.app_short_desc);
            LinearLayout ll_install = dialog.findViewById(R.id.ll_install);
            LinearLayout ll_cross=dialog.findViewById(R.id.ll_cross);



            // Each pass overwrites the views and both click handlers, so the final app in the list
            // is what the user sees and installs.
            for (int i = 0; i < s_apps.size(); i++)
            {
                bannerpath= Utils.app_banner_url+s_apps.get(i).getApp_banner();
                logopath= Utils.app_logo_url+s_apps.get(i).getApp_logo();

                Glide.with(this).load(logopath).addListener(new RequestListener<Drawable>()
                {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                    {
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgLogo);

                Glide.with(this).load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgBanner);

                txtAppName.setText(s_apps.get(i).getApp_name());
                appaccountname.setText(s_apps.get(i).getApp_account_name());
                txtAppDesc.setText(s_apps.get(i).getApp_short_desc());
                // A non-numeric app_rate is logged and leaves the rating bar at its layout
                // default.
                try {
                    ratingApp.setRating(Float.parseFloat(s_apps.get(i).getApp_rate()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                final int finalI = i;
                ll_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = s_apps.get(finalI).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                });

                // The cross handler is set inside the loop, so it is only attached when the list
                // has at least one app.
                ll_cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Grid layout listing every app in the list, three per row, with a tap opening that app's
     * store link.
     */
    public void openDialog(List<S_Apps> s_apps)
    {
        if (isrunning) {

            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_dialog);
            dialog.show();

            rec_all_data = dialog.findViewById(R.id.rec_all_data);

            // Reads s_apps at the tapped position when the tap happens, not when the listener is
            // built.
            listener = new AlldataAdaprter.OnThemeAdapterListener() {
                @Override
                public void onItemThemeClick(int position) {
                    try {
                        // If no store app can open the link, its web page is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(s_apps.get(position).getApp_link())));
                    } catch (ActivityNotFoundException exception) {
                        // Falls back to the web form of the link produced by Utils.storeWebUrl,
                        // which opens in a browser.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(Utils.storeWebUrl(s_apps.get(position).getApp_link()))));
                    }
                }
            };

            // The adapter and shuffle are redone once per live app. Each repeat replaces the
            // adapter; the SpacesItemDecoration is added only once.
            for (int i = 0;i<s_apps.size();i++) {

                if (s_apps.get(i).getApp_live().equalsIgnoreCase("true")) {

                    alldataAdaprter = new AlldataAdaprter(Glide.with(this), this, s_apps, listener);
                    Collections.shuffle(s_apps);
                    // Three columns per row.
                    rec_all_data.setLayoutManager(new GridLayoutManager(this, 3));
                    // Tells the RecyclerView that item changes do not alter its own size.
                    rec_all_data.setHasFixedSize(true);
                    rec_all_data.setAdapter(alldataAdaprter);

                    int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing1);
                    if (rec_all_data.getItemDecorationCount() == 0) {
                        rec_all_data.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
                    }
                }
            }

            // Assigned to the ll_cross field rather than a local, so it keeps pointing at this
            // layout's close button.
            ll_cross=dialog.findViewById(R.id.ll_cross);
            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }
    /**
     * True only when every character is a digit; for example "123" gives true and "12a" false. An
     * empty string also gives true, and a null string throws a NullPointerException.
     */
    static boolean isNumber(String s)
    {
        // Character.isDigit also accepts digits from other scripts, not just 0 to 9.
        for (int i = 0; i < s.length(); i++)
            if (!Character.isDigit(s.charAt(i)))
                return false;

        return true;
    }


    /**
     * Keeps navigation inside the dialog's WebView and reports load errors with a toast.
     */
    public class myWebClient extends WebViewClient
    {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning true after loading the URL itself means the WebView, not an external browser,
         * follows every link.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * This callback fires for each failed request, including images and scripts, so one page
         * can raise several toasts.
         */
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Toast.makeText(custom_advertise_activity.this, "Webview Not loaded", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Clears isrunning and never sets it back, so after the first stop no later response redraws
     * the dialog, even if the activity is started again.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        isrunning=false;
    }
}
