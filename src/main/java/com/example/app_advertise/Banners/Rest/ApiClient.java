package com.example.app_advertise.Banners.Rest;

import com.example.app_advertise.Intertial.constant.Utils;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client of the ad server. Utils.base_url is read on every call, so a changed
 * server address takes effect at the next request.
 */
public class ApiClient {

    public static Retrofit getClient() {
        // Retrofit's builder throws IllegalArgumentException when base_url does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(Utils.base_url)
                .build();
    }
}
