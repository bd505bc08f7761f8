/*
 * Connects PddGoodsListActivity's fields to views found under a root view. Clicks on the back,
 * search and no-data views go to onViewClicked. The three clickable views are also kept in fields,
 * so that unbind can clear the targets' fields and detach those listeners.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.JDViewpager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PddGoodsListActivity_ViewBinding implements Unbinder {
  private PddGoodsListActivity target;

  /**
   * Holds the back-button view, so unbind can remove its listener.
   */
  private View view2131230937;

  /**
   * Holds the no-data panel view, so unbind can remove its listener.
   */
  private View view2131231015;

  /**
   * Holds the search-button view, so unbind can remove its listener.
   */
  private View view2131230960;

  @UiThread
  public PddGoodsListActivity_ViewBinding(PddGoodsListActivity target) {
    // Searches from the window's decor view, which covers the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddGoodsListActivity_ViewBinding(final PddGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or its view has a different
    // type. Binding therefore fails at once instead of leaving a field null.
    target.vpJd = Utils.findRequiredViewAsType(source, R.id.vp_jd, "field 'vpJd'", JDViewpager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230937 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddGoodsListActivity target = this.target;
    // Binding can be cleared only once. A second call throws, because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpJd = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.magicIndicator = null;
    target.ltLoading = null;
    target.ltNoData = null;
    target.srlt = null;
    target.banner = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
