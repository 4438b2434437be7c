/*
 * Fetches a view configuration by id over Retrofit, parses the JSON into View_Parceble records
 * that each carry a list of S_Apps, and then renders each record into a caller-supplied
 * RelativeLayout using one of four native banner layouts. The record's view number and flags pick
 * the layout. showDialog must be the entry point because it sets the inflater field that every
 * layout method inflates with. shown_app_id, logopath and l_view are instance fields that each
 * parse and render pass overwrites, and openlayout4 reads shown_app_id as set by the dispatch
 * loop. Every layout method clears the container before adding its view, so whichever record and
 * live app is rendered last stays on screen.
 */
package com.example.app_advertise.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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

/**
 * One instance keeps the state of its latest request in fields, so two overlapping showDialog
 * calls on the same instance overwrite each other's fields.
 */
public class NativeBannerClass {
    /**
     * Rebuilt on every request and filled with one entry per element of the response's view_posts
     * array.
     */
    List<View_Parceble> viewParcebleList;
    /**
     * Hold the fields of the record parsed most recently. shown_app_id is reassigned per record in
     * the dispatch loop, and openlayout4 reads it from there.
     */
    String view_id, view, shown_app_id, is_intertial, is_banner, is_native_banner, is_native_intertial;

    /**
     * logopath is Utils.app_logo_url joined with the current app's logo name, recomputed for every
     * app a layout method visits.
     */
    private String logopath, bannerpath;
    private WebView webview_nbanner;
    /**
     * Set only by showDialog. The openlayout methods inflate through this field rather than
     * through a parameter.
     */
    private LayoutInflater inflater;
    /**
     * The layout view most recently inflated by any openlayout method.
     */
    private View l_view;
    ImageView img_gp;
    TextView txt_app, txt_app_desc, txt_install;
    RelativeLayout rl_install;

