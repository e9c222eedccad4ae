/*
 * Connects FavoriteMovieFragment's annotated fields to views in its inflated layout and routes
 * clicks on four image views to the fragment's onclick. The constructor looks up each view by id,
 * and a missing view raises an error naming the field. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind reverses the work: it nulls
 * every field and removes the listeners, and it may run only once per binding.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class FavoriteMovieFragment_ViewBinding implements Unbinder {


    private FavoriteMovieFragment target;

    /**
     * The four clickable views are kept so unbind can detach their listeners after the fragment's
     * fields have been nulled.
     */
    private View searchButtonView;
    private View cancelButtonView;
    private View searchIconView;
    private View optionButtonView;

    /**
     * Must run on the UI thread with the inflated root as source. The fragment calls it through
     * ButterKnife.bind.
     */
    @UiThread
    public FavoriteMovieFragment_ViewBinding(final FavoriteMovieFragment target, View source) {
        this.target = target;

        target.tv_no_fav_found = Utils.findRequiredViewAsType(source, R.id.tv_no_fav_found, "field 'tv_no_fav_found'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
        View view;
        // The view is looked up once and then cast, so the same object becomes both the fragment
        // field and the click source.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        searchButtonView = view;
        // Every clickable view forwards to the one onclick method, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
        target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_searchicon, "field 'iv_searchicon' and method 'onclick'");
        target.iv_searchicon = Utils.castView(view, R.id.iv_searchicon, "field 'iv_searchicon'", ImageView.class);
        searchIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onclick(v);
            }
        });
        target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
        target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
        optionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onclick(v);
            }
        });
        target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteMovieFragment target = this.target;
        // target is cleared before the fields are nulled, so a second call fails here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_no_fav_found = null;
        target.recyclerView = null;
        target.ll_search_appbar = null;
        target.iv_search = null;
        target.iv_cancel = null;
        target.iv_searchicon = null;
        target.rl_appbar = null;
        target.tv_title = null;
        target.iv_option = null;
        target.ll_no_data_found = null;
        target.swipeRefreshLayout = null;

        // The listeners are removed so these views no longer hold the fragment through their
        // anonymous click handlers.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        searchIconView.setOnClickListener(null);
        searchIconView = null;
        optionButtonView.setOnClickListener(null);
        optionButtonView = null;
    }
}
