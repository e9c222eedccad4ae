// Stand-in for the YouTube player library's player (com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer),
// which is not served; member names are those the app's caller uses. Nothing is fetched: the player of
// YouTubePlayerView keeps the video id it is given and reports its states to the listeners.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {

    /** Adds a listener of the player's events; false if it was already added. */
    boolean addListener(AbstractYouTubePlayerListener listener);

    /** Loads the video with the given id and plays it from the given second (the stand-in has no timeline). */
    void loadVideo(String videoId, float startSeconds);

    /** Plays (resumes) the loaded video. */
    void play();

    /** Pauses the loaded video. */
    void pause();
}
