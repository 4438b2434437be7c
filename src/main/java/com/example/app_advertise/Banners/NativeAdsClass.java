/*
 * Loads an ad configuration by view id through a Retrofit call and parses the JSON reply into
 * View_Parceble records, each holding a list of S_Apps. It then draws each record into a
 * caller-supplied RelativeLayout using one of four native layouts. showDialog must run first,
 * because it sets the inflater and Glide fields that every openlayout method reads. A record with
 * view "1" to "4", is_intertial "false" and is_native_intertial "true" picks that layout.
 * Otherwise a digits-only shown_app_id picks layout 1, and any other shown_app_id is loaded as a
 * web page in layout 4. State such as shown_app_id, logopath, bannerpath and the current inflated
 * view lives in fields shared by the parser and the layout methods.
 */
package com.example.app_advertise.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.app_advertise.Banners.Rest.ApiClient;
import com.example.app_advertise.Banners.Rest.ApiInterface;
import com.example.app_advertise.Intertial.modelclass.S_Apps;
import com.example.app_advertise.Intertial.modelclass.View_Parceble;
import com.example.app_advertise.Intertial.constant.Utils;
import com.example.app_advertise.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NativeAdsClass {

    /**
     * After parsing, this holds the last post's flag; each post's own value is stored in its
     * View_Parceble.
     */
    private String is_intertial;

    /**
     * Built from the application context in showDialog, so image loads follow the application's
     * lifecycle rather than the activity's.
     */
    RequestManager glide;
    /**
     * Recreated on every getallDataofView call, so records from an earlier request are dropped.
     */
    List<View_Parceble> viewParcebleList;
    /**
     * The most recently inflated ad layout; each live app replaces it, and addView attaches
     * whichever one is current.
     */
    View l_view;
    LayoutInflater inflater;
    TextView txt_app, txt_desc, txt_install, native_rate_txt;
    RatingBar native_rate;
    RelativeLayout rl_install;

    /**
     * Set only by openlayout4, which configures it and loads the target page.
     */
    WebView webview_native;
    /**
     * Per-post values copied from the JSON. shown_app_id is reset for each record before dispatch,
     * because openlayout4 reads the field rather than a parameter.
     */
    String shown_app_id, view_id, view, is_banner, is_native_banner, is_native_intertial;
    /**
     * logopath and bannerpath are Utils base URLs joined with the app's file names. They are
     * rewritten for every app in the loop, live or not.
     */
    String logopath, bannerpath, appid;

    /**
     * Entry point: it stores the inflater and Glide manager, then starts the asynchronous fetch;
     * the ad appears later, when the response arrives.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showDialog(final
    AppCompatActivity context, final RelativeLayout relativeLayout_ads, String strViewID) {
        // These fields must be set before the request is queued, because the layout methods use
        // them inside the response callback.
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        glide = Glide.with(context.getApplicationContext());
        getallDataofView(inflater, context, relativeLayout_ads,
                strViewID);

    }

    /**
     * Returns true for a null, finishing or destroyed activity. isDestroyed is only called on API
     * 17 and above, and the && short-circuit skips it on older systems. Callers test it before
     * adding views and before posting images.
     */
    public boolean isDestroyy(AppCompatActivity context) {
        return context == null || context.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed());
    }

    /**
     * Queues the request and returns at once. Parsing and rendering happen in onResponse, which
     * Retrofit on Android runs on the main thread, so views can be touched there.
     */
    private void getallDataofView(LayoutInflater inflater, final AppCompatActivity context, final RelativeLayout relativeLayout_ads,
                                  final String strViewID) {
        viewParcebleList = new ArrayList<>();
        // getviewbyid sends strViewID unchanged; the reply body is read as raw text and parsed by
        // hand below.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.getviewbyid(strViewID);
        call.enqueue(new Callback<ResponseBody>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply is ignored, and the container keeps whatever it showed before.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body and may throw IOException. Any missing key
                        // makes getString or getJSONArray throw JSONException. Either error ends
                        // the parse before the render loop, so nothing from this reply is drawn.
                        JSONObject jsonObject_response = new JSONObject(response.body().string());
                        // Only a status of "1" leads to rendering; any other status leaves the
                        // container untouched.
                        if (jsonObject_response.getString("status").equals("1")) {
                            JSONArray jsonArray_view_posts = jsonObject_response.getJSONArray("view_posts");
                            for (int i = 0; i < jsonArray_view_posts.length(); i++) {
                                JSONObject jsonObject_view_posts = jsonArray_view_posts.getJSONObject(i);
                                // These are fields, not locals, so after the loop they hold the
                                // values of the last post. openlayout4 reads the field
                                // shown_app_id, which is set again for each post below.
                                view_id = jsonObject_view_posts.getString("view_id");
                                view = jsonObject_view_posts.getString("view");
                                shown_app_id = jsonObject_view_posts.getString("shown_app_id");
                                is_intertial = jsonObject_view_posts.getString("is_intertial");
                                is_banner = jsonObject_view_posts.getString("is_banner");
                                is_native_banner = jsonObject_view_posts.getString("is_native_banner");
                                is_native_intertial = jsonObject_view_posts.getString("is_native_intertial");
                                JSONArray jsonArray_s_apps = jsonObject_view_posts.getJSONArray("s_apps");
                                List<S_Apps> s_appsList = new ArrayList<>();

                                for (int j = 0; j < jsonArray_s_apps.length(); j++) {
                                    JSONObject jsonObject_s_apps = jsonArray_s_apps.getJSONObject(j);
                                    String app_id = jsonObject_s_apps.getString("app_id");
                                    String app_name = jsonObject_s_apps.getString("app_name");
                                    String app_logo = jsonObject_s_apps.getString("app_logo");
                                    String app_rate = jsonObject_s_apps.getString("app_rate");
                                    String app_banner = jsonObject_s_apps.getString("app_banner");
                                    String app_link = jsonObject_s_apps.getString("app_link");
                                    String app_short_desc = jsonObject_s_apps.getString("app_short_desc");
                                    String app_fb_ads = jsonObject_s_apps.getString("app_fb_ads");
                                    String app_admob_ads = jsonObject_s_apps.getString("app_admob_ads");
                                    String app_startup_ads = jsonObject_s_apps.getString("app_startup_ads");
                                    String app_live = jsonObject_s_apps.getString("app_live");
                                    String app_account_name = jsonObject_s_apps.getString("app_account_name");
                                    String app_update_date = jsonObject_s_apps.getString("app_update_date");

                                    // The S_Apps constructor is positional, so this argument order
                                    // must match its parameter order.
                                    s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date));
                                }
                                // Arguments are positional; note that is_native_intertial comes
                                // before is_banner here.
                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, s_appsList));
                            }
                            // Records are drawn in order into the same container. Every layout
                            // method clears it before adding a view, so the last record that draws
                            // anything is the one left on screen. A record with no live app in
                            // layouts 1 to 3 leaves the previous content in place.
                            for (int i = 0; i < viewParcebleList.size(); i++) {
                                List<S_Apps> s_appsList = viewParcebleList.get(i).getS_appsList();
                                // Reset per record so that openlayout4, which reads the field,
                                // sees this record's value and not the last parsed one.
                                shown_app_id = viewParcebleList.get(i).getShown_app_id();

                                // view is compared exactly, while the flags ignore case. For
                                // example, view "2" with is_intertial "False" and
                                // is_native_intertial "TRUE" goes to openlayout2, but view " 2"
                                // falls through to the shown_app_id checks.
                                if (viewParcebleList.get(i).getView().equals("1") && viewParcebleList.get(i).getIs_intertial().equalsIgnoreCase("false") && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout1(s_appsList, relativeLayout_ads, context);

                                } else if (viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i).getIs_intertial().equalsIgnoreCase("false") && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout2(s_appsList, relativeLayout_ads, context);

                                } else if (viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_intertial().equalsIgnoreCase("false") && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout3(s_appsList, relativeLayout_ads, context);
                                } else if (viewParcebleList.get(i).getView().equals("4") && viewParcebleList.get(i).getIs_intertial().equalsIgnoreCase("false") && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout4(s_appsList, relativeLayout_ads, context);
                                } else if (isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                    for (int i1 = 0; i1 < s_appsList.size(); i1++) {
                                        String app_live = s_appsList.get(i1).getApp_live();
                                        if (app_live.equalsIgnoreCase("true")) {
                                            openlayout1(s_appsList, relativeLayout_ads, context);
                                        }
                                    }
                                } else if (!isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                    openlayout4(s_appsList, relativeLayout_ads, context);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // Parse and read errors are only printed; no fallback ad is shown.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure is ignored, and the container keeps its current content.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Returns true only when every character passes Character.isDigit, which also accepts
     * non-ASCII digits. "123" gives true, while "12a" and "-1" give false. An empty string gives
     * true, and null throws NullPointerException.
     */
    static boolean isNumber(String s) {
        for (int i = 0; i < s.length(); i++)
            if (!Character.isDigit(s.charAt(i)))
                return false;
        return true;
    }

    /**
     * Always clears the container, even if the page later fails to load. The URL comes from the
     * shown_app_id field, not from s_appsList.
     */
    private void openlayout4(List<S_Apps> s_appsList, RelativeLayout relativeLayout_ads, final AppCompatActivity context) {
        relativeLayout_ads.removeAllViews();
        l_view = inflater.inflate(R.layout.native_intertial_4, null);
        webview_native = l_view.findViewById(R.id.webview_native);
        // JavaScript, a wide viewport and zoom controls are turned on so that full web pages
        // render and can be zoomed inside the ad area.
        webview_native.getSettings().setJavaScriptEnabled(true);
        webview_native.getSettings().setUseWideViewPort(true);
        webview_native.getSettings().setBuiltInZoomControls(true);

        l_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (Utils.urlValidator(shown_app_id)) {
            webview_native.loadUrl(shown_app_id);
        } else {
            if (shown_app_id.contains("market://")) {
                String url = Utils.storeWebUrl(shown_app_id);
                webview_native.loadUrl(url);
            } else {
                String url = "http://" + shown_app_id;
                webview_native.loadUrl(url);
            }
        }
        // The page load has already started; only attaching the view depends on the activity still
        // being alive.
        if (!isDestroyy(context)) {
            relativeLayout_ads.addView(l_view);
        }
    }

    /**
     * Like openlayout1, but also shows the short description. It draws every live app in turn, so
     * the last live app in the list remains.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout3(final List<S_Apps> s_appsList, RelativeLayout relativeLayout_ads, final AppCompatActivity context) {
        for (int j = 0; j < s_appsList.size(); j++) {
            logopath = Utils.app_logo_url + s_appsList.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsList.get(j).getApp_banner();
            // Non-live apps are skipped, but their paths have already overwritten logopath and
            // bannerpath.
            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                // Cleared before each live app, so only one ad layout sits in the container at a
                // time.
                relativeLayout_ads.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intertial_3, null);
                final ImageView img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                final ImageView img_banner = l_view.findViewById(R.id.img_banner);
                rl_install = l_view.findViewById(R.id.rl_install);
                // A copy of j is captured because the loop variable is not effectively final; a
                // click opens the link of the app at this index.
                final int finalJ = j;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String app_link = s_appsList.get(finalJ).getApp_link();
                        // The link is parsed as given and opened with ACTION_VIEW. If no installed
                        // app can handle it, startActivity throws ActivityNotFoundException.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        context.startActivity(intent);
                    }
                });

                txt_app.setText(s_appsList.get(j).getApp_name());
                txt_desc.setText(s_appsList.get(j).getApp_short_desc());
                // parseFloat throws NumberFormatException on a non-numeric rate; the rating is then
                // left empty.
                try {
                    native_rate.setRating(Float.parseFloat(s_appsList.get(j).getApp_rate()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Both caches are turned off, so each show downloads the image again. submit()
                // loads into a future target not tied to any view; the listener then places the
                // drawable on the matching ImageView.
                glide.load(logopath).addListener(new RequestListener<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Glide can call this listener off the main thread, so the drawable is
                        // posted with runOnUiThread, and only while the activity is alive.
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // img_icon is this app's own view, even if a later live app
                                    // has already re-inflated the layout.
                                    img_icon.setImageDrawable(resource);
                                }
                            });
                        }
                        // Returning false means the listener has not consumed the event, so Glide
                        // goes on to complete its own target.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
                // Loaded the same way as the logo and applied to this layout's own img_banner.
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_banner.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
                // The view is attached at once; the images fill in later when their loads finish.
                if (!isDestroyy(context)) {
                    relativeLayout_ads.addView(l_view);
                }
            }
        }
    }

    /**
     * Banner-only variant with no logo or rating. The install click is on txt_install, and the
     * last live app remains shown.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout2(final List<S_Apps> s_appsList, RelativeLayout relativeLayout_ads, final AppCompatActivity context) {
        for (int j = 0; j < s_appsList.size(); j++) {
            logopath = Utils.app_logo_url + s_appsList.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsList.get(j).getApp_banner();
            // Apps whose app_live is not "true" are skipped after their paths are computed.
            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout_ads.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intetial_2, null);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_install = l_view.findViewById(R.id.txt_install);
                final ImageView img_banner = l_view.findViewById(R.id.img_banner);
                txt_app.setText(s_appsList.get(j).getApp_name());
                txt_desc.setText(s_appsList.get(j).getApp_short_desc());
                // Captured so the click listener reads the app at this index, not the final loop
                // value.
                final int finalJ = j;
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String app_link = s_appsList.get(finalJ).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        context.startActivity(intent);
                    }
                });

                // Only the banner is fetched for this layout, without caching, and it is posted to
                // the UI thread if the activity is alive.
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_banner.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
                // As in the other layouts, nothing is attached once the activity is finishing or
                // destroyed.
                if (!isDestroyy(context)) {
                    relativeLayout_ads.addView(l_view);
                }
            }
        }
    }

    /**
     * For each live app this clears the container, inflates native_intetial_1, and sets the click
     * target, name, logo, banner and rating. The last live app stays visible. Apps whose app_live
     * is not "true" are skipped, but logopath and bannerpath are still overwritten for them.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout1(final List<S_Apps> s_appsList, RelativeLayout relativeLayout_ads, final AppCompatActivity context) {

        for (int j = 0; j < s_appsList.size(); j++) {
            logopath = Utils.app_logo_url + s_appsList.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsList.get(j).getApp_banner();
            // The check ignores case, so "True" and "TRUE" also count as live.
            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout_ads.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intetial_1, null);
                final ImageView img_icon = l_view.findViewById(R.id.img_icon);
                final ImageView img_banner = l_view.findViewById(R.id.img_banner);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                rl_install = l_view.findViewById(R.id.rl_install);
                txt_app.setText(s_appsList.get(j).getApp_name());
                final int finalJ = j;
                // The install area opens this app's app_link with ACTION_VIEW.
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String app_link = s_appsList.get(finalJ).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        context.startActivity(intent);
                    }
                });

                // The icon and banner load in parallel. Each listener sets only the ImageView
                // captured for this iteration, so a late result cannot land in a layout inflated
                // later.
                glide.load(logopath).addListener(new RequestListener<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_icon.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                // Same uncached load pattern as the icon, aimed at img_banner.
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_banner.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
                // The rating is parsed after both image loads have started; a bad rate leaves it
                // empty.
                try {
                    native_rate.setRating(Float.parseFloat(s_appsList.get(j).getApp_rate()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The inflated layout is dropped without being attached if the activity has gone
                // away.
                if (!isDestroyy(context)) {
                    relativeLayout_ads.addView(l_view);
                }
            }
        }
    }


    /**
     * Keeps navigation inside the WebView: every link is loaded into the same view, and returning
     * true stops the system from handing it to another app. Page-start and error callbacks only
     * defer to the base class.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps a followed link in the ad view instead
            // of opening a browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}
