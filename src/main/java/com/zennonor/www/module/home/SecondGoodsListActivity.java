/*
 * Hosts SecondGoodsListFragment for one second-level category. initView reads the two category
 * keys and the title from the launching bundle, sets the top bar title, and adds the fragment
 * under a fixed tag.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;

public class SecondGoodsListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_goods);
        setBlackFontStatus(R.color.white);
    }

    @Override
    protected void initView() {
        String twoCla = getBundleStr("KEY_TWO_CLA");
        topBar.setTitle(getBundleStr("key_topbar_title"));
        String oneCla = getBundleStr("KEY_ONE_CLA");
        // Returning here skips only the transaction; the top bar title above is still set on every
        // call.
        if (getSupportFragmentManager().findFragmentByTag("二级分类") != null) {
            return;
        }
        FragmentTransaction tranction = getSupportFragmentManager().beginTransaction();
        // Adds the fragment into flt_second unless a restored one is already there.
        tranction.add(R.id.flt_second, SecondGoodsListFragment.newInstance(oneCla, twoCla), "二级分类");
        tranction.commit();
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
