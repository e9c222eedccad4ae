package com.dalnonor.evolutionsmarterplayer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnonor.evolutionsmarterplayer.storage.AccountPrefs;

/**
 * Hands a stream to the VLC app. It builds the stream address from the extras it gets
 * ("OPENED_STREAM_ID", "container_extention", "type") and the stored account, opens it in VLC
 * and closes again; it shows nothing of its own.
 */
public class VLCPlayerClass extends AppCompatActivity {

    // MxPlayerClass hands on to its own app through these two.
    String playerPackage = "org.videolan.vlc";
    String playerName = "VLC";

    Context context;
    String streamUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        Intent intent = getIntent();
        // The id comes as an int from openLivePlayer/openVodPlayer and as a String from
        // openExternalPlayer/openSeriesPlayer, so it is read untyped.
        String streamId = String.valueOf(intent.getExtras().get("OPENED_STREAM_ID"));
        String containerExtension = intent.getStringExtra("container_extention");
        String type = intent.getStringExtra("type");

        // Episodes are served under "series/", everything else under "movie/".
        String kind = "series".equalsIgnoreCase(type) ? "series/" : "movie/";
        // The server URL is used as stored, so it must end with a slash. For id 101, extension
        // "mkv" and a non-series type, this gives server + "movie/<user>/<password>/101.mkv".
        streamUrl = AccountPrefs.getServerUrl(context) + kind + AccountPrefs.getUsername(context) + "/" + AccountPrefs.getPassword(context) + "/"
                + streamId + "." + containerExtension;
        // This runs on the whole joined address, so it covers spaces in any part, the credentials
        // included.
        streamUrl = AppUtils.encodeSpaces(streamUrl);

        Intent playIntent = new Intent(Intent.ACTION_VIEW);
        playIntent.setDataAndType(Uri.parse(streamUrl), "video/*");
        // Pinning the package keeps the system from offering another video app; if that app is
        // missing, startActivity throws ActivityNotFoundException.
        playIntent.setPackage(playerPackage);
        try {
            startActivity(playIntent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(context, playerName + " is not installed");
        }
        // This runs whether or not the player started, so this screen never stays on the back
        // stack.
        finish();
    }
}
