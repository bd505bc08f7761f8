/*
 * Binds the fragment's view fields and the no-data click to a layout, then undoes that on unbind.
 * The constructor looks up each required view by id, casts it to the field's type, and sends
 * clicks on the no-data panel to onViewClicked through a debouncing listener. unbind clears those
 * fields, detaches that listener, and can run only once.
 */
package com.zennonor.www.module.huicircle;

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

public class HuiCircleFragment_ViewBinding implements Unbinder {
  private HuiCircleFragment target;

  private View ltNoDataView;

  @UiThread
  public HuiCircleFragment_ViewBinding(final HuiCircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    ltNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiCircleFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltNoData = null;
    target.rv = null;
    target.srlt = null;
    target.ltLoading = null;

    // Removes the click listener so the view no longer calls into the fragment.
    ltNoDataView.setOnClickListener(null);
    ltNoDataView = null;
  }
}
