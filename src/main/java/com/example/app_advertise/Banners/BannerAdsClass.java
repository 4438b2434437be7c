/*
 * Fetches a view configuration by id from a remote API and fills a caller's RelativeLayout with a
 * promotional banner for listed apps. showDialog gets the inflater and starts the request. The
 * asynchronous callback parses the JSON into View_Parceble entries and, for each entry, picks one
 * of three builders. Two builders show an auto-scrolling CircularViewPager that swipes between an
 * app's name and its short description, and open the app link on tap; the third shows a page in a
 * WebView. Every builder clears the layout first, so only the banner built last stays visible, and
 * the builders share the viewPager, handler and currentPage fields with autoScroll.
 */
package com.example.app_advertise.Banners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.app_advertise.R;
import com.example.app_advertise.Banners.Rest.ApiClient;
import com.example.app_advertise.Banners.Rest.ApiInterface;
import com.example.app_advertise.Intertial.modelclass.S_Apps;
import com.example.app_advertise.Intertial.modelclass.View_Parceble;
import com.example.app_advertise.Banners.view.CircularViewPager;
import com.example.app_advertise.Banners.view.SampleFragment;
import com.example.app_advertise.Intertial.constant.Utils;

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

public class BannerAdsClass
{
    /**
     * Set by showDialog and used by every banner builder, so showDialog has to run before any of
     * them.
     */
    LayoutInflater inflater;
    View l_view;
    /**
     * Scratch values filled while parsing each view post; openbannerlayout3 also reads
     * shown_app_id to pick the page it loads.
     */
    String view_id, view, shown_app_id, is_intertial, is_banner, is_native_banner, is_native_intertial;
    /**
     * Rebuilt empty on each request and filled in the order of the response's view_posts array.
     */
    List<View_Parceble> viewParcebleList;
    String appid;

    /**
     * Logo URL of the app in the current loop pass, built from Utils.app_logo_url followed by the
     * app's logo field.
     */
    String logopath;
    RelativeLayout rl_install;
    ImageView download;
    /**
     * The single pending scroll step; autoScroll cancels it before posting a new one, so only one
     * chain runs per instance.
     */
    private Runnable update;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this object, and that thread has to have one.
     */
    private Handler handler = new Handler();
    private WebView webview_banner;

    /**
     * Index of the page last scrolled to, held in a one-element array that the scroll Runnable
     * changes in place; it is not reset when a new banner is built.
     */
    int[] currentPage = {0};
    private TranslateAnimation mAnimation;

    RelativeLayout ll_view;

    /**
     * Pager of the most recent banner built; the scroll Runnable reads this field when it runs, so
     * it always moves the newest pager.
     */
    CircularViewPager viewPager, viewPager_banner2;



