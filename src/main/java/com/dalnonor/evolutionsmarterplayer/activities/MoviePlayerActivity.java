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

/**
 * Reads the movie extras, builds the stream address from the stored account and plays it in a
 * VideoView.
 */
public class MoviePlayerActivity extends AppCompatActivity {

    private Context context;
    String title = "";
    String movieName = "";
    String extraInfo = "";

    /**
     * Stays 0 when the launching intent carries no "streamId" extra.
     */
    int streamId = 0;

    String imageUrl = "";
    /**
     * Default used only until onCreate runs. getStringExtra returns null when the
     * "ContainerExtension" extra is absent, and that null replaces this default.
     */
    String containerExtension = "mp4";
    String streamUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_movie_player);
        context = this;

        Intent intent = getIntent();
        streamId = intent.getIntExtra("streamId", 0);
        movieName = intent.getStringExtra("MovieName");
        containerExtension = intent.getStringExtra("ContainerExtension");
        imageUrl = intent.getStringExtra("ImageUrl");
        // Base address only, for example server + "movie/user/pass/"; play() appends the stream id
        // and extension. It assumes the stored server URL already ends with "/".
        streamUrl = AccountPrefs.getServerUrl(context) + "movie/" + AccountPrefs.getUsername(context) + "/" + AccountPrefs.getPassword(context) + "/";
        // Encodes spaces in the whole URL, username and password included, so a space in any of
        // them doesn't break the address.
        streamUrl = AppUtils.encodeSpaces(streamUrl);
        play();
    }
    public void play() {
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(streamUrl + streamId + "." + containerExtension));
        videoView.start();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
