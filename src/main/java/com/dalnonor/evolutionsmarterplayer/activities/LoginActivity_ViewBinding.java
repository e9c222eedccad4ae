/*
 * Fills LoginActivity's five annotated view fields from the inflated layout when ButterKnife binds
 * it, and clears them again on unbind. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type. loginButton is not bound here because the activity looks it up itself.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.et_anyname = Utils.findRequiredViewAsType(source, R.id.et_anyname, "field 'et_anyname'", EditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
  }

  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding works only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_anyname = null;
    target.et_username = null;
    target.et_password = null;
    target.et_url = null;
    target.tv_appname = null;
  }
}
