/*
 * Links a MainDialog's title, content, cancel and positive views to its fields. Only the cancel
 * view gets a click handler, a debouncing listener that calls onCancelClicked. unbind nulls all
 * four fields, removes that one listener and throws if called a second time.
 */
package com.zennonor.www.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

/**
 * 基础对话框
 * Unbinder
 *
 */

public class MainDialog_ViewBinding implements Unbinder {
  private MainDialog target;

  /**
   * Only the cancel view needs keeping, because it is the single view this class gives a listener.
   */
  private View btnCancelClickView;

  @UiThread
  public MainDialog_ViewBinding(MainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainDialog_ViewBinding(final MainDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
    // No listener is set here, so the positive button gets its behaviour only from
    // MainDialog.setPosiBtn.
    target.btnPositve = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnPositve'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainDialog target = this.target;
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnCancel = null;
    target.btnPositve = null;

    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
