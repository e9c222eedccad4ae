/*
 * Connects PlaylistSeriesFragment's four @BindView fields to views in its inflated layout and
 * releases them again. The constructor looks up each id and casts the view to the field's type,
 * throwing an exception that names the field if the view is absent. unbind clears the fields and
 * the stored target, so a second unbind throws IllegalStateException.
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

public class PlaylistSeriesFragment_ViewBinding implements Unbinder {
    private PlaylistSeriesFragment target;

    @UiThread
    public PlaylistSeriesFragment_ViewBinding(PlaylistSeriesFragment target, View view) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_no_playlist_found = Utils.findRequiredViewAsType(view, R.id.tv_no_playlist_found, "field 'tv_no_playlist_found'", TextView.class);
        target.ll_no_data_found = Utils.findRequiredViewAsType(view, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
        target.ll_progress = Utils.findRequiredViewAsType(view, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistSeriesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.tv_no_playlist_found = null;
        target.ll_no_data_found = null;
        target.ll_progress = null;
    }
}
