/*
 * ButterKnife binding for LuckyBalanceFragment. It assigns the three views from the inflated
 * layout, routes clicks on the prompt text and the exchange button to onViewClicked, and unbind
 * clears them.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class LuckyBalanceFragment_ViewBinding implements Unbinder {
  private LuckyBalanceFragment target;

  private View view7f080248;

  private View view7f08005a;

  /**
   * Only a source-view constructor exists, matching ButterKnife.bind(this, view) in the fragment's
   * initView. A missing or mistyped view makes Utils throw.
   */
  @UiThread
  public LuckyBalanceFragment_ViewBinding(final LuckyBalanceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_lucky_prompt, "field 'tvLuckyPrompt' and method 'onViewClicked'");
    target.tvLuckyPrompt = Utils.castView(view, R.id.tv_lucky_prompt, "field 'tvLuckyPrompt'", TextView.class);
    view7f080248 = view;
    // Debounced listener: rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLuckyNum = Utils.findRequiredViewAsType(source, R.id.tv_lucky_num, "field 'tvLuckyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    view7f08005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyBalanceFragment target = this.target;
    // unbind may run once per binding. The fragment calls it from onDestroyView, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLuckyPrompt = null;
    target.tvLuckyNum = null;
    target.btnExchange = null;

    // Detaching the listeners drops the views' links back to the fragment.
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
  }
}
