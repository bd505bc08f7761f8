/*
 * Binds a JDGoodsListActivity's layout views to its fields and sends clicks on the back button,
 * the search button and the no-data panel to the activity's onViewClicked(View). The constructor
 * finds each view by id under the source view, casts it to the field's type and stores it on the
 * target. The three clickable views are also kept here so that unbind can detach their listeners.
 * unbind may run only once, and it leaves both the target's fields and the kept views null.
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

public class JDGoodsListActivity_ViewBinding implements Unbinder {
  private JDGoodsListActivity target;

  /**
   * These three fields hold the back, search and no-data views from the constructor, so unbind can
   * clear their click listeners without another lookup.
   */
  private View view2131230937;

  private View view2131230960;

  private View view2131231015;

  @UiThread
  public JDGoodsListActivity_ViewBinding(JDGoodsListActivity target) {
    // With no source given, lookups search the whole window decor view, so every bound id must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDGoodsListActivity_ViewBinding(final JDGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a JDViewpager, and the
    // message names the field.
    target.vpJd = Utils.findRequiredViewAsType(source, R.id.vp_jd, "field 'vpJd'", JDViewpager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230937 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the last one, so rapid
    // taps call onViewClicked once.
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
    JDGoodsListActivity target = this.target;
    // A second unbind throws here before anything is touched, because target was nulled on the
    // first call.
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

    // Removing the listeners drops the anonymous classes' references to the activity that was
    // captured in the constructor.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
