// Stand-in for the YouTube player library's init listener
// (com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener), which is not served; the
// member name is the one the app's caller uses. YouTubePlayerView hands it the player once it is set up.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {

    void onInitSuccess(YouTubePlayer player);
}
