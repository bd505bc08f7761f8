/*
 * Connects PddGoodsListFragment's list, loading and no-data views found under the given root. A
 * click on the no-data panel goes to onViewClicked. unbind clears those fields and removes the
 * panel's listener.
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

public class PddGoodsListFragment_ViewBinding implements Unbinder {
  private PddGoodsListFragment target;

  /**
   * Holds the no-data panel, so unbind can remove its click listener.
   */
  private View view2131231015;

  @UiThread
  public PddGoodsListFragment_ViewBinding(final PddGoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    view2131231015 = view;
    // Ignores rapid repeat taps and calls the fragment's no-argument onViewClicked.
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
    PddGoodsListFragment target = this.target;
    // Binding can be cleared only once. A second call throws, because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ltLoading = null;
    target.ltNoData = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the fragment.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
