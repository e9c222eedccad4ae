package com.dalnonor.evolutionsmarterplayer.utils;

/**
 * Hands a stream to the MX Player app, the way VLCPlayerClass hands it to VLC: the same extras
 * ("OPENED_STREAM_ID", "container_extention", "type") and the same stream address.
 */
public class MxPlayerClass extends VLCPlayerClass {
    {
        // The instance initializer runs before onCreate, so VLCPlayerClass.onCreate targets this
        // package and names this app in its toast.
        playerPackage = "com.mxtech.videoplayer.ad";
        playerName = "MX Player";
    }
}
