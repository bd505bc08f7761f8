/*
 * Connects the four view fields of MyFriendCompanyFragment to views in its inflated layout, and
 * clears them again. The constructor looks up each id under source and casts the view to the
 * field's type. unbind nulls those fields and works once per instance: a second call finds target
 * null and throws IllegalStateException.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendCompanyFragment_ViewBinding implements Unbinder {
  private MyFriendCompanyFragment target;

  @UiThread
  public MyFriendCompanyFragment_ViewBinding(MyFriendCompanyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and puts the
    // quoted field name in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind call trips the check above.
    this.target = null;

    target.rv = null;
    target.srlt = null;
    target.tvNum = null;
    target.ltNoData = null;
  }
}
