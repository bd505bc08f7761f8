/*
 * Links an InfoEditDialog's three buttons, btn_1, btn_2 and btn_cancel, to its fields and its
 * click handler. The constructor finds each button in the source view and stores it in the dialog.
 * It also gives each a debouncing listener that passes the clicked view to onViewClicked, which
 * tells the buttons apart by id. unbind reverses all of this and may run only once.
 */
package com.zennonor.www.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

/**
 * 信息编辑
 * Unbinder
 *
 */

public class InfoEditDialog_ViewBinding implements Unbinder {
  private InfoEditDialog target;

  /**
   * Kept so unbind can still reach the views to detach their listeners after the dialog's own
   * fields are nulled.
   */
  private View btn1ClickView;
  private View btn2ClickView;
  private View btnCancelClickView;

  @UiThread
  public InfoEditDialog_ViewBinding(InfoEditDialog target) {
    // Searches from the window's decor view, so the dialog's layout must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoEditDialog_ViewBinding(final InfoEditDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if btn_1 is absent, and castView throws
    // the same way if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    InfoEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.btnCancel = null;

    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
