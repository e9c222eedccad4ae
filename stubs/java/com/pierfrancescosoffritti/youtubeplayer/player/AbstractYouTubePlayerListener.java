// Stand-in for the YouTube player library's listener base
// (com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener), which is not served;
// member names are those the app's caller overrides. Every callback does nothing unless overridden.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {

    /** The player is ready to load videos. */
    public void onReady() {
    }

    /** The player's state changed: 0 ended, 1 playing, 2 paused. */
    public void onStateChange(int state) {
    }

    public void b(int value) {
    }
}
