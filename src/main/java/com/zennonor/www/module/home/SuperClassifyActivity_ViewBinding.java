/*
 * Binds the activity's two category lists, from either the window's decor view or a given root,
 * and nulls them on unbind.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class SuperClassifyActivity_ViewBinding implements Unbinder {
  private SuperClassifyActivity target;

  @UiThread
  public SuperClassifyActivity_ViewBinding(SuperClassifyActivity target) {
    // The one-argument form searches the whole window, so it only finds the lists after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperClassifyActivity_ViewBinding(SuperClassifyActivity target, View source) {
    this.target = target;

    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperClassifyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOne = null;
    target.rvTwo = null;
  }
}