    /**
     * Entry point; the banner appears later, once the network response arrives, and nothing is
     * added to the layout if the request fails or the status is not "1".
     */
    public void showDialog(AppCompatActivity context, RelativeLayout layout, String view_id)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        getallDataofView(inflater, context, layout, view_id);
    }

    private void getallDataofView(LayoutInflater inflater, AppCompatActivity context, RelativeLayout relativeLayout, String viewId)
    {
        // Cleared before the call so that entries from an earlier response are not dispatched
        // again.
        viewParcebleList = new ArrayList<>();
        ApiClient.getClient().create(ApiInterface.class).getviewbyid(viewId).enqueue(new Callback<ResponseBody>()
        {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                // An unsuccessful response, a status other than "1" and onFailure all leave the
                // layout as it was.
                if (response.isSuccessful())
                {
                    try {
                        // string() reads the whole body once. A missing key or malformed JSON
                        // throws JSONException, which ends parsing before the dispatch loop, so no
                        // banner is built from a partly read response.
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getString("status").equals("1"))
                        {

                            JSONArray jsonArray = obj.getJSONArray("view_posts");

                            for (int i = 0; i < jsonArray.length(); i++)
                            {

                                JSONObject object = jsonArray.getJSONObject(i);

                                // These fields are overwritten on every pass. After the loop they
                                // hold the values of the last view post; shown_app_id is set again
                                // for each post below, before openbannerlayout3 reads it.
                                view_id = object.getString("view_id");
                                view = object.getString("view");
                                shown_app_id = object.getString("shown_app_id");
                                is_intertial = object.getString("is_intertial");
                                is_banner = object.getString("is_banner");
                                is_native_banner = object.getString("is_native_banner");
                                is_native_intertial = object.getString("is_native_intertial");

                                JSONArray jsonArray_s_apps = object.getJSONArray("s_apps");

                                List<S_Apps> s_appsList = new ArrayList<>();

                                for (int j = 0; j < jsonArray_s_apps.length(); j++)
                                {
                                    JSONObject object1 = jsonArray_s_apps.getJSONObject(j);

                                    String app_id = object1.getString("app_id");
                                    String app_name = object1.getString("app_name");
                                    String app_logo = object1.getString("app_logo");
                                    String app_rate = object1.getString("app_rate");
                                    String app_banner = object1.getString("app_banner");
                                    String app_link = object1.getString("app_link");
                                    String app_short_desc = object1.getString("app_short_desc");
                                    String app_fb_ads = object1.getString("app_fb_ads");
                                    String app_admob_ads = object1.getString("app_admob_ads");
                                    String app_startup_ads = object1.getString("app_startup_ads");
                                    String app_live = object1.getString("app_live");
                                    String app_account_name = object1.getString("app_account_name");
                                    String app_update_date = object1.getString("app_update_date");

                                    // Every app of the post is kept here, live or not; the
                                    // builders check app_live themselves.
                                    s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link,
                                            app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live,
                                            app_account_name, app_update_date));

                                }



                                // The constructor takes is_native_intertial before is_banner and
                                // is_native_banner, unlike the order the fields are read in.
                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, s_appsList));
                            }

                            // Each post that reaches a builder clears the layout, so with several
                            // posts the last one dispatched decides the banner.
                            for (int i = 0; i < viewParcebleList.size(); i++)
                            {
                                final List<S_Apps> s_appsList = viewParcebleList.get(i).getS_appsList();
                                // Set before dispatch because openbannerlayout3 reads this field
                                // rather than a parameter.
                                shown_app_id = viewParcebleList.get(i).getShown_app_id();

                                // view must match "1", "2" or "3" exactly, while is_banner is
                                // compared ignoring case, so "TRUE" also selects a layout.
                                if (viewParcebleList.get(i).getView().equals("1") && viewParcebleList.get(i).getIs_banner().equalsIgnoreCase("true"))
                                {
                                    openbannerlayout1(s_appsList, relativeLayout, context);
                                }

                                else if (viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i).getIs_banner().equalsIgnoreCase("true"))
                                {
                                    openbannerlayout2(s_appsList, relativeLayout, context);
                                }

                                else if (viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_banner().equalsIgnoreCase("true"))
                                {
                                    openbannerlayout3(s_appsList, relativeLayout, context);
                                }
                                else
                                {
                                    // Fallback when is_banner is not true or view is not 1 to 3.
                                    // An all-digit id leads to layout 1, and so does an empty id,
                                    // since isNumber returns true for it; any other value is
                                    // treated as a site address for layout 3.
                                    if (isNumber(viewParcebleList.get(i).getShown_app_id()))
                                    {
                                        // openbannerlayout1 runs once per live app and each run
                                        // rebuilds from the whole list, so with apps [A live, B
                                        // not live, C live] it runs twice and both runs end
                                        // showing C.
                                        for (int j = 0; j < s_appsList.size(); j++)
                                        {
                                            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true"))
                                            {
                                                openbannerlayout1(s_appsList, relativeLayout, context);
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // you can take your site url in shown_appid;
                                        if (!isNumber(viewParcebleList.get(i).getShown_app_id()))
                                        {
                                            openbannerlayout3(s_appsList, relativeLayout, context);
                                        }
                                    }
                                }



                            }
                        }

                    } catch (JSONException e) {
                        // Errors are only printed; the layout keeps whatever it held before.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    @SuppressLint("JavascriptInterface")
    private void openbannerlayout3(List<S_Apps> s_appsList, final RelativeLayout layout, final AppCompatActivity context)
    {
        // Clears any earlier banner so the WebView becomes the layout's only child.
        layout.removeAllViews();
        l_view = inflater.inflate(R.layout.banner_view_3, null);
        webview_banner = l_view.findViewById(R.id.webview_banner);
        WebSettings ws = webview_banner.getSettings();
        // JavaScript is on, while wide viewport, scrollbars and zoom controls are off, so the page
        // is laid out to the WebView's own width with no scrolling or zoom UI.
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(false);
        webview_banner.setScrollContainer(false);
        webview_banner.setVerticalScrollBarEnabled(false);
        webview_banner.setHorizontalScrollBarEnabled(false);
        ws.setBuiltInZoomControls(false);

        // This uses the shown_app_id field, not s_appsList; it holds the view post being shown.
        if (Utils.urlValidator(shown_app_id)){
            webview_banner.loadUrl(shown_app_id);
        }else {
            if (shown_app_id.contains("market://")){
                String url = Utils.storeWebUrl(shown_app_id);
                webview_banner.loadUrl(url);
            }else {
                String url = "https://"+shown_app_id;
                webview_banner.loadUrl(url);
            }

        }

        // The client keeps each followed link inside this WebView.
        webview_banner.setWebViewClient(new myWebClient());

        // The view is attached only while the activity is alive, so a response that arrives after
        // the screen closes adds nothing.
        if (!isDestroyy(context))
        {
            layout.addView(l_view);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openbannerlayout2(List<S_Apps> s_appsList, final RelativeLayout layout, final AppCompatActivity context)
    {
        // Same flow as openbannerlayout1 but with banner_view_2, where ll_view is the tap target;
        // apps that are not live are skipped, and each live app replaces the one before it, so the
        // last live app stays shown.
        for (int i = 0; i < s_appsList.size(); i++){

            logopath = Utils.app_logo_url+s_appsList.get(i).getApp_logo();
            // Two pages: index 0 is the app name and index 1 its short description; the page count
            // comes from this array's length.
            final String[] name = {s_appsList.get(i).getApp_name(), s_appsList.get(i).getApp_short_desc()};
            if (s_appsList.get(i).getApp_live().equalsIgnoreCase("true"))
            {
                layout.removeAllViews();
                l_view = inflater.inflate(R.layout.banner_view_2, null);

                // Stored in the shared viewPager field so that autoScroll drives this pager.
                viewPager = l_view.findViewById(R.id.viewPager_banner2);
                ll_view = l_view.findViewById(R.id.ll_view);

                viewPager.setPageCount(name.length);
                viewPager.setFragmentPagerAdapter(context.getSupportFragmentManager(), new CircularViewPager.GetFragmentItemListener()
                {
                    @Override
                    public Fragment getFragment(int position)
                    {
                        return SampleFragment.newInstance(name[position]);
                    }
                });

                // Each built banner restarts the scroll chain on the shared handler.
                autoScroll();

                // Copied so the click handler opens the link of this pass's app and not the one at
                // the loop's final index.
                final int finalI = i;
                ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String link = s_appsList.get(finalI).getApp_link();
                        // ACTION_VIEW on the app link lets the system choose the app that handles
                        // it, such as a store or a browser.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        context.startActivity(intent);
                    }
                });

                final ImageView img_logo = l_view.findViewById(R.id.img_logo);
                // Memory and disk caches are skipped, so each build downloads the logo again;
                // submit() starts the load without binding it to a view.
                Glide.with(context.getApplicationContext()).load(logopath).addListener(new RequestListener<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // The drawable is set on the UI thread and only while the activity is
                        // alive; returning false lets Glide complete the request as usual.
                        if (!isDestroyy(context))
                        {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_logo.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On a failed load the logo view keeps the image its layout gives it.
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                if (!isDestroyy(context))
                {
                    layout.addView(l_view);
                }
            }

        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openbannerlayout1(List<S_Apps> s_appsList,  final RelativeLayout layout, final AppCompatActivity context)
    {
        // logopath and name are computed for every app, but they are used only when that app is
        // live.
        for (int i = 0; i < s_appsList.size(); i++){

            logopath = Utils.app_logo_url+s_appsList.get(i).getApp_logo();
            final String[] name = {s_appsList.get(i).getApp_name(), s_appsList.get(i).getApp_short_desc()};

            if (s_appsList.get(i).getApp_live().equalsIgnoreCase("true"))
            {
                layout.removeAllViews();
                l_view = inflater.inflate(R.layout.banner_view_1, null);

                viewPager = l_view.findViewById(R.id.viewPager);

                // Two pages, the name and the short description, as in openbannerlayout2.
                viewPager.setPageCount(name.length);
                viewPager.setFragmentPagerAdapter(context.getSupportFragmentManager(), new CircularViewPager.GetFragmentItemListener()
                {
                    @Override
                    public Fragment getFragment(int position)
                    {
                        return SampleFragment.newInstance(name[position]);
                    }
                });

                // Cancels any scroll chain left by an earlier banner and starts one for this
                // pager.
                autoScroll();

                // rl_install is the area that opens the app link on tap.
                rl_install = l_view.findViewById(R.id.rl_install);
                download = l_view.findViewById(R.id.download);
                final ImageView img_logo = l_view.findViewById(R.id.img_logo);

                final int finalI = i;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String link = s_appsList.get(finalI).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        context.startActivity(intent);
                    }
                });


                // img_logo is this app's own view, so a late callback still sets the logo of the
                // app it was loaded for.
                Glide.with(context.getApplicationContext()).load(logopath).addListener(new RequestListener<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                    {
                        if (!isDestroyy(context))
                        {
                            context.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    img_logo.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                // Attached only if the activity is still alive when the build runs.
                if (!isDestroyy(context))
                {
                    layout.addView(l_view);
                }

            }

        }


    }

    /**
     * True when the activity is null, finishing, or destroyed; the version check comes first, so
     * isDestroyed is called only on API 17 and later, where it exists.
     */
    public boolean isDestroyy(AppCompatActivity activity)
    {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * This schedules a page advance every 2000 ms, in place of any advance already scheduled. It
     * reschedules itself for as long as the current viewPager has an adapter and is on screen.
     */
    public void autoScroll()
    {
        handler.removeCallbacks(update);
        update = new Runnable()
        {
            @Override
            public void run()
            {
                // A missing adapter, or a pager taken off the window when its screen is destroyed,
                // ends this chain, because nothing is posted again.
                if (viewPager.getAdapter() != null && viewPager.getWindowToken() != null)
                {
                    // Wraps to the first page after the last: with a count of 2 and starting from
                    // 0, the pages go 1, 0, 1, 0 and so on.
                    if (currentPage[0] == viewPager.getAdapter().getCount() - 1)
                    {
                        // currentPage is shared by all banners of this instance.
                        currentPage[0] = 0;
                    }
                    else
                    {
                        currentPage[0] += 1;
                    }
                    // Smooth-scrolls to the new page, then posts the next step 2000 ms later.
                    viewPager.setCurrentItem(currentPage[0], true);

                    autoScroll();
                }
            }
        };
        handler.postDelayed(update, 2000); // delay 2000ms
    }


    /**
     * True when every character passes Character.isDigit, for example "42" gives true and "4a"
     * gives false; the empty string gives true because the loop never runs.
     */
    static boolean isNumber(String s)
    {
        for (int i = 0; i < s.length(); i++)
            if (!Character.isDigit(s.charAt(i)))
                return false;

        return true;
    }

    /**
     * Client for the layout 3 banner's WebView; onPageStarted and onReceivedError only pass
     * through to the default WebViewClient behavior.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each followed link in this same WebView and returns true, so the system does
            // not hand the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

}
