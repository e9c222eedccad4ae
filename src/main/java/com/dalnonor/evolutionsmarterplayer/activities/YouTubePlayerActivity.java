/*
 * Plays one YouTube video whose id comes from the "you_tube_trailer" intent extra, using custom
 * play and pause buttons. onCreate inflates a custom control view onto the player view, then
 * initPlayer configures the player's UI controller and initializes the player. Once the player is
 * ready, onReady stores it, shows the pause button and loads the video from time 0. onClick
 * forwards play and pause to the stored player and swaps which button is visible and focused.
 * State changes update the playing flags, and state 0 closes the activity.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalnonor.evolutionsmarterplayer.R;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class YouTubePlayerActivity extends AppCompatActivity  implements View.OnClickListener {
    YouTubePlayerView playerView;

    AppCompatImageView playButton;

    AppCompatImageView pauseButton;
    RelativeLayout controlsLayout;

    private YouTubePlayer youTubePlayer;
    Context context;
    private boolean isPlaying = false;
    private boolean isPaused = false;
    /**
     * Starts empty and is replaced by the extra, which is null when the intent lacks it. onReady
     * treats null and empty alike and loads nothing.
     */
    private String trailerId = "";
    Handler handler;

    private void initPlayer(){

        context = this;
        handler = new Handler();

        Intent intent = getIntent();
        if (intent != null){
            trailerId = intent.getStringExtra("you_tube_trailer");
        }

        playerView.getPlayerUIController().d(false);

        // Only an exact LARGE size class passes false here; XLARGE and smaller screens pass true.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                ==  Configuration.SCREENLAYOUT_SIZE_LARGE) {
            playerView.getPlayerUIController().b(false);
        } else {
            playerView.getPlayerUIController().b(true);
        }
        playerView.getPlayerUIController().c(false);
        playerView.getPlayerUIController().a(true);

        getLifecycle().addObserver(playerView);

        playerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull final YouTubePlayer player) {

                player.addListener(new AbstractYouTubePlayerListener() {

                    @Override
                    public void onReady() {
                        String videoId = trailerId;
                        // The player is stored before the id check, so the buttons can still reach
                        // it when there is no video. Until onReady runs, onClick's null checks
                        // make taps do nothing.
                        YouTubePlayerActivity.this.youTubePlayer = player;

                        if (videoId == null || videoId.isEmpty()){
                            return;
                        }

                        if (playButton != null && pauseButton != null) {
                            playButton.setVisibility(View.INVISIBLE);
                            pauseButton.setVisibility(View.VISIBLE);
                        }

                        player.loadVideo(videoId, 0);
                        isPlaying = true;
                    }

                    @Override
                    public void onStateChange(int state) {
                         // State 0 closes the activity, and states 1 and 2 only change the flags;
                         // any other value changes nothing.
                         if (state == 0){
                             finish();
                         }
                        if (state == 1){
                            isPlaying = true;
                            isPaused = false;
                        }
                        if (state == 2){
                            isPaused = false;
                            isPlaying = false;
                        }
                    }

                    @Override
                    public void b(int state) {
                        super.b(state);
                    }

                });


            }

        }, true);

        // Clearing pending posts first leaves only one delayed show of the controls. They appear
        // 2000 ms after initPlayer, whether or not the player is ready.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                controlsLayout.setVisibility(View.VISIBLE);
            }
        }, 2000);

    }

    @Override
    public void onClick(View v) {

        // Only the play and pause ids are handled; any other view passed in is ignored.
        switch (v.getId()) {
            case R.id.exo_play:
                if (youTubePlayer != null) {
                    youTubePlayer.play();

                    // The shown button also takes focus, so key navigation lands on the button
                    // that is now visible rather than on the hidden one.
                    playButton.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.VISIBLE);
                    playButton.clearFocus();
                    pauseButton.requestFocus();
                }
                break;

            case R.id.exo_pause:
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                    pauseButton.setVisibility(View.INVISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    pauseButton.clearFocus();
                    playButton.requestFocus();
                }
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_player);
        playerView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(playerView);

        // Inflated with no parent and then added to the player view, so it sits on top of the
        // player. Layout parameters from the inflated root are not applied when no parent is
        // given.
        View view = getLayoutInflater().inflate(R.layout.youtubecustonui, null);
        playerView.addView(view);

        playButton = view.findViewById(R.id.exo_play);
        playButton.setOnClickListener(this);

        pauseButton = view.findViewById(R.id.exo_pause);
        pauseButton.setOnClickListener(this);

        controlsLayout = view.findViewById(R.id.controls);

        // Must come after the lookups above, because initPlayer uses playerView right away and its
        // delayed runnable uses controlsLayout.
        initPlayer();
    }
}
