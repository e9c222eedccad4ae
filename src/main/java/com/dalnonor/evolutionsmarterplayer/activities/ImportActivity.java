/*
 * Runs a resumable import of movie and series data one request at a time, then opens the
 * dashboard. Progress lives in five AppPreferences flags, where "0" means pending and "1" means
 * done. onCreate starts the first pending step through VodSeriesLoader. Each ApiCallback method
 * saves what it got through MovieRepository, CacheCleaner or DataWriter, sets or resets its flag
 * and starts the next pending step. The last phase walks the stored streams with currentIndex, one
 * detail request per stream, and every finished path ends in finishImport.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.episodes.callbacks.ApiCallback;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.MovieInfo;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.DataWriter;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.VodSeriesLoader;

import java.util.ArrayList;
import java.util.List;

public class ImportActivity extends AppCompatActivity implements ApiCallback {
    private Context context;

    /**
     * These are created in onCreate. The callbacks null-check them, and some re-create them before
     * reading back the stored streams and series.
     */
    private MovieRepository streamStore = null;
    private CacheCleaner seriesStore = null;
    private VodSeriesLoader downloadHelper = null;

    /**
     * Filled from storage when the series step ends while details are still pending. processNext
     * walks pendingStreams and turns pendingSeries into info records at the end.
     */
    ArrayList<LiveStream> pendingStreams = new ArrayList<>();
    ArrayList<Series> pendingSeries = new ArrayList<>();

    /**
     * Index of the stream whose details are being requested. Each detail callback advances it by
     * one before calling processNext, whether it succeeded or failed.
     */
    int currentIndex = 0;

    int doneCount = 0;
    /**
     * The intent's action, which may be null. It picks the status text and the closing toast.
     */
    String action = "";
    TextView importingText;
    /**
     * Raised only when onCreate starts a download. An import whose steps were all already done
     * therefore ends without the update toast.
     */
    int updateCount = 0;


    /**
     * Always opens NewDashboardActivity and finishes this activity. The toast depends on action:
     * each refresh action gets its own message, ACTION_IMPORT gets none, and any other action, or
     * none, gets the update message only when updateCount is nonzero.
     */
    public void finishImport() {

        if (action != null && action.equalsIgnoreCase(AppConstants.REFRESH_MOVIES)) {
            AppUtils.showToast(context, "Refreshed movies successfully");
        } else if (action != null && action.equalsIgnoreCase(AppConstants.REFRESH_SERIES)) {
            AppUtils.showToast(context, "Refreshed series successfully");
        } else if (action == null || !action.equalsIgnoreCase(AppConstants.ACTION_IMPORT)) {
            if (updateCount != 0) {
                AppUtils.showToast(context, "Movies and Series updated successfully");
            }
        }
        startActivity(new Intent(ImportActivity.this, NewDashboardActivity.class));
        finish();
    }


    /**
     * Marks the vod category step pending again so a later onCreate starts from it. Then it moves
     * on to vod streams if that step is pending, otherwise to series categories.
     */
    @Override
    public void onError(String message) {
        AppUtils.showToast(context, message);
        AppPreferences.setVodCategoriesStatus("0", context);
        String vodStreamFinished = AppPreferences.getVodStreamsStatus(context);
        if (vodStreamFinished.equalsIgnoreCase("0") && downloadHelper != null) {
            downloadHelper.loadVodStreams();
        } else {
            if (downloadHelper != null) {
                downloadHelper.loadSeriesCategories();
            }
        }
    }

    /**
     * Saves the streams, marks that step done, then loads series categories if pending, otherwise
     * series if pending. The early returns leave finishImport for when nothing is left. If
     * streamStore is null, nothing happens and the chain stops.
     */
    @Override
    public void onLiveStreams(ArrayList<LiveStream> response) {
        if (streamStore != null) {
            streamStore.saveStreams(response);
            AppPreferences.setVodStreamsStatus("1", context);
            String seriesCategoriesFinished = AppPreferences.getSeriesCategoriesStatus(context);
            // If downloadHelper is null, both branches fall through to finishImport instead of
            // stalling.
            if (seriesCategoriesFinished.equalsIgnoreCase("0")) {
                if (downloadHelper != null) {
                    downloadHelper.loadSeriesCategories();
                    return;
                }
            } else {
                String seriesFinished = AppPreferences.getSeriesStatus(context);
                if (seriesFinished.equalsIgnoreCase("0") && downloadHelper != null) {
                    downloadHelper.checkSeries();
                    return;
                }
            }
            finishImport();
        }

    }

    /**
     * Unlike onLiveStreams, this continues the chain even when streamStore is null, only without
     * saving or setting the flag.
     */
    @Override
    public void onLiveCategories(List<LiveCategory> liveCategories) {
        if (streamStore != null) {
            streamStore.saveCategories(liveCategories);
            AppPreferences.setVodCategoriesStatus("1", context);

        }
        String vodStreamFinished = AppPreferences.getVodStreamsStatus(context);
        if (vodStreamFinished.equalsIgnoreCase("0")) {
            if (downloadHelper != null) {
                downloadHelper.loadVodStreams();
            }
        } else {
            if (downloadHelper != null) {
                downloadHelper.loadSeriesCategories();
            }
        }
    }

    /**
     * Drives the detail phase one stream at a time. Each call either requests details for the
     * stream at currentIndex and waits for a callback to call back in, or, once the index passes
     * the end, stores series info and finishes. Example: with 3 streams, indexes 0, 1 and 2 are
     * requested, and the fourth call, with currentIndex 3, takes the closing branch.
     */
    public void processNext() {
        try {
            // With no stored streams the import ends without setting the details flag or saving
            // series info, so this phase runs again the next time it is reached.
            if (pendingStreams == null || pendingStreams.size() <= 0) {
                finishImport();
                return;
            } else if (currentIndex >= pendingStreams.size()) {
                // The details flag is set before the series info is written, so an exception
                // during the write still leaves the phase marked done.
                AppPreferences.setDetailsStatus("1", context);
                if (pendingSeries != null && pendingSeries.size() > 0) {
                    ArrayList<SeriesInfo> pendingSeriesInfo = new ArrayList<>();
                    for (int i = 0; i < pendingSeries.size(); i++) {
                        // Series without a backdrop path are skipped, matching onMovieInfo, which
                        // saves only entries that have one.
                        if (pendingSeries.get(i).getBackdropPath() == null || pendingSeries.get(i).getBackdropPath().isEmpty()) {
                            continue;
                        }
                        SeriesInfo seriesInfo = new SeriesInfo();
                        seriesInfo.setYoutubeTrailer(pendingSeries.get(i).getYoutubeTrailer());
                        seriesInfo.setBackdropPath(pendingSeries.get(i).getBackdropPath());
                        seriesInfo.setRating(pendingSeries.get(i).getRating());
                        seriesInfo.setReleaseDate(pendingSeries.get(i).getReleaseDate());
                        seriesInfo.setGenre(pendingSeries.get(i).getGenre());
                        seriesInfo.setDirector(pendingSeries.get(i).getDirector());
                        seriesInfo.setCast(pendingSeries.get(i).getCast());
                        seriesInfo.setPlot(pendingSeries.get(i).getPlot());
                        seriesInfo.setStreamType(AppConstants.STREAM_TYPE_SERIES);
                        // The series id is an int already, so Integer.valueOf only boxes it.
                        seriesInfo.setMovieSeriesId(Integer.valueOf(pendingSeries.get(i).getSeriesId()));
                        seriesInfo.setName(pendingSeries.get(i).getName());
                        seriesInfo.setMovieSeriesImage(pendingSeries.get(i).getCover());
                        pendingSeriesInfo.add(seriesInfo);
                    }
                    if (context != null) {
                        DataWriter dataWriter = new DataWriter(context);
                        if (pendingSeriesInfo != null && pendingSeriesInfo.size() > 0) {
                            dataWriter.saveInfo(pendingSeriesInfo);
                        }
                    }
                }
                finishImport();
            } else {
                int streamId = pendingStreams.get(currentIndex).getStreamId();
                // A new loader is built for each stream with this activity as its callback. The
                // iteration therefore continues through onMovieInfo or onLiveError, not through a
                // Java loop.
                new VodSeriesLoader(context, this).loadMovieDetails(streamId);
            }
        } catch (Exception ex) {
            finishImport();
        }
    }

    /**
     * Marks vod streams pending, then picks the next step the same way onLiveStreams does.
     */
    @Override
    public void onVodError(String message) {
        AppPreferences.setVodStreamsStatus("0", context);
        Toast.makeText(this, "Get all Movies data Failed", Toast.LENGTH_SHORT).show();
        String seriesCategoriesFinished = AppPreferences.getSeriesCategoriesStatus(context);
        if (seriesCategoriesFinished.equalsIgnoreCase("0")) {
            if (downloadHelper != null) {
                downloadHelper.loadSeriesCategories();
                return;
            }
        } else {
            String seriesFinished = AppPreferences.getSeriesStatus(context);
            if (seriesFinished.equalsIgnoreCase("0") && downloadHelper != null) {
                downloadHelper.checkSeries();
                return;
            }
        }
        finishImport();
    }

    /**
     * Saves through seriesStore and marks series categories done. It then loads series if that
     * step is pending, otherwise finishes.
     */
    @Override
    public void onVodCategories(ArrayList<VodCategory> vodCategories) {
        if (seriesStore != null) {
            seriesStore.saveCategories(vodCategories);
            AppPreferences.setSeriesCategoriesStatus("1", context);

        }
        String seriesFinished = AppPreferences.getSeriesStatus(context);
        if (seriesFinished.equalsIgnoreCase("0") && downloadHelper != null) {
            downloadHelper.loadSeries();
        } else {
            finishImport();
        }
    }

    /**
     * Marks series categories pending and loads series if that step is pending. If downloadHelper
     * is null, it neither loads nor finishes.
     */
    @Override
    public void onSeriesError(String message) {
        AppUtils.showToast(context, message);
        AppPreferences.setSeriesCategoriesStatus("0", context);
        String seriesFinished = AppPreferences.getSeriesStatus(context);
        if (seriesFinished.equalsIgnoreCase("0")) {
            if (downloadHelper != null) downloadHelper.loadSeries();
        } else {
            finishImport();
        }
    }

    /**
     * The row id from saveSeries sets the series flag: a positive id sets "1", and null or a
     * non-positive id sets "0" so that step repeats next time. In both cases, pending details
     * cause the stored series and streams to be read back and processNext to start. If seriesStore
     * is null, nothing happens.
     */
    @Override
    public void onSeriesItems(ArrayList<Series> response) {
        if (seriesStore != null) {
            Long rowId = seriesStore.saveSeries(response);
            if (rowId != null && rowId > 0) {
                AppPreferences.setSeriesStatus("1", context);
                String detailsFinished = AppPreferences.getDetailsStatus(context);
                if (detailsFinished.equalsIgnoreCase("0")) {
                    if (seriesStore == null) seriesStore = new CacheCleaner(context);

                    pendingSeries = seriesStore.getSeries();
                    if (streamStore == null) {
                        streamStore = new MovieRepository(context);
                    }
                    pendingStreams = streamStore.getStreams();
                    processNext();
                } else {
                    finishImport();
                }
            } else {
                AppPreferences.setSeriesStatus("0", context);
                String detailsFinished = AppPreferences.getDetailsStatus(context);
                if (detailsFinished.equalsIgnoreCase("0")) {
                    if (seriesStore == null) seriesStore = new CacheCleaner(context);

                    pendingSeries = seriesStore.getSeries();
                    if (streamStore == null) {
                        streamStore = new MovieRepository(context);
                    }
                    pendingStreams = streamStore.getStreams();
                    processNext();
                } else {
                    finishImport();
                }

            }
        }
    }

    /**
     * Marks the series step pending, then acts like onSeriesItems: it starts the detail loop if
     * that phase is pending, otherwise finishes.
     */
    @Override
    public void onMovieError(String message) {

        AppUtils.showToast(context, message);
        AppPreferences.setSeriesStatus("0", context);

        String detailsFinished = AppPreferences.getDetailsStatus(context);
        if (detailsFinished.equalsIgnoreCase("0")) {
            if (streamStore == null) {
                streamStore = new MovieRepository(context);
            }
            if (seriesStore == null) {
                seriesStore = new CacheCleaner(context);
            }
            pendingStreams = streamStore.getStreams();

            pendingSeries = seriesStore.getSeries();
            processNext();
        } else {
            finishImport();
        }
    }

    /**
     * Combines the current stream's id, icon and name with the first response entry into one movie
     * record, and saves it only when that entry has a backdrop path. Every path advances
     * currentIndex and calls processNext, including an empty response and an exception, so one bad
     * item never stops the loop.
     */
    @Override
    public void onMovieInfo(ArrayList<MovieInfo> response) {
        DataWriter dataWriter = new DataWriter(context);
        try {

            ArrayList<SeriesInfo> pendingSeriesInfo = new ArrayList<>();
            if (response != null && response.size() > 0) {

                SeriesInfo seriesInfo = new SeriesInfo();
                seriesInfo.setContainerExtension(pendingStreams.get(currentIndex).getName());
                seriesInfo.setMovieSeriesId(pendingStreams.get(currentIndex).getStreamId());
                seriesInfo.setMovieSeriesImage(pendingStreams.get(currentIndex).getStreamIcon());
                seriesInfo.setContainerExtension(pendingStreams.get(currentIndex).getContainerExtension());
                seriesInfo.setName(pendingStreams.get(currentIndex).getName());
                seriesInfo.setStreamType(AppConstants.STREAM_TYPE_MOVIE);
                seriesInfo.setPlot(response.get(0).getPlot());
                seriesInfo.setCast(response.get(0).getCast());
                seriesInfo.setDirector(response.get(0).getDirector());
                seriesInfo.setGenre(response.get(0).getGenre());
                seriesInfo.setReleaseDate(response.get(0).getReleaseDate());
                seriesInfo.setRating(response.get(0).getRating());
                seriesInfo.setBackdropPath(response.get(0).getBackdropPath());
                pendingSeriesInfo.add(seriesInfo);
                if (dataWriter != null) {
                    if (pendingSeriesInfo != null && pendingSeriesInfo.size() > 0 && response.get(0).getBackdropPath() != null && !response.get(0).getBackdropPath().isEmpty()) {
                        dataWriter.saveInfo(pendingSeriesInfo);
                    }
                }
                currentIndex++;
                processNext();
            } else {
                currentIndex++;
                processNext();
            }

        } catch (Exception ex) {
            currentIndex++;
            processNext();
        }
    }

    /**
     * A failed detail request skips its stream the same way.
     */
    @Override
    public void onLiveError(String message) {
        currentIndex++;
        processNext();
    }

    /**
     * Orientation is requested before super.onCreate. Only the LARGE size class gets landscape;
     * every other class, extra large included, gets portrait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        int layout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (layout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_import);
        importingText = findViewById(R.id.tv_importing_streams);
        streamStore = new MovieRepository(this);
        seriesStore = new CacheCleaner(this);
        // context is set before the loader is built, because the loader and every callback use
        // this field.
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            action = intent.getAction();
        }

        if (action != null && action.equalsIgnoreCase(AppConstants.REFRESH_MOVIES)) {
            importingText.setText(getResources().getString(R.string.downloads_only_movies));
        } else if (action != null && action.equalsIgnoreCase(AppConstants.REFRESH_SERIES)) {
            importingText.setText(getResources().getString(R.string.downloads_only_series));
        } else {
            importingText.setText(getResources().getString(R.string.downloads_movies));
        }

        downloadHelper = new VodSeriesLoader(context, this);
        // Resume with the first import step whose status is still "0"
        String vodCategoriesFinished = AppPreferences.getVodCategoriesStatus(context);
        if (vodCategoriesFinished.equalsIgnoreCase("0")) {
            downloadHelper.loadVodCategories();
        } else {
            String vodStreamFinished = AppPreferences.getVodStreamsStatus(context);
            if (vodStreamFinished.equalsIgnoreCase("0")) {
                downloadHelper.loadVodStreams();
            } else {
                String seriesCategoriesFinished = AppPreferences.getSeriesCategoriesStatus(context);
                if (seriesCategoriesFinished.equalsIgnoreCase("0")) {
                    downloadHelper.loadSeriesCategories();
                } else {
                    String seriesFinished = AppPreferences.getSeriesStatus(context);
                    if (seriesFinished.equalsIgnoreCase("0")) {
                        downloadHelper.loadSeries();
                    } else {
                        // If all four steps are already done, the activity finishes at once and
                        // returns before updateCount is raised, so no update toast appears.
                        finishImport();
                        return;
                    }
                }

            }
        }
        updateCount++;
    }

    /**
     * Reapplies the app locale on pause whenever the stored language is anything other than "en".
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!AppPreferences.getLanguage(ImportActivity.this).equalsIgnoreCase("en")){
            AppUtils.applyLocale(ImportActivity.this);
        }
    }
}
