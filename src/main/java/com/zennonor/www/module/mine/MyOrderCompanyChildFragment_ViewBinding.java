/*
 * Binds MyOrderCompanyChildFragment's list, refresh layout and empty placeholder from its inflated
 * view, and unbind clears them again. Each lookup throws if the id is missing or the view has the
 * wrong type. A second unbind throws because target is cleared first.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderCompanyChildFragment_ViewBinding implements Unbinder {
  private MyOrderCompanyChildFragment target;

  @UiThread
  public MyOrderCompanyChildFragment_ViewBinding(MyOrderCompanyChildFragment target, View source
      ) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderCompanyChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the guard above catches any repeated call.
    this.target = null;

    target.rv = null;
    target.srlt = null;
    target.ltNoData = null;
  }
}
