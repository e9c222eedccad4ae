/*
 * Fills MovieCategoryActivity's list, title and menu fields from the inflated layout when
 * ButterKnife binds it, and nulls them on unbind. A missing id or a wrong view type makes the
 * lookup throw. A second unbind throws IllegalStateException because target is cleared on the
 * first.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

public class MovieCategoryActivity_ViewBinding implements Unbinder {
  private MovieCategoryActivity target;

  @UiThread
  public MovieCategoryActivity_ViewBinding(MovieCategoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
  }

  public void unbind() {
    MovieCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.iv_menu = null;
  }
}
