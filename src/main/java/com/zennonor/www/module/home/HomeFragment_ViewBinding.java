/*
 * Connects HomeFragment's annotated fields to views in the inflated layout and routes clicks to
 * its onViewClicked. The constructor looks each id up in source, failing with a message naming the
 * field if a required view is missing or of the wrong type, assigns the fields, and for six
 * clickable views keeps a reference and installs a debouncing listener. unbind reverses this once:
 * it nulls the fragment's fields, detaches those listeners and drops its own references.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which uses null to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener after the
   * fragment's fields are cleared.
   */
  private View view2131230955;

  private View view2131230946;

  private View view2131230957;

  private View view2131230942;

  private View view2131231022;

  private View view2131231015;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Views that also take clicks are looked up as plain Views first and then cast, so the same
    // reference can receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onViewClicked'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    view2131230955 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_search, "field 'ltSearch' and method 'onViewClicked'");
    target.ltSearch = Utils.castView(view, R.id.lt_search, "field 'ltSearch'", LinearLayout.class);
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and type-checked in one call.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.ltHome = Utils.findRequiredViewAsType(source, R.id.lt_home, "field 'ltHome'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rltHome = Utils.findRequiredViewAsType(source, R.id.rlt_home, "field 'rltHome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onViewClicked'");
    target.ivClassify = Utils.castView(view, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNodata' and method 'onViewClicked'");
    target.ltNodata = Utils.castView(view, R.id.lt_no_data, "field 'ltNodata'", LinearLayout.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivTop1 = Utils.findRequiredViewAsType(source, R.id.iv_top_1, "field 'ivTop1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be freed while the fragment object lives on.
    target.ivLogin = null;
    target.ivMore = null;
    target.ivFind = null;
    target.ltSearch = null;
    target.vpHome = null;
    target.ltHome = null;
    target.magicIndicator = null;
    target.rltHome = null;
    target.ivClassify = null;
    target.ltNodata = null;
    target.ivTop = null;
    target.ivTop1 = null;

    // Listeners are detached because they capture target and would otherwise keep the fragment
    // reachable from the views.
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
