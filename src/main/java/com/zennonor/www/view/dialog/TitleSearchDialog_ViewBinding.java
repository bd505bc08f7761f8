/*
 * Links a TitleSearchDialog's title, cancel and search views to its fields, and the title gets no
 * listener. Both buttons get a debouncing listener that passes the clicked view to onViewClicked,
 * which picks the action by id. unbind clears the fields and both listeners, and it throws if
 * called again.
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

public class TitleSearchDialog_ViewBinding implements Unbinder {
  private TitleSearchDialog target;

  /**
   * Held so unbind can remove the listeners after the dialog's own fields are nulled.
   */
  private View btnCancelClickView;
  private View btnSearchClickView;

  @UiThread
  public TitleSearchDialog_ViewBinding(TitleSearchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleSearchDialog_ViewBinding(final TitleSearchDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming tvTitle if tv_title is missing or
    // is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchClickView = view;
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
    TitleSearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding cleared, so a second unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.btnCancel = null;
    target.btnSearch = null;

    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
  }
}
