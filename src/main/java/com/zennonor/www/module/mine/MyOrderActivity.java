/*
 * Shows orders as four ViewPager pages, one MyOrderFragment per settlement type, with a
 * MagicIndicator tab strip above them. initViewPager builds the fragment list and gives it to both
 * the pager adapter and the tab navigator. It also binds the indicator to the pager so that swipes
 * and tab taps stay in step. Tapping the title opens a SelectOrderPopup, and a choice there
 * updates the title and passes the chosen state to every page. The question link opens a web page,
 * and the back button closes the activity.
 */
package com.zennonor.www.module.mine;

import android.content.Context;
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
import com.zennonor.www.net.H5Config;
import com.zennonor.www.view.SelectOrderPopup;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderActivity extends BaseActivity implements SelectOrderPopup.OnSelectOrderListener {


    /**
     * Page type codes handed to MyOrderFragment.newInstance, in the same order as titles.
     */
    private final String TYPE_ALL = "1";
    private final String TYPE_WAIT_SETTLE = "2";
    private final String TYPE_ALREADY_SETTLE = "3";
    private final String TYPE_REFUND = "4";
    @BindView(R.id.tv_question) TextView tvQuestion;
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.vp_order) ViewPager vpOrder;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    /**
     * Tab labels indexed by page position. The array must be at least as long as fragmentList,
     * because getTitleView reads titles[index] for each index below fragmentList.size().
     */
    private String[] titles = {"全部", "待结算", "已结算", "退款维权"};
    private SelectOrderPopup selectOrderPopup;
    private ArrayList<Fragment> fragmentList;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_order, BasePageSet.CONTAIN_DEFAULT_PAGE );

    }



    @Override protected void initView() {
        setBlackFontStatus( R.color.white );
        // Binds the annotated views and the click handler before initViewPager uses vpOrder and
        // magicIndicator.
        ButterKnife.bind( this );
        initViewPager();

    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add( MyOrderFragment.newInstance( TYPE_ALL ) );
        fragmentList.add( MyOrderFragment.newInstance( TYPE_WAIT_SETTLE) );
        fragmentList.add( MyOrderFragment.newInstance( TYPE_ALREADY_SETTLE ) );
        fragmentList.add( MyOrderFragment.newInstance( TYPE_REFUND) );
        // The same fragmentList backs the pager pages, the tab count and the loop in
        // onSelectOreder.
        FragmentAdapter fragmentAdapter = new FragmentAdapter( getSupportFragmentManager(), fragmentList );
        vpOrder.setAdapter( fragmentAdapter );
        CommonNavigator commonNavigator = new CommonNavigator( MyOrderActivity.this );
        // Adjust mode spreads the tabs evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode( true );
        commonNavigator.setAdapter( new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return fragmentList.size();
            }

            @Override public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView( context );
                colorTransitionPagerTitleView.setText( titles[index] );
                colorTransitionPagerTitleView.setNormalColor( ContextCompat.getColor( MyOrderActivity.this, R.color.color_333333 ) );
                colorTransitionPagerTitleView.setSelectedColor( ContextCompat.getColor( MyOrderActivity.this, R.color.color_FF5A00 ) );
                colorTransitionPagerTitleView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the indicator follows through the
                        // ViewPagerHelper binding below.
                        vpOrder.setCurrentItem( index );
                    }
                } );
                return colorTransitionPagerTitleView;
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator( context );
                // The line is as wide as the tab's text, with its ends rounded by a 50-pixel
                // radius.
                indicator.setMode( LinePagerIndicator.MODE_WRAP_CONTENT );
                indicator.setRoundRadius( 50.0f );
                indicator.setColors( ContextCompat.getColor( MyOrderActivity.this, R.color.color_FF5A00 ) );
                return indicator;
            }
        } );
        magicIndicator.setNavigator( commonNavigator );
        // Forwards the pager's scroll and page-selection events to the indicator so the tab
        // highlight tracks swipes.
        ViewPagerHelper.bind( magicIndicator, vpOrder );
    }


    @Override protected IBasePresenter initPresenter() {
        return null;
    }

    /**
     * One handler serves three clickable views, told apart by view id.
     */
    @OnClick({R.id.tv_question, R.id.iv_back,R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_question:

                goWebPage("常见问题",H5Config.H5_COMMON_PROBLEM);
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
        // The popup is created once, with this activity as its listener, and reused. Each show
        // anchors it to the title and passes the current title text.
        if(selectOrderPopup == null) {
            selectOrderPopup = new SelectOrderPopup( this );
            selectOrderPopup.setOnSelectOrderListener( this );
        }
        selectOrderPopup.show( tvTitle ,tvTitle.getText().toString());

    }

    /**
     * Called from the popup: the chosen label becomes the title, and state goes to every page.
     * Each page keeps the type it was created with.
     */
    @Override public void onSelectOreder(String text,String state) {
        tvTitle.setText( text );
        for(Fragment fragment : fragmentList) {
            // Every entry is a MyOrderFragment created in initViewPager, so the cast below holds.
            if(fragment != null) {
                ((MyOrderFragment) fragment).changeOrderType( state);
            }
        }
    }
}
