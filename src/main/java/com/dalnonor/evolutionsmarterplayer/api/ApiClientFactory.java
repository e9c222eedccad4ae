/*
 * Builds the Retrofit instance that PlayerApi calls go through. It pairs an OkHttpClient that has
 * 120-second connect, write and read limits and no automatic retry with a Gson converter that
 * turns JSON replies into the model classes.
 */
package com.dalnonor.evolutionsmarterplayer.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClientFactory {
    /**
     * Each call creates a new client, so each Retrofit returned gets its own connection pool.
     * Because retries are off, a dropped connection fails the call instead of being silently
     * attempted again.
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        // 120-second timeouts
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
        .build();

        // Retrofit accepts the base URL only if its path ends in a slash, and relative paths such
        // as player_api.php are resolved under it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
