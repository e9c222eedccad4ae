/*
 * Connects SessonSubCatActivity's view fields to the views inside a given root and clears them
 * again. The constructor looks up each field's view by its R.id in the passed view, stores it on
 * the activity and keeps the activity as the target. unbind later drops that target and nulls
 * every one of those fields, so an instance can be unbound only once.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class SessonSubCatActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, after which null marks the bindings as cleared.
     */
    private SessonSubCatActivity target;

    @UiThread
    public SessonSubCatActivity_ViewBinding(SessonSubCatActivity sessonSubCatActivity, View view) {
        this.target = sessonSubCatActivity;
        // findRequiredViewAsType throws when the id is missing from the root or the view has
        // another type, so all twelve views must exist in the layout. The quoted field text is
        // used in that error message.
        sessonSubCatActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        sessonSubCatActivity.tv_no_epsiode_found = Utils.findRequiredViewAsType(view, R.id.tv_no_epsiode_found, "field 'tv_no_epsiode_found'", TextView.class);
        sessonSubCatActivity.ll_search_appbar = Utils.findRequiredViewAsType(view, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
        sessonSubCatActivity.iv_search = Utils.findRequiredViewAsType(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        sessonSubCatActivity.iv_cancel = Utils.findRequiredViewAsType(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
        sessonSubCatActivity.et_searchText = Utils.findRequiredViewAsType(view, R.id.et_searchText, "field 'et_searchText'", EditText.class);
        sessonSubCatActivity.iv_searchicon = Utils.findRequiredViewAsType(view, R.id.iv_searchicon, "field 'iv_searchicon'", ImageView.class);
        sessonSubCatActivity.rl_appbar = Utils.findRequiredViewAsType(view, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
        sessonSubCatActivity.iv_option = Utils.findRequiredViewAsType(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
        sessonSubCatActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        sessonSubCatActivity.ll_progress = Utils.findRequiredViewAsType(view, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        sessonSubCatActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SessonSubCatActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call sees null in the check above.
        this.target = null;

        // After this the activity holds no references to these views, and any use of them gives
        // null.
        target.recyclerView = null;
        target.tv_no_epsiode_found = null;
        target.ll_search_appbar = null;
        target.iv_search = null;
        target.iv_cancel = null;
        target.et_searchText = null;
        target.iv_searchicon = null;
        target.rl_appbar = null;
        target.iv_option = null;
        target.iv_back = null;
        target.ll_progress = null;
        target.tv_title = null;
    }
}