    /**
     * Caches the inflater and then starts an asynchronous fetch, so it returns before anything is
     * added to relativeLayout.
     */
    public void showDialog(final AppCompatActivity context, final RelativeLayout relativeLayout, final String id) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getallDataofView(inflater, context, relativeLayout, id);
    }

    private void getallDataofView(final LayoutInflater inflater, final AppCompatActivity context, final RelativeLayout relativeLayout, String id) {
        // A fresh list per call keeps records from an earlier response out of this dispatch.
        viewParcebleList = new ArrayList<View_Parceble>();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.getviewbyid(id);
        // enqueue runs the request asynchronously, and all parsing and rendering happen inside
        // this callback.
        call.enqueue(new Callback<ResponseBody>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful HTTP status skips everything, leaving the container's current
                // content untouched.
                if (response.isSuccessful()) {
                    try {
                        // OkHttp's ResponseBody.string() reads the whole body and can be consumed
                        // only once.
                        String json = response.body().string();
                        JSONObject obj = new JSONObject(json);
                        // Any status other than the string "1" renders nothing.
                        if (obj.getString("status").equals("1")) {
                            JSONArray jsonArray = obj.getJSONArray("view_posts");
                            // getString and getJSONArray throw JSONException when a key is
                            // missing. That jumps to the catch before the dispatch loop runs, so
                            // one malformed record prevents every record from being shown.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                view_id = jsonObject.getString("view_id");
                                view = jsonObject.getString("view");
                                shown_app_id = jsonObject.getString("shown_app_id");
                                is_intertial = jsonObject.getString("is_intertial");
                                is_banner = jsonObject.getString("is_banner");
                                is_native_banner = jsonObject.getString("is_native_banner");
                                is_native_intertial = jsonObject.getString("is_native_intertial");

                                JSONArray s_apps = jsonObject.getJSONArray("s_apps");
                                List<S_Apps> s_appsList = new ArrayList<S_Apps>();
                                for (int j = 0; j < s_apps.length(); j++) {
                                    JSONObject s_apps_json = s_apps.getJSONObject(j);
                                    String app_id = s_apps_json.getString("app_id");
                                    String app_name = s_apps_json.getString("app_name");
                                    String app_logo = s_apps_json.getString("app_logo");
                                    String app_rate = s_apps_json.getString("app_rate");
                                    String app_banner = s_apps_json.getString("app_banner");
                                    String app_link = s_apps_json.getString("app_link");
                                    String app_short_desc = s_apps_json.getString("app_short_desc");
                                    String app_fb_ads = s_apps_json.getString("app_fb_ads");
                                    String app_admob_ads = s_apps_json.getString("app_admob_ads");
                                    String app_startup_ads = s_apps_json.getString("app_startup_ads");
                                    String app_live = s_apps_json.getString("app_live");
                                    String app_account_name = s_apps_json.getString("app_account_name");
                                    String app_update_date = s_apps_json.getString("app_update_date");

                                    s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link,
                                            app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live,
                                            app_account_name, app_update_date));
                                }
                                // Argument order here puts is_native_intertial before is_banner,
                                // which differs from the field declaration order and must match
                                // the View_Parceble constructor.
                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, s_appsList));
                            }
                            // The view number is compared case-sensitively and the flags
                            // case-insensitively. For example, view "2" with is_native_banner
                            // "TRUE" and is_native_intertial "false" goes to openlayout2. View "3"
                            // with is_native_banner "false" matches no layout branch, so
                            // shown_app_id decides: "123" goes to openlayout1 and anything
                            // containing a non-digit goes to openlayout4.
                            for (int i = 0; i < viewParcebleList.size(); i++) {
                                List<S_Apps> s_appsList = viewParcebleList.get(i).getS_appsList();
                                // Must be assigned before the branches because openlayout4 reads
                                // this field, not the record.
                                shown_app_id = viewParcebleList.get(i).getShown_app_id();
                                if (viewParcebleList.get(i).getView().equals("1") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("false") &&
                                        viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout1(s_appsList, relativeLayout, context);
                                } else if (viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true") &&
                                        viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout2(s_appsList, relativeLayout, context);
                                } else if (viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true") &&
                                        viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout3(s_appsList, relativeLayout, context);
                                } else if (viewParcebleList.get(i).getView().equals("4") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true")) {
                                    openlayout4(s_appsList, relativeLayout, context);
                                } else if (isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                    // openlayout1 is called once per live app, and each call
                                    // redraws from the whole list. With two live apps it runs
                                    // twice and ends with the same view as a single call.
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openlayout1(s_appsList, relativeLayout, context);
                                        }
                                    }
                                } else if (!isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                    openlayout4(s_appsList, relativeLayout, context);
                                }
                            }

                        }
                    } catch (JSONException e) {
                        // Read and parse errors are only logged, and the container keeps its
                        // previous content.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Network failures are ignored, and nothing is shown or cleared.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    // Shows shown_app_id in a web view; market links are turned into Play Store web links.
    private void openlayout4(final List<S_Apps> list, RelativeLayout relativeLayout,
                             final AppCompatActivity context) {
        // Cleared before anything else so this banner replaces whatever an earlier record
        // rendered.
        relativeLayout.removeAllViews();
        // Inflating with a null parent means the layout root's XML layout parameters are not
        // applied when it is added below.
        l_view = inflater.inflate(R.layout.native_banner_4, null);
        webview_nbanner = l_view.findViewById(R.id.webview_nbanner);

        webview_nbanner.getSettings().setJavaScriptEnabled(true);
        webview_nbanner.getSettings().setUseWideViewPort(false);
        webview_nbanner.setScrollContainer(false);
        webview_nbanner.setVerticalScrollBarEnabled(false);
        webview_nbanner.setHorizontalScrollBarEnabled(false);
        webview_nbanner.getSettings().setBuiltInZoomControls(false);
        if (Utils.urlValidator(shown_app_id)) {
            webview_nbanner.loadUrl(shown_app_id);
        } else {
            if (shown_app_id.contains("market://")) {
                webview_nbanner.loadUrl(Utils.storeWebUrl(shown_app_id));
            } else {
                webview_nbanner.loadUrl("http://" + shown_app_id);
            }
        }


        // The page starts loading even if the activity is gone, but the view is attached only
        // while it is alive.
        if (!isDestroyy(context)) {
            relativeLayout.addView(l_view);
        }


    }

    /**
     * For each live app, clears the container and inflates native_banner_3 with name, description,
     * icon and an install area, so the last live app in the list is the one left showing.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout3(final List<S_Apps> list, RelativeLayout relativeLayout,
                             final AppCompatActivity context) {
        for (int j = 0; j < list.size(); j++) {
            // Computed for every app, live or not, and overwritten on each iteration.
            logopath = Utils.app_logo_url + list.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + list.get(j).getApp_banner();
            if (list.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_3, null);
                final ImageView img_icon = l_view.findViewById(R.id.img_icon);
                rl_install = l_view.findViewById(R.id.rl_install);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_app_desc = l_view.findViewById(R.id.txt_app_desc);
                txt_app.setText(list.get(j).getApp_name());
                txt_app_desc.setText(list.get(j).getApp_short_desc());
                // Glide is bound to the application context, so the request is not cancelled with
                // the activity, and the listener checks the activity itself. Caching is off, so
                // the logo is fetched fresh each time.
                Glide.with(context.getApplicationContext())
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (!isDestroyy(context)) {
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_icon.setImageDrawable(resource);
                                        }
                                    });
                                }
                                // Returning false lets Glide also deliver the drawable to the
                                // into(img_icon) target, so the icon is set both here and by
                                // Glide.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img_icon);

                // Copies j into a final local because the click listener cannot capture the
                // changing loop variable.
                final int finalJ = j;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link is read from the list at click time, not when the banner is
                        // built.
                        String url = list.get(finalJ).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        // startActivity throws ActivityNotFoundException if no installed app
                        // handles the URI.
                        context.startActivity(i);
                    }
                });
                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
            }
        }
    }

    /**
     * Treats a null, finishing or (on API 17 and up) destroyed activity as gone, and every place
     * that attaches a view or sets an image checks this first.
     */
    public boolean isDestroyy(AppCompatActivity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * Same flow as openlayout3 using native_banner_2, but no click handler is attached, so this
     * banner is display-only.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout2(List<S_Apps> list, RelativeLayout relativeLayout,
                             final AppCompatActivity context) {
        for (int j = 0; j < list.size(); j++) {
            logopath = Utils.app_logo_url + list.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + list.get(j).getApp_banner();
            if (list.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_2, null);
                final ImageView img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_app_desc = l_view.findViewById(R.id.txt_app_desc);
                txt_app.setText(list.get(j).getApp_name());
                txt_app_desc.setText(list.get(j).getApp_short_desc());

                // submit() loads without a view target, so the icon appears only through the
                // listener's runOnUiThread call below.
                Glide.with(context.getApplicationContext())
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (!isDestroyy(context)) {
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_icon.setImageDrawable(resource);
                                        }
                                    });
                                }
                                // Returning false here only lets Glide continue its normal
                                // handling, since no view target receives the drawable.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
            }
        }
    }

    /**
     * For each live app, clears the container and inflates native_banner_1 with the app name, a
     * blinking image and an install text that opens the app's link.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout1(final List<S_Apps> list, RelativeLayout relativeLayout,
                             final AppCompatActivity context) {
        for (int j = 0; j < list.size(); j++) {
            logopath = Utils.app_logo_url + list.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + list.get(j).getApp_banner();
            if (list.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_1, null);
                final ImageView img_logo = l_view.findViewById(R.id.img_logo);
                img_gp = l_view.findViewById(R.id.img_gp);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_install = l_view.findViewById(R.id.txt_install);
                txt_app.setText(list.get(j).getApp_name());

                // The animation starts before the view is attached to the container.
                Animation blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
                img_gp.startAnimation(blinkAnimation);

                // Final copy of j for the click listener below.
                final int finalJ = j;
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = list.get(finalJ).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        context.startActivity(i);
                    }
                });

                // As in openlayout2, submit() has no view target, and img_logo is filled only by
                // the listener when the activity is still alive.
                Glide.with(context.getApplicationContext())
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (!isDestroyy(context)) {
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
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
                // Each live app's view replaces the previous one, so after the loop only the last
                // live app remains.
                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
            }
        }
    }

    /**
     * Returns true when every character is a digit per Character.isDigit, which includes non-ASCII
     * digits. An empty string returns true, and a null argument throws NullPointerException on
     * length().
     */
    static boolean isNumber(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }
}
