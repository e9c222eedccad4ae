/*
 * Binds SplashActivity's appname and logo fields to the text and img views of the given source.
 * Neither view gets a listener, so unbind has only the two fields to clear.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.appname = Utils.findRequiredViewAsType(source, R.id.text, "field 'appname'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.img, "field 'logo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appname = null;
        target.logo = null;
    }
}
