/*
 * Parcelable record of one view entry: four identifying strings, four is_ flag strings and a list
 * of S_Apps. writeToParcel and the Parcel constructor, reached through CREATOR, move view_id,
 * app_id, view and shown_app_id, then the app list, in that order. The app list is rebuilt with
 * S_Apps.CREATOR. The two field-setting constructors fill different strings, and any field a
 * constructor does not set stays null.
 */
package com.example.app_advertise.Intertial.modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class View_Parceble  implements Parcelable {

    String  view_id, app_id, view, shown_app_id;
    String is_intertial, is_native_intertial, is_banner, is_native_banner;

    /**
     * May be null; writeTypedList and createTypedArrayList carry null through as null, and an
     * empty list comes back empty.
     */
    List<S_Apps> s_appsList;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(view_id);
        dest.writeString(app_id);
        dest.writeString(view);
        dest.writeString(shown_app_id);
        // Each app is written by its own writeToParcel without a class name, which is why reading
        // needs S_Apps.CREATOR.
        dest.writeTypedList(s_appsList);
    }

    /**
     * Leaves every field null until setters are called; the is_ flags have no setters.
     */
    public View_Parceble() {
    }



    public View_Parceble(String view_id, String app_id, String view, String shown_app_id,List<S_Apps> s_appsList) {
        this.view_id = view_id;
        this.app_id = app_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.s_appsList = s_appsList;
    }

    /**
     * Used by the Banners classes, which keep the four flags of the view post and no app_id.
     */
    public View_Parceble(String view_id, String view, String shown_app_id, String is_intertial, String is_native_intertial, String is_banner, String is_native_banner, List<S_Apps> s_appsList) {
        this.view_id = view_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.is_intertial = is_intertial;
        this.is_native_intertial = is_native_intertial;
        this.is_banner = is_banner;
        this.is_native_banner = is_native_banner;
        this.s_appsList = s_appsList;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getShown_app_id() {
        return shown_app_id;
    }

    public void setShown_app_id(String shown_app_id) {
        this.shown_app_id = shown_app_id;
    }

    /**
     * Null unless the eight-argument constructor set it.
     */
    public String getIs_intertial() {
        return is_intertial;
    }

    public String getIs_native_intertial() {
        return is_native_intertial;
    }

    public String getIs_banner() {
        return is_banner;
    }

    public String getIs_native_banner() {
        return is_native_banner;
    }

    /**
     * Returns the stored list itself, so edits to it change this object's list.
     */
    public List<S_Apps> getS_appsList() {
        return s_appsList;
    }

    public void setS_appsList(List<S_Apps> s_appsList) {
        this.s_appsList = s_appsList;
    }

    protected View_Parceble(Parcel in) {

        // Must read in the write order; a string read out of place would shift every later field
        // and corrupt the list read.
        view_id = in.readString();
        app_id = in.readString();
        view = in.readString();
        shown_app_id = in.readString();
        this.s_appsList = in.createTypedArrayList(S_Apps.CREATOR);
    }

    public static final Creator<View_Parceble> CREATOR = new Creator<View_Parceble>() {
        @Override
        public View_Parceble createFromParcel(Parcel in) {
            return new View_Parceble(in);
        }

        @Override
        public View_Parceble[] newArray(int size) {
            return new View_Parceble[size];
        }
    };
}
