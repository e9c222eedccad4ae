/*
 * Plays one series episode in a VideoView. onCreate reads the episode details from the launching
 * Intent. buildStreamUrl then assembles the account's series base URL from stored preferences and
 * calls play, which appends the episode id and the container extension. Of the extras read, only
 * the episode id and the extension reach the URL.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AccountPrefs;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

public class SeriesPlayerActivity extends AppCompatActivity {
    Context context;
    String streamUrl="";
    String episodeId="";
    String name="";
    String episodeName="";
    String plot="";
    String episodeImage="";
    String duration="";
    String containerExtension="";
    String rating="";
    String releaseDate="";
    /**
     * Run once the stream URL is ready: plays base + episode id + "." + extension in the VideoView.
     */
    public void play()
    {
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(streamUrl + episodeId + "." + containerExtension));
        videoView.start();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * The prefix is the server URL + "series/" + username + "/" + password + "/", with spaces
     * encoded afterwards. For episode id 42 and extension mkv, play then requests
     * <server>series/<user>/<pass>/42.mkv. This replaces the value onCreate computed, so the
     * result depends only on the current preferences.
     */
    public void buildStreamUrl() {
        streamUrl = AccountPrefs.getServerUrl(context)+"series/" +
                AccountPrefs.getUsername(context) + "/" +
                AccountPrefs.getPassword(context) + "/" ;
        streamUrl = AppUtils.encodeSpaces(streamUrl);
        play();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_player);
        context = SeriesPlayerActivity.this;
        streamUrl = AccountPrefs.getServerUrl(context)+"series/" +
                AccountPrefs.getUsername(context) + "/" +
                AccountPrefs.getPassword(context) + "/" ;
        streamUrl = AppUtils.encodeSpaces(streamUrl);
        // getStringExtra returns null for an absent key; a null id or extension is concatenated
        // into the URL as the text null.
        Intent intent = getIntent();
        episodeId = intent.getStringExtra("episode_id");
        name = intent.getStringExtra("name");
        episodeName = intent.getStringExtra("episode_name");
        plot = intent.getStringExtra("plot");
        episodeImage = intent.getStringExtra("episode_image");
        duration = intent.getStringExtra("duration");
        containerExtension = intent.getStringExtra("container_extension");
        rating = intent.getStringExtra("rating");
        releaseDate = intent.getStringExtra("release_date");

        // Must come after the extras are read, because play uses episodeId and containerExtension
        // at once.
        buildStreamUrl();
    }
}
