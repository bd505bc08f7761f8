/*
 * Binds MainActivity's views and tap handlers for ButterKnife. The constructor looks up each bound
 * id under the source view, stores the views in the activity's fields and wires the five tab
 * containers to onViewClicked through debouncing listeners. unbind undoes this, clearing the
 * fields and listeners, and can run only once per binding.
 */
package com.zennonor.www;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Tab containers kept so that unbind can remove the listeners set on them.
   */
  private View rltHomeView;
  private View rltFindView;
  private View rltMineView;
  private View rltHuiCircleView;
  private View rltUpgradeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.fltMain = Utils.findRequiredViewAsType(source, R.id.flt_main, "field 'fltMain'", FrameLayout.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_home, "field 'rltHome' and method 'onViewClicked'");
    target.rltHome = Utils.castView(view, R.id.rlt_home, "field 'rltHome'", RelativeLayout.class);
    rltHomeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished on
    // the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_find, "field 'rltFind' and method 'onViewClicked'");
    target.rltFind = Utils.castView(view, R.id.rlt_find, "field 'rltFind'", RelativeLayout.class);
    rltFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_mine, "field 'rltMine' and method 'onViewClicked'");
    target.rltMine = Utils.castView(view, R.id.rlt_mine, "field 'rltMine'", RelativeLayout.class);
    rltMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHuiCircle = Utils.findRequiredViewAsType(source, R.id.tv_hui_circle, "field 'tvHuiCircle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_hui_circle, "field 'rltHuiCircle' and method 'onViewClicked'");
    target.rltHuiCircle = Utils.castView(view, R.id.rlt_hui_circle, "field 'rltHuiCircle'", RelativeLayout.class);
    rltHuiCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_upgrade, "field 'rltUpgrade' and method 'onViewClicked'");
    target.rltUpgrade = Utils.castView(view, R.id.rlt_upgrade, "field 'rltUpgrade'", RelativeLayout.class);
    rltUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled right after this check, so a second call to unbind hits the exception
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fltMain = null;
    target.tvHome = null;
    target.rltHome = null;
    target.tvFind = null;
    target.rltFind = null;
    target.tvMine = null;
    target.rltMine = null;
    target.tvHuiCircle = null;
    target.rltHuiCircle = null;
    target.rltUpgrade = null;
    target.tvUpgrade = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    rltHomeView.setOnClickListener(null);
    rltHomeView = null;
    rltFindView.setOnClickListener(null);
    rltFindView = null;
    rltMineView.setOnClickListener(null);
    rltMineView = null;
    rltHuiCircleView.setOnClickListener(null);
    rltHuiCircleView = null;
    rltUpgradeView.setOnClickListener(null);
    rltUpgradeView = null;
  }
}
