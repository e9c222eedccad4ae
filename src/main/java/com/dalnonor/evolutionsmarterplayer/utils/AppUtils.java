/*
 * Static helpers shared by the app's screens: loading dialogs, toasts, theme and locale setup,
 * logout and data reset, player launching, and a playlist popup. The playlist flow shares static
 * state. showPlaylistPopup stores the chosen item and builds the dialog, refreshPlaylistList fills
 * its list through PlaylistAdapter, and addToPlaylist later writes the stored item into the picked
 * playlist. addToPlaylist therefore depends on an earlier showPlaylistPopup call. The player
 * launchers pick a target from a player name or the saved preference and pass the stream details
 * as intent extras. Both loading dialogs share one static field, so only the most recently shown
 * one can be dismissed.
 */
package com.dalnonor.evolutionsmarterplayer.utils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.PlaylistAdapter;
import com.dalnonor.evolutionsmarterplayer.activities.ImportActivity;
import com.dalnonor.evolutionsmarterplayer.activities.LoginActivity;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.DataWriter;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.models.SeriesCategory;
import com.dalnonor.evolutionsmarterplayer.activities.SeriesPlayerActivity;
import com.dalnonor.evolutionsmarterplayer.activities.MoviePlayerActivity;
import com.dalnonor.evolutionsmarterplayer.activities.PlayListSubCatActivity;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager2;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EpgCache;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;
import com.dalnonor.evolutionsmarterplayer.utils.cache.ContentCache;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

public class AppUtils {
    /**
     * progressDialog is reassigned by both showSpinner and showLoader, so a second call replaces
     * the reference and leaves the earlier dialog unreachable. playlistDialog and
     * createPlaylistDialog hold the popup and its nested create-playlist dialog so the click
     * listeners and addToPlaylist can reach them.
     */
    private static Dialog progressDialog,playlistDialog,createPlaylistDialog;
    /**
     * streamId holds the stream of the item passed to the last showPlaylistPopup call.
     * addToPlaylist uses it for the duplicate check, for the insert, and for removal during a
     * move.
     */
    private static int streamId , extraId;
    /**
     * Details of the pending item, overwritten on each showPlaylistPopup call and read by
     * addToPlaylist. Empty defaults keep the equalsIgnoreCase check on mediaType from failing
     * before any popup has been shown.
     */
    private static String itemId = "" , mediaType = "" , categoryId = "" , categoryName = "",
            seriesId = "",seriesName = "",imageUrl = "",streamName = "",ratingText = "",
            containerExtension = "",duration = "",releaseYear = "",genre = "",
            director = "",plot = "";
    /**
     * Created lazily by whichever of showPlaylistPopup or addToPlaylist runs first, then shared by
     * both and by refreshPlaylistList.
     */
    private static PlaylistDatabase2 playlistDatabase;
    /**
     * The most recent playlist list read from the database, which backs the adapter set in
     * refreshPlaylistList.
     */
    private static ArrayList<SeriesCategory> playlists;
    /**
     * Points at the recycler view inside the current popup, so a refresh after creating a playlist
     * redraws the list the user is looking at.
     */
    private static RecyclerView playlistRecyclerView;

