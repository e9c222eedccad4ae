package com.dalnonor.evolutionsmarterplayer.api;

import com.b.b.j;
import com.dalnonor.evolutionsmarterplayer.models.AccountInfo;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;

import d.b.f;
import d.b.t;

import java.util.ArrayList;

/**
 * Every request hits the same "player_api.php" path with username and password as query
 * parameters, so the action parameter is the only thing that picks what the server returns.
 */
public interface PlayerApi {
    /**
     * The account call sends no action parameter, and the response is read as an AccountInfo
     * holding user_info and server_info.
     */
    @f(a = "player_api.php")
    d.b_2<AccountInfo> getAccountInfo(
            @t(a = "username") String username,
            @t(a = "password") String password);

    @f(a = "player_api.php")
    d.b_2<ArrayList<com.dalnonor.evolutionsmarterplayer.models.LiveCategory>> getLiveCategories(
            @t(a = "username") String username,
            @t(a = "password") String password,
            @t(a = "action") String action);

    /**
     * Returns an untyped JSON object rather than a model, so callers must read the fields
     * themselves.
     */
    @f(a = "player_api.php")
    d.b_2<j> getVodInfo(
            @t(a = "username") String username,
            @t(a = "password") String password,
            @t(a = "action") String action,
            @t(a = "vod_id") int vodId);

    @f(a = "player_api.php")
    d.b_2<ArrayList<com.dalnonor.evolutionsmarterplayer.models.LiveStream>> getLiveStreams(
            @t(a = "username") String username,
            @t(a = "password") String password,
            @t(a = "action") String action);

    /**
     * Like getVodInfo, the series detail comes back as a raw JSON object keyed by series_id.
     */
    @f(a = "player_api.php")
    d.b_2<com.b.b.j> getSeriesInfo(
            @t(a = "username") String username,
            @t(a = "password") String password,
            @t(a = "action") String action,
            @t(a = "series_id") int seriesId);

    @f(a = "player_api.php")
    d.b_2<ArrayList<VodCategory>> getVodCategories(
            @t(a = "username") String username,
            @t(a = "password") String password,
            @t(a = "action") String action);

    /**
     * Series categories and the series list come back as a raw JSON array, so mapping to
     * SeriesCategory or Series is left to the caller.
     */
    @f(a = "player_api.php")
    d.b_2<com.b.b.g> getSeriesCategories(
            @t(a = "username") String username,
            @t(a = "password") String password,
            @t(a = "action") String action);

    @f(a = "player_api.php")
    d.b_2<com.b.b.g> getSeriesList(
            @t(a = "username") String username,
            @t(a = "password") String password,
            @t(a = "action") String action);
}
