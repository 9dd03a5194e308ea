/*
 * Builds a new Retrofit-backed ApiService for the given base URL on every call; nothing is cached
 * or shared between callers.
 */
package com.telvomex.punjabivideo.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    //Util.BASE_URL, or Util.BASE_URL_FOR_AD for the ad calls
    public static ApiService getApiService(String baseUrl) {
        // Converters are tried in the order they are added, so String replies are read raw by
        // Scalars before Gson sees them. baseUrl() rejects a URL whose path does not end in a
        // slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

}
