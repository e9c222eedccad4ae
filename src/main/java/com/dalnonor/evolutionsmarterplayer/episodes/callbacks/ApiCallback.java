/*
 * Contract for receiving the results of catalogue loads. Five success methods each take the
 * decoded list for one content kind, and five error methods report a message string: one for each
 * of four kinds plus a general onError. An implementer must supply all ten methods, since the
 * interface gives no defaults.
 */
package com.dalnonor.evolutionsmarterplayer.episodes.callbacks;

import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.MovieInfo;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;
import com.dalnonor.evolutionsmarterplayer.models.Series;

import java.util.ArrayList;
import java.util.List;

public interface ApiCallback {
    void onLiveCategories(List<LiveCategory> list);
    void onVodCategories(ArrayList<VodCategory> list);
    void onSeriesItems(ArrayList<Series> list);
    void onLiveStreams(ArrayList<LiveStream> list);
    void onMovieInfo(ArrayList<MovieInfo> list);

    void onLiveError(String error);

    void onVodError(String error);

    void onSeriesError(String error);

    void onError(String error);

    void onMovieError(String error);
}