    /**
     * Parses a whole number and falls back to 0: "12" gives 12, while "abc" or null gives 0,
     * because Integer.parseInt throws NumberFormatException for both.
     */
    public static int parseIntOrZero(String input) {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Does nothing when no dialog has been created yet or the current one is already closed.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    public static int getMaxItems() {
        return 7;
    }
    /**
     * Spinner dialog that the user can cancel with back. ColorDrawable(0) is fully transparent, so
     * only the layout's animation shows, centred on screen.
     */
    public static void showSpinner(Activity activity){
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.spinkitanimation);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
    /**
     * Only spaces are escaped: "my movie.mp4" becomes "my%20movie.mp4". Other characters that URLs
     * reserve pass through unchanged.
     */
    public static String encodeSpaces(String encode){
        return encode.replaceAll(" ","%20");
    }
    /**
     * Maps the saved theme name to a style. Any other value keeps the activity's current theme.
     * setTheme affects views inflated afterwards, so this belongs before setContentView.
     */
    public static void applyTheme(Activity activity){
        switch (AppPreferences.getAppTheme(activity)){
            case "blue":
                activity.setTheme(R.style.AppTheme_Blue);
                break;
            case "red":
                activity.setTheme(R.style.AppTheme_Red);
                break;
            case "purple":
                activity.setTheme(R.style.AppTheme_Purple);
                break;
            case "orange":
                activity.setTheme(R.style.AppTheme_Orange);
                break;
            case "black":
                activity.setTheme(R.style.AppTheme_Black);
                break;
            default:
                break;
        }
    }
    /**
     * Marks the user as logged out and nulls the in-memory caches so the next session reloads
     * them. NEW_TASK lets this start from a non-activity context, and CLEAR_TOP drops activities
     * above an existing login screen.
     */
    public static void logout(Context context){
        Intent intent = new Intent(context , LoginActivity.class);
        AppConstants.currentSection = 5;
        AppPreferences.setLoggedIn("no" , context);
        CacheManager2.getInstance().setMovieCategories(null);
        MovieCache.getInstance().update(null);
        EpgCache.getInstance().setSeriesCategories(null);
        ContentCache.getInstance().setFeaturedItems(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    /**
     * Decodes standard Base64 into UTF-8 text. For example, "SGk=" decodes to "Hi". Below KitKat
     * the result is an empty string.
     */
    public static String decodeBase64(String encodedString){
        byte[] data = Base64.decode(encodedString, Base64.DEFAULT);
        String decodedString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decodedString= new String(data, StandardCharsets.UTF_8);
        }
        else
            decodedString="";
        return decodedString;
    }
    /**
     * Relaunches the same activity class without the original intent's extras. This is how a
     * changed theme or language takes effect.
     */
    public static void restartActivity(Activity activity) {
        Intent mIntent = new Intent(activity, activity.getClass());
        activity.finish();
        activity.startActivity(mIntent);
    }

    /**
     * Applies the saved language to both this context's resources and the application's resources,
     * so strings loaded from either follow it. Locale.setDefault also changes the JVM-wide default
     * used for formatting.
     */
    public static void applyLocale(Context context) {
        String language = AppPreferences.getLanguage(context);
        if (context != null) {
            Resources resources = context.getResources();
            Resources appResources = context.getApplicationContext().getResources();
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            appResources.updateConfiguration(configuration, resources.getDisplayMetrics());
            Configuration currentConfiguration = resources.getConfiguration();
            currentConfiguration.setLocale(locale);
            context.getApplicationContext().createConfigurationContext(currentConfiguration);
            context.createConfigurationContext(currentConfiguration);
        }
    }
    /**
     * Clears stored data for the chosen section and hands off to ImportActivity with the same
     * action so it reloads that section. REFRESH_MOVIES clears movie data and status flags.
     * REFRESH_SERIES clears series data and flags. Any other action resets everything. With no
     * network, nothing is cleared and only a toast is shown. Any exception ends the method without
     * a message.
     */
    public static void logoutAndImport(final Activity activity, final String action) {
        try {
            if (isNetworkAvailable(activity)) {
                if (action.equalsIgnoreCase(AppConstants.REFRESH_MOVIES)) {
                    MovieRepository movieRepository = new MovieRepository(activity);
                    movieRepository.clear();
                    // Resetting the status flags to "0" together with clearing the stored rows
                    // marks the section as not yet loaded for the import that follows.
                    AppPreferences.setVodCategoriesStatus("0", activity);
                    AppPreferences.setVodStreamsStatus("0", activity);
                    CacheManager2.getInstance().setMovieCategories(null);
                } else if(action.equalsIgnoreCase(AppConstants.REFRESH_SERIES)) {
                    CacheCleaner cacheCleaner = new CacheCleaner(activity);
                    AppPreferences.setSeriesCategoriesStatus("0", activity);
                    AppPreferences.setSeriesStatus("0", activity);
                    cacheCleaner.clear();
                    EpgCache.getInstance().setSeriesCategories(null);
                } else {
                    MovieRepository movieRepository = new MovieRepository(activity);
                    CacheCleaner cacheCleaner = new CacheCleaner(activity);
                    movieRepository.clear();
                    AppPreferences.setVodCategoriesStatus("0", activity);
                    AppPreferences.setVodStreamsStatus("0", activity);
                    AppPreferences.setSeriesCategoriesStatus("0", activity);
                    AppPreferences.setSeriesStatus("0", activity);
                    // The details status is reset only in the full reset, and only after
                    // DataWriter has cleared its data.
                    new DataWriter(activity).clear();
                    AppPreferences.setDetailsStatus("0", activity);
                    cacheCleaner.clear();
                    CacheManager2.getInstance().setMovieCategories(null);
                    MovieCache.getInstance().update(null);
                    EpgCache.getInstance().setSeriesCategories(null);
                    ContentCache.getInstance().setFeaturedItems(null);
                }
                // The action is carried on the intent so ImportActivity knows which section to
                // fetch. Finishing this activity keeps it from staying under the import screen.
                Intent intent = new Intent(activity, ImportActivity.class);
                intent.setAction(action);
                activity.startActivity(intent);
                activity.finish();
            } else {
                showToast(activity,"Network error occurred! Please check your internet connection");
            }
        } catch (Exception e) {
        }
    }
    /**
     * Same as showSpinner but with a different layout, and it cannot be cancelled with back, so it
     * stays until dismissLoader or dismissProgress closes it.
     */
    public static void showLoader(Activity activity){
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.smiple_progressbar);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    public static void dismissLoader(){
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
    /**
     * Launches only for "vlc" or "mx", ignoring case. Any other player name returns without
     * starting anything. The stream id goes in as an int, so the receiver must read
     * OPENED_STREAM_ID as an int.
     */
    public static void openLivePlayer(Context context, int streamId, String containerExtension, String player, String playListType) {
        Intent intent;
        if (player.equalsIgnoreCase("vlc")) {
            intent = new Intent(context, VLCPlayerClass.class);
        } else if (!player.equalsIgnoreCase("mx")) {
            return;
        } else {
            intent = new Intent(context, MxPlayerClass.class);
        }
        intent.putExtra("OPENED_STREAM_ID", streamId);
        intent.putExtra("container_extention", containerExtension);
        intent.putExtra("type", playListType);
        context.startActivity(intent);
    }
    /**
     * Same routing as openLivePlayer, but the stream id is put as a String. A receiver reading
     * OPENED_STREAM_ID must use the String getter for launches from here.
     */
    public static void openExternalPlayer(Context context, String streamId, String containerExtension, String player, String playListType) {
        Intent intent;
        if (player.equalsIgnoreCase("vlc")) {
            intent = new Intent(context, VLCPlayerClass.class);
        } else if (!player.equalsIgnoreCase("mx")) {
            return;
        } else {
            intent = new Intent(context, MxPlayerClass.class);
        }
        intent.putExtra("OPENED_STREAM_ID", streamId);
        intent.putExtra("container_extention", containerExtension);
        intent.putExtra("type", playListType);
        context.startActivity(intent);
    }
    /**
     * Routes by the saved player preference, compared without case. vlc and mx get the shared
     * external extras. Any other value opens MoviePlayerActivity with its own keys and the given
     * action, and playListType is not passed in that case.
     */
    public static void openVodPlayer(Context context, int streamId, String containerExtension, String catid, String imageUrl, String movieName, String action, String playListType) {
        Intent intent;
        if (AppPreferences.getSelectedPlayer(context).equalsIgnoreCase("vlc")) {
            intent = new Intent(context, VLCPlayerClass.class);
        } else if (AppPreferences.getSelectedPlayer(context).equalsIgnoreCase("mX")) {
            intent = new Intent(context, MxPlayerClass.class);
        } else {
            Intent intent2 = new Intent(context, MoviePlayerActivity.class);
            intent2.setAction(action);
            intent2.putExtra("streamId", streamId);
            intent2.putExtra("MovieName", movieName);
            intent2.putExtra("ContainerExtension", containerExtension);
            intent2.putExtra("catid", catid);
            intent2.putExtra("ImageUrl", imageUrl);
            context.startActivity(intent2);
            return;
        }
        intent.putExtra("OPENED_STREAM_ID", streamId);
        intent.putExtra("container_extention", containerExtension);
        intent.putExtra("type", playListType);
        context.startActivity(intent);
    }
    /**
     * Mirrors openVodPlayer for episodes. The built-in SeriesPlayerActivity receives the id under
     * "episode_id" together with the name and extension, while the external players get the shared
     * OPENED_STREAM_ID extras.
     */
    public static void openSeriesPlayer(Context context, String streamId, String containerExtension, String name, String action, String playListType) {
        Intent intent;
        if (AppPreferences.getSelectedPlayer(context).equalsIgnoreCase("vlc")) {
            intent = new Intent(context, VLCPlayerClass.class);
        } else if (AppPreferences.getSelectedPlayer(context).equalsIgnoreCase("mx")) {
            intent = new Intent(context, MxPlayerClass.class);
        } else {
            Intent intent2 = new Intent(context, SeriesPlayerActivity.class);
            intent2.setAction(action);
            intent2.putExtra("episode_id", streamId);
            intent2.putExtra("name", name);
            intent2.putExtra("container_extension", containerExtension);
            context.startActivity(intent2);
            return;
        }
        intent.putExtra("OPENED_STREAM_ID", streamId);
        intent.putExtra("container_extention", containerExtension);
        intent.putExtra("type", playListType);
        context.startActivity(intent);
    }
    /**
     * This saves the item into the static fields so that PlaylistAdapter's later call to
     * addToPlaylist knows what to add. mCast is stored in director. The playlist database is
     * created once and reused across calls. Each popup starts as a plain add; a caller that moves
     * the item raises AppConstants.moveToPlaylist after this call.
     */
    public static void showPlaylistPopup(final Context context , int mStreamId, final String mItemId, final String mMediaType, final String mCategoryId, final String mCategoryName, final String mSeriesName, final String mImageUrl, final String mRatingText, final String mContainerExtension, final String mDuration, final String mReleaseYear, final String mGenre, final String mCast, final String mPlot) {
        AppConstants.moveToPlaylist = false;
        streamId = mStreamId;
        itemId = mItemId;
        mediaType = mMediaType;
        categoryId = mCategoryId;
        categoryName = mCategoryName;
        seriesName = mSeriesName;
        ratingText = mRatingText;
        containerExtension = mContainerExtension;
        imageUrl = mImageUrl;
        duration = mDuration;
        releaseYear = mReleaseYear;
        genre = mGenre;
        director = mCast;
        plot = mPlot;
        if(playlistDatabase == null){
            playlistDatabase = new PlaylistDatabase2(context);
        }
        // A new dialog is built on every call, and playlistRecyclerView is repointed at it, so
        // refreshes always target the popup now on screen.
        playlistDialog = new Dialog(context, R.style.AlertDialogCustom);
        playlistDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        playlistDialog.setCancelable(true);
        playlistDialog.setContentView(R.layout.playlist_popup);
        playlistRecyclerView = playlistDialog.findViewById(R.id.playlist_recyclerView);
        TextView tv_new_playlist = playlistDialog.findViewById(R.id.tv_new_playlist);
        // Opening "new playlist" only hides the list dialog instead of dismissing it. That lets a
        // successful create show the same list dialog again.
        tv_new_playlist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playlistDialog.hide();
                createPlaylistDialog = new Dialog(context);
                createPlaylistDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                createPlaylistDialog.setCancelable(true);
                createPlaylistDialog.setContentView(R.layout.create_new_playlist_alertbox);
                Button button_create = createPlaylistDialog.findViewById(R.id.btn_create);
                Button button_cancel = createPlaylistDialog.findViewById(R.id.btn_cancel);
                button_cancel.setOnFocusChangeListener(new FocusAnimListener(button_cancel,button_cancel, context));
                button_create.setOnFocusChangeListener(new FocusAnimListener(button_create, button_create,context));
                final EditText et_create_playlist = createPlaylistDialog.findViewById(R.id.et_create_playlist);
                button_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        createPlaylistDialog.dismiss();
                    }
                });
                button_create.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The name is trimmed before checks. A blank name gets a field error, and
                        // an existing name gets a toast. Otherwise createPlaylist returns the new
                        // row id, where a value above 0 means success.
                        String playlistName = et_create_playlist.getText().toString().trim();
                        if (playlistName.isEmpty()) {
                            et_create_playlist.setError("Please enter the new playlist name");
                        } else if (playlistDatabase.playlistExists(playlistName)) {
                            showToast(context, "Already exist,please try different name");
                        } else {
                            Long insertedRow = playlistDatabase.createPlaylist(playlistName);
                            if (insertedRow > 0) {
                                showToast(context, "Playlist Successfully Created");
                                createPlaylistDialog.dismiss();
                                // After a create, the hidden list dialog is shown again and
                                // rebuilt so the new playlist appears and can be picked at once.
                                if (playlistDialog != null) playlistDialog.show();
                                refreshPlaylistList(context);
                                return;
                            }
                            showToast(context, "Error : On creating playlist,please try again");
                        }
                    }
                });
                try {
                    createPlaylistDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                } catch (Exception e) {
                }
                createPlaylistDialog.show();
            }
        });
        // The list is filled before showing. The transparent background is then set, and a failure
        // there is ignored so the popup stays open.
        refreshPlaylistList(context);
        playlistDialog.show();
        try {
            playlistDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
        }
    }
    /**
     * Rebuilds the adapter from the database each time and passes playlistDialog so
     * PlaylistAdapter can close it. When no playlists exist, no adapter is set and the list stays
     * empty. playlistDatabase must already exist, which both callers in this class ensure.
     */
    private static void refreshPlaylistList(final Context context) {
        if (playlistRecyclerView != null) {
            playlistRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            playlists = playlistDatabase.getPlaylists();
            if (playlists != null && playlists.size() > 0) {
                PlaylistAdapter adapter = new PlaylistAdapter(context, playlists , playlistDialog);
                playlistRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }
    public static void showToast(Context context, String toastMsg) {
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the item stored by the last showPlaylistPopup into the named playlist. A stream
     * already in that playlist is refused with a toast. Movies use the shorter movie insert, and
     * every other media type stores the full detail set. A row id above 0 counts as success.
     */
    public static void addToPlaylist(Context context , String playlistName , String playlistType  , Dialog createPlaylistDialog){
        if(playlistDatabase == null) {
            playlistDatabase = new PlaylistDatabase2(context);
        }
        long InsertedRow;
        if(playlistDatabase.isInPlaylist(playlistName ,streamId)) {
            showToast(context , "Already added in this playlist");
            return;
        }
        InsertedRow = -1;
        if (mediaType.equalsIgnoreCase("movie")) {
            InsertedRow = playlistDatabase.addMovieToPlaylist(itemId, mediaType, streamId, categoryId, categoryName, playlistName, playlistType);
        } else {
            InsertedRow = playlistDatabase.addItemToPlaylist(playlistName, playlistType, streamId, itemId, categoryId, seriesName, ratingText, containerExtension, imageUrl, genre, duration, director, plot , mediaType);
        }
        if(InsertedRow > 0) {
            // The parameter shadows the static createPlaylistDialog. It is dismissed only when no
            // list dialog exists.
            if (playlistDialog != null) playlistDialog.dismiss();
            else if(createPlaylistDialog != null) createPlaylistDialog.dismiss();
            showToast(context, "Added to " + playlistName + " Playlist");
            // A move leaves the playlist it came from, and that screen shows the change
            if (AppConstants.moveToPlaylist) {
                AppConstants.moveToPlaylist = false;
                // Removal from the source playlist happens only after the insert succeeded, so a
                // failed add never loses the item.
                playlistDatabase.removeItem(streamId, AppConstants.moveFromPlaylistId);
                if (context instanceof PlayListSubCatActivity) ((PlayListSubCatActivity) context).loadData();
            }
        }
        else
            showToast(context , "Error on Adding to Playlist");
    }
    /**
     * Focus listener for the create and cancel buttons. Here view and label are the same button,
     * so the background and text colour change on the button being focused.
     */
    private static class FocusAnimListener implements View.OnFocusChangeListener {
        private final View view;
        TextView label;
        Context context;

        public FocusAnimListener(View view, TextView label, Context context) {
            this.view = view;
            this.label = label;
            this.context=context;
        }

        private void animateScaleX(float scale){
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale);
            scaleX.setDuration(150);
            scaleX.start();
        }

        private void animateScaleY(float scale){
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale);
            scaleY.setDuration(150);
            scaleY.start();
        }

        private void animateAlpha(boolean focus){
            if (focus){
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", focus ? 0.6f : 0.5f);
                alpha.setDuration(150);
                alpha.start();
            }
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean focus) {
            // Every branch animates the scale back to 1 over 150 ms. Focus changes therefore
            // restore normal size rather than enlarge the button.
            float scaleSize = 1f;

            // On focus the button gets button1_drawable with white text. On losing focus it gets
            // button2_drawable with the theme's accent colour, so the look follows the active
            // theme.
            if(focus){
                scaleSize = 1f;
                animateScaleX(scaleSize);
                Log.e("id is",""+view.getTag());
                if(label==null){
                    return;
                }
                label.setBackgroundResource(R.drawable.button1_drawable);
                label.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
            else{
                scaleSize = 1f;
                animateScaleX(scaleSize);
                animateScaleY(scaleSize);
                animateAlpha(focus);
                if(label==null){
                    return;
                }
                label.setBackgroundResource(R.drawable.button2_drawable);
                // The theme attribute is resolved to the colour it names.
                TypedValue accent = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.colorAccentBackground, accent, true);
                label.setTextColor(accent.data);
            }
        }
    }
    /**
     * Reports true when the system has any active network. That says a connection exists, not that
     * a server can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            assert connectivityManager != null;
            return connectivityManager.getActiveNetworkInfo() != null;
        } catch (Exception e) {
            // A failed check is treated as connected.
            return true;
        }
    }
    /**
     * Fits as many 180 dp columns as the screen width allows, rounding down. For example, 1080 px
     * at density 2.0 is 540 dp, and 540 / 180 gives 3. A screen narrower than 180 dp gives 0.
     */
    public static int calculateColumnCount(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        int desiredPhotoWidthDp = 180;
        return (int) (screenWidthDp / desiredPhotoWidthDp);
    }
    /**
     * Like parseIntOrZero but returns -1 on bad or null input, so callers can tell a parse failure
     * apart from a real 0.
     */
    public static int parseIntOrMinusOne(String input) {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
