/*
 * Receives either a loaded VodItem list or an error message, plus a separate warning message
 * through onWarning.
 */
package com.dalnonor.evolutionsmarterplayer.episodes.callbacks;

import com.dalnonor.evolutionsmarterplayer.models.VodItem;

import java.util.ArrayList;

public interface VodCallback {
    void onLoaded(ArrayList<VodItem> items);
    void onError(String error);
    void onWarning(String warning);
}
