/*
 * Looks up the activity's top bar, tab indicator and pager in a view tree and stores them in the
 * activity's fields, then clears those fields again on unbind. Each lookup is required, so a
 * layout lacking one of the three ids fails at bind time rather than at first use.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.TopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BannerClassifyListActivity_ViewBinding implements Unbinder {
  private BannerClassifyListActivity target;

  @UiThread
  public BannerClassifyListActivity_ViewBinding(BannerClassifyListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerClassifyListActivity_ViewBinding(BannerClassifyListActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpBannerClassify = Utils.findRequiredViewAsType(source, R.id.vp_banner_classify, "field 'vpBannerClassify'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerClassifyListActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.magicIndicator = null;
    target.vpBannerClassify = null;
  }
}
