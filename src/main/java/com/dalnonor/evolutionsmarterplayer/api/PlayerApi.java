/*
 * Declares Retrofit endpoints that all send a GET to player_api.php under the base URL, with
 * username and password as query parameters on every request. In all but the account call, an
 * action parameter chooses what comes back. Typed calls are decoded by the converter into
 * AccountInfo or into lists of models, while the info calls return a raw JsonElement for the
 * caller to pick apart. Each returned Call sends nothing until it is executed or enqueued, and a
 * Call can run only once.
 */
package com.dalnonor.evolutionsmarterplayer.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dalnonor.evolutionsmarterplayer.models.AccountInfo;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface PlayerApi {
    /**
     * Without an action parameter the reply is decoded as AccountInfo, with its user_info and
     * server_info objects. A null username or password drops that parameter from the query.
     */
    @GET("player_api.php")
    Call<AccountInfo> getAccountInfo(
            @Query("username") String username,
            @Query("password") String password);

    @GET("player_api.php")
    Call<ArrayList<LiveCategory>> getLiveCategories(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action);

    /**
     * vodId is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("player_api.php")
    Call<JsonElement> getVodInfo(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("vod_id") int vodId);

    @GET("player_api.php")
    Call<ArrayList<LiveStream>> getLiveStreams(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action);

    @GET("player_api.php")
    Call<JsonElement> getSeriesInfo(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("series_id") int seriesId);

    @GET("player_api.php")
    Call<ArrayList<VodCategory>> getVodCategories(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action);

    /**
     * The series list comes back as a raw JSON array, so mapping to Series is left to the
     * caller.
     */
    @GET("player_api.php")
    Call<JsonArray> getSeriesList(
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action);
}
