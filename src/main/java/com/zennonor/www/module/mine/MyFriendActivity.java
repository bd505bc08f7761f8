/*
 * Lists the user's fans with pull-to-refresh and load-more, following a presenter contract. The
 * refresh layout's callbacks ask MyFriendPresenter to refresh or to load more. The presenter
 * reports back through showRefresh and showLoadMore, which end the layout's animation, set the
 * no-more-data state and update the list. The header shows the total count and the inviter's name.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.adapter.MyFriendAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.FriendBean;
import com.zennonor.www.contract.MyFriendContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.MyFriendPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的粉丝
 */
public class MyFriendActivity extends BaseActivity implements OnRefreshLoadMoreListener, MyFriendContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_my_fins)
    TextView tvMyFins;
    @BindView(R.id.lt_top)
    LinearLayout ltTop;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;

    private MyFriendPresenter presenter;
    private MyFriendAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend, BasePageSet.CONTAIN_DEFAULT_PAGE);
        // srlt is set only by ButterKnife.bind in initView, so that bind must have run by the time
        // this line executes. autoRefresh then starts the first load through onRefresh.
        srlt.autoRefresh();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, ltTop, false);
        // This activity receives both the refresh and the load-more callbacks.
        srlt.setOnRefreshLoadMoreListener(this);
        rvFriend.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Keeps its own typed reference, used for refresh and loadMore, as well as returning it to
        // the base class.
        presenter = new MyFriendPresenter(this);
        return presenter;
    }

    /**
     * This handler is also bound to iv_back, so each back click runs it before
     * onViewClicked(View).
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.refresh();
    }

    @Override
    public void showRefresh(FriendBean friendBean, List<FriendBean.ListBean> items, boolean hasMoreData) {

        // When more data exists, any no-more flag left from an earlier refresh is cleared.
        // Otherwise the footer shows the end state.
        if (hasMoreData) {
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else {
            srlt.finishRefreshWithNoMoreData();
        }

        // An empty list swaps the refresh layout for the no-data view.
        if (items.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
            srlt.setVisibility(View.GONE);
        }

        // A null bean leaves the header and the list untouched, but the refresh state has already
        // been ended.
        if (null == friendBean) {
            return;
        }
        // Concatenating with "" passes a String. setText with an int would look up a string
        // resource instead.
        tvNum.setText(friendBean.getTotal() + "");
        tvInvite.setText("邀请人:" + friendBean.getInviterName());

        // The adapter keeps the first items list it receives, and later calls only notify it. The
        // presenter must therefore update that same list for new rows to show.
        if (null == adapter) {
            adapter = new MyFriendAdapter(this, items);
            rvFriend.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoadMore(boolean hasMoreData) {
        if (hasMoreData) {
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        } else {
            srlt.finishLoadMoreWithNoMoreData();
        }
        // Relies on showRefresh having created the adapter first.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_my_fins})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_fins:
                // Opens the common-problems web page with this title.
                String title = "常见问题";
                String urls = H5Config.H5_COMMON_PROBLEM;
                goWebPage(title, urls);
                break;
        }
    }
}
