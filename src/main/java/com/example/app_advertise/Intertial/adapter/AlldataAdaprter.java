/*
 * Shows a scrollable list of apps, one row per S_Apps entry. onCreateViewHolder inflates the
 * all_app_list row, and MyViewHolder finds its name and logo views once. onBindViewHolder then
 * fills those views for a position, loading the logo through the given Glide RequestManager. A tap
 * on a row reaches OnThemeAdapterListener as an index into s_apps.
 */
package com.example.app_advertise.Intertial.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.app_advertise.R;
import com.example.app_advertise.Intertial.constant.Utils;
import com.example.app_advertise.Intertial.modelclass.AllDataModelClass;
import com.example.app_advertise.Intertial.modelclass.S_Apps;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that lists apps by logo and name. Only the s_apps list drives binding and
 * item count; allDataModelClasses is copied into it.
 */
public class AlldataAdaprter  extends RecyclerView.Adapter<AlldataAdaprter.MyViewHolder> {
    Context context;
    RequestManager requestManager;
    ArrayList<AllDataModelClass> allDataModelClasses;
    /**
     * Called on every row click; if it is null, the click throws NullPointerException.
     */
    public AlldataAdaprter.OnThemeAdapterListener listener;
    /**
     * Overwritten on each bind, so it only holds the URL of the last row bound.
     */
    String logopath;
    List<S_Apps> s_apps;

    /**
     * Takes the apps as they are.
     */
    public AlldataAdaprter(RequestManager requestManager, Context context, List<S_Apps> s_apps, AlldataAdaprter.OnThemeAdapterListener listener) {
        // The caller's list is kept, not copied, so changes the caller makes later show up on the
        // next count or bind.
        this.s_apps = s_apps;
        this.requestManager = requestManager;
        this.context = context;
        this.listener = listener;
    }



    /**
     * Copies each record into s_apps, which getItemCount and onBindViewHolder read.
     */
    public AlldataAdaprter(RequestManager requestManager,Context applicationContext, ArrayList<AllDataModelClass> allDataModelClasses, AlldataAdaprter.OnThemeAdapterListener listener) {
        this.requestManager = requestManager;
        this.context = applicationContext;
        this.allDataModelClasses = allDataModelClasses;
        this.listener = listener;
        // A fresh list, so later changes to allDataModelClasses do not reach the adapter; an empty
        // input gives zero rows.
        this.s_apps = new ArrayList<>();
        for (AllDataModelClass app : allDataModelClasses) {
            // Arguments follow the S_Apps constructor order; all thirteen are strings, so a
            // swapped argument would still compile.
            s_apps.add(new S_Apps(app.getApp_id(), app.getApp_name(), app.getApp_logo(), app.getApp_rate(), app.getApp_banner(), app.getApp_link(),
                    app.getApp_short_desc(), app.getApp_fb_ads(), app.getApp_admob_ads(), app.getApp_startup_ads(), app.getApp_live(),
                    app.getApp_account_name(), app.getApp_update_date()));
        }
    }


    @Override
    public @NonNull MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_app_list, parent, false);
        return new MyViewHolder(v);
    }




    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A logo name of "a.png" gives app_logo_url followed by "a.png"; a null name becomes the
        // text "null".
        logopath=Utils.app_logo_url+s_apps.get(position).getApp_logo();


        // Both callbacks return false, so Glide still places the image or its failure state in the
        // view. Memory and disk caching are off, so every bind downloads the logo again, even for
        // a row scrolled back into view.
        requestManager.load(logopath).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into( holder.app_logo);



        holder.app_name.setText(s_apps.get(position).getApp_name());


    }




    @Override
    public int getItemCount() {
        // Throws NullPointerException when s_apps was passed as null.
        return s_apps.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{


        TextView app_name;
        ImageView app_logo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            app_name=itemView.findViewById(R.id.app_name);
            app_logo=itemView.findViewById(R.id.app_logo);




            // getPosition() is read at click time, so a recycled holder reports the row it shows
            // now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemThemeClick(getPosition());

                }
            });

        }
    }


    public interface OnThemeAdapterListener {
        void onItemThemeClick(int position);
    }

}
