/*
 * Binds a JDGoodsListFragment's RecyclerView, loading panel and no-data panel from its inflated
 * view, and routes clicks on the no-data panel to the fragment's no-argument onViewClicked(). The
 * fragment owns the returned Unbinder and calls unbind in onDestroyView, which nulls the fields
 * and removes the listener. The instance may be unbound only once.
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

public class JDGoodsListFragment_ViewBinding implements Unbinder {
  private JDGoodsListFragment target;

  /**
   * Holds the no-data panel so unbind can remove its click listener.
   */
  private View view2131231015;

  @UiThread
  public JDGoodsListFragment_ViewBinding(final JDGoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no View, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JDGoodsListFragment target = this.target;
    // Guards against a second unbind, for example onDestroyView calling it again on the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ltLoading = null;
    target.ltNoData = null;

    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
