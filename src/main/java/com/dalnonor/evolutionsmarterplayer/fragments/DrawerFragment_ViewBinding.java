/*
 * Connects DrawerFragment's views to its fields and sends clicks on the four menu items to its
 * onclick method. It keeps its own references to the clickable views so that unbind can remove
 * their listeners. Each lookup fails if a required view is missing or has the wrong type. unbind
 * clears the fields, detaches the listeners and may run only once.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  /**
   * Held only so that unbind can remove the click listener this constructor sets on each view.
   */
  private View logoutView;

  private View refreshMovieView;

  private View accountInfoView;

  private View settingView;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then checks that the view is a
    // TextView before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onclick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    logoutView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap opens one dialog
    // or activity instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refesh_movie, "field 'tv_refesh_movie' and method 'onclick'");
    target.tv_refesh_movie = Utils.castView(view, R.id.tv_refesh_movie, "field 'tv_refesh_movie'", TextView.class);
    refreshMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_info, "field 'tv_account_info' and method 'onclick'");
    target.tv_account_info = Utils.castView(view, R.id.tv_account_info, "field 'tv_account_info'", TextView.class);
    accountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onclick'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The app name has no click handler, so it is only looked up and type-checked.
    target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_logout = null;
    target.tv_refesh_movie = null;
    target.tv_account_info = null;
    target.tv_setting = null;
    target.tv_appname = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listener classes.
    logoutView.setOnClickListener(null);
    logoutView = null;
    refreshMovieView.setOnClickListener(null);
    refreshMovieView = null;
    accountInfoView.setOnClickListener(null);
    accountInfoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
