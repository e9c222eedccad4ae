/*
 * Binds PlaylistsFragment's list, message and two panel fields to views in its inflated layout,
 * and releases them in unbind. A missing view, or a view of another type, makes the lookup throw
 * with the quoted field name in the message. unbind throws IllegalStateException if it is called
 * again after the first call.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class PlaylistsFragment_ViewBinding implements Unbinder {
    private PlaylistsFragment target;

    @UiThread
    public PlaylistsFragment_ViewBinding(PlaylistsFragment target, View view) {
        this.target = target;
        //bind views to fragment
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_no_playlist_found = Utils.findRequiredViewAsType(view, R.id.tv_no_playlist_found, "field 'tv_no_playlist_found'", TextView.class);
        target.ll_no_data_found = Utils.findRequiredViewAsType(view, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
        target.ll_progress = Utils.findRequiredViewAsType(view, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields so the guard above catches repeat calls.
        this.target = null;

        target.recyclerView = null;
        target.tv_no_playlist_found = null;
        // Once this is null, showContent(false) returns early at its null check instead of
        // failing.
        target.ll_no_data_found = null;
        target.ll_progress = null;
    }
}
