/*
 * Fills PlaylistTabFragment's tab, pager and two toggle layout fields from its inflated view, and
 * later sets them back to null. Each lookup throws an exception naming the field if the id is
 * missing or the view is of another type. unbind may run only once: it clears target first, so a
 * second call throws IllegalStateException.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

// Class To Manage Views in Playlist Tab Fragment
public class PlaylistTabFragment_ViewBinding implements Unbinder {
    private PlaylistTabFragment target;

    @UiThread
    public PlaylistTabFragment_ViewBinding(PlaylistTabFragment target, View view) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ll_movies = Utils.findRequiredViewAsType(view, R.id.ll_movies, "field 'll_movies'", LinearLayout.class);
        target.ll_series = Utils.findRequiredViewAsType(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be freed even while the fragment object lives
        // on.
        target.tabLayout = null;
        target.viewPager = null;
        target.ll_movies = null;
        target.ll_series = null;
    }
}
