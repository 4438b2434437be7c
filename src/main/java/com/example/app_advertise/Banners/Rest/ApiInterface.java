package com.example.app_advertise.Banners.Rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The relative path resolves against ApiClient's base_url.
 */
public interface ApiInterface {

    /**
     * The view posts of one view id, with the promoted apps of each post.
     */
    @GET("getviewbyid.php")
    Call<ResponseBody> getviewbyid(@Query("view_id") String view_id);
}
