/*
 * Wires the fragment's views to its fields and routes taps on the no-data view to onViewClicked.
 * unbind clears the same fields and listener. It may run only once, since a second call throws.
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

public class NoviceCircleOfFriendsFragment_ViewBinding implements Unbinder {
  private NoviceCircleOfFriendsFragment target;

  private View ltNoDataView;

  @UiThread
  public NoviceCircleOfFriendsFragment_ViewBinding(final NoviceCircleOfFriendsFragment target,
      View source) {
    this.target = target;

    View view;
    // This one lookup fills the ltNoData field and also supplies the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    ltNoDataView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a rapid double tap
    // triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    NoviceCircleOfFriendsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltNoData = null;
    target.rv = null;
    target.srlt = null;
    target.ltLoading = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    ltNoDataView.setOnClickListener(null);
    ltNoDataView = null;
  }
}
