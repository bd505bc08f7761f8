/*
 * Binds SecondGoodsListFragment's four required views from its inflated view and forwards clicks
 * on the no-data panel to onViewClicked(), which takes no argument. The clickable view is kept so
 * unbind can detach its listener; unbind clears every bound field and fails if called a second
 * time.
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

public class SecondGoodsListFragment_ViewBinding implements Unbinder {
  private SecondGoodsListFragment target;

  private View view7f080127;

  @UiThread
  public SecondGoodsListFragment_ViewBinding(final SecondGoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.rvComCla = Utils.findRequiredViewAsType(source, R.id.rv_com_cla, "field 'rvComCla'", RecyclerView.class);
    target.srltComCla = Utils.findRequiredViewAsType(source, R.id.srlt_com_cla, "field 'srltComCla'", SmartRefreshLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    view7f080127 = view;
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
    SecondGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComCla = null;
    target.srltComCla = null;
    target.ltLoading = null;
    target.ltNoData = null;

    // Detaching the listener drops the view's reference back to the fragment.
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
