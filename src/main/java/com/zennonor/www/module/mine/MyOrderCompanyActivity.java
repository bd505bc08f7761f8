/*
 * Hosts a two-page order screen. A ViewPager holds two MyOrderCompanyFragment pages, created with
 * codes "1" and "2", and two text tabs switch between them and recolor to mark the selection.
 * Tapping the title opens a SelectOrderPopup; the chosen code is stored in orderType, which the
 * nested pages read back through getOrderType. BroadcastUtils.sendChangeOrderType is then called
 * so listeners can reload. ButterKnife.bind must run in initView before the pager or any click
 * handler touches the bound views.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.view.SelectOrderPopup;

import java.util.ArrayList;

public class MyOrderCompanyActivity extends BaseActivity implements SelectOrderPopup.OnSelectOrderListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_zhitui)
    TextView tvOrderZhitui;
    @BindView(R.id.tv_order_jiantui)
    TextView tvOrderJiantui;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private SelectOrderPopup  selectOrderPopup;

    /**
     * These page indexes must match the order in which initViewPager adds the fragments, because
     * the tab clicks jump to them by number.
     */
    private final int PAGE_ORDER_ZHITUI = 0;
    private final int PAGE_ORDER_JIANTUI = 1;
    /**
     * Codes handed to each page through MyOrderCompanyFragment.newInstance: the zhitui page gets
     * "1" and the jiantui page gets "2".
     */
    private final String TYPE_ZHITUI = "1";
    private final String TYPE_JIANTUI= "2";

    /**
     * Nested pages read this through getOrderType, and onSelectOreder replaces it with whatever
     * code the popup reports.
     */
    private String orderType="0";//订单类型 默认0
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_company, BasePageSet.CONTAIN_DEFAULT_PAGE);

    }

    @Override
    protected void initView() {
        // Binding fills the @BindView fields first; initViewPager would hit a null vpOrder if it
        // ran before this.
        ButterKnife.bind(this);
        setBlackFontStatus(R.color.white);
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MyOrderCompanyFragment.newInstance(TYPE_ZHITUI));
        fragmentList.add(MyOrderCompanyFragment.newInstance(TYPE_JIANTUI));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList);
        vpOrder.setAdapter(fragmentAdapter);


    }

    @Override
    protected IBasePresenter initPresenter() {
        // No presenter: this screen only routes clicks and switches pages.
        return null;
    }

    @OnClick({R.id.tv_order_zhitui, R.id.tv_order_jiantui, R.id.iv_back,R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_zhitui:
                // The selected tab gets color_FF5A00 and the other gets color_333333, then the
                // pager moves to the matching index.
                tvOrderZhitui.setTextColor(ContextCompat.getColor(this, R.color.color_FF5A00));
                tvOrderJiantui.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                vpOrder.setCurrentItem(PAGE_ORDER_ZHITUI);
                break;
            case R.id.tv_order_jiantui:
                tvOrderZhitui.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvOrderJiantui.setTextColor(ContextCompat.getColor(this, R.color.color_FF5A00));
                vpOrder.setCurrentItem(PAGE_ORDER_JIANTUI);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                showSelectOrder();
                break;
        }
    }

    private void showSelectOrder() {
        // The popup is created lazily on the first title tap and reused afterwards. This activity
        // is its listener, so selections come back through onSelectOreder.
        if (selectOrderPopup==null){
            selectOrderPopup=new SelectOrderPopup(this);
            selectOrderPopup.setOnSelectOrderListener(this);
        }
        selectOrderPopup.show(tvTitle,tvTitle.getText().toString());
    }

    public String getOrderType(){
        return orderType;
    }
    @Override
    public void onSelectOreder(String title, String code) {
        // Title and orderType are updated before the broadcast, so any listener that calls
        // getOrderType in response already sees the new code.
        tvTitle.setText(title);
        orderType=code;
        BroadcastUtils.sendChangeOrderType(this);
    }
}
