/*
 * Connects CommonClassifyFragment's annotated fields to views inside the given root and sends taps
 * on the no-data layout to onViewClicked. unbind nulls those fields and detaches the listener, and
 * it can succeed only once per binding.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonClassifyFragment_ViewBinding implements Unbinder {
  private CommonClassifyFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ltNoDataView;

  @UiThread
  public CommonClassifyFragment_ViewBinding(final CommonClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another type, and the description
    // string names the field in that error.
    target.rvComCla = Utils.findRequiredViewAsType(source, R.id.rv_com_cla, "field 'rvComCla'", RecyclerView.class);
    target.srltComCla = Utils.findRequiredViewAsType(source, R.id.srlt_com_cla, "field 'srltComCla'", SmartRefreshLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    // One lookup serves both the field and the click method, so the message names both.
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    ltNoDataView = view;
    // The debouncing listener drops quick repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonClassifyFragment target = this.target;
    // A second unbind fails here, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComCla = null;
    target.srltComCla = null;
    target.ltLoading = null;
    target.ltNoData = null;

    // Removing the listener stops the view from keeping the fragment reachable through the click
    // callback.
    ltNoDataView.setOnClickListener(null);
    ltNoDataView = null;
  }
}
