/*
 * Pages through the friend list 20 rows at a time for a view that can start its own refresh. start
 * defers to view.startRefresh only when mList is empty. refresh replaces mList with page 1, and
 * loadMore appends the page held in currentPage. The view learns after each response whether the
 * held rows are still short of the server total.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.FriendBean;
import com.zennonor.www.contract.MyFriendContract1;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class MyFriendPresenter1 extends BasePresenter implements MyFriendContract1.Presenter, Constants {

    /**
     * Holds the page the next loadMore will request. It moves forward only on an accepted
     * response, so a failed page is asked for again.
     */
    private int currentPage = 1;
    MyFriendContract1.View view;
    private List<FriendBean.ListBean> mList = new ArrayList<>();
    private FriendBean friendBean;

    public MyFriendPresenter1(IBaseView view) {
        super(view);
        this.view = (MyFriendContract1.View) view;
    }

    @Override
    public void start() {
        // Once rows are held, start does nothing, so reopening the view reuses the loaded list
        // instead of fetching again.
        if (!mList.isEmpty()) {
            return;
        }
        view.startRefresh();
    }

    @Override
    public void refresh() {
        currentPage = 1;
        RequestParams requestParams = new RequestParams(UrlConfig.URL_FRIEND);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", 20 + "");
        startRequest(requestParams, FriendBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    friendBean = (FriendBean) data.getResult();
                    List<FriendBean.ListBean> list = friendBean.getList();
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    currentPage++;
                }
                // A rejected response reuses the previous friendBean and its total. Only when none
                // was ever accepted is an empty bean made, so showRefresh still receives an
                // object.
                if (friendBean == null)
                    friendBean = new FriendBean();
                view.showRefresh(friendBean, mList, mList.size() < friendBean.getTotal());
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams requestParams = new RequestParams(UrlConfig.URL_FRIEND);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", 20 + "");
        startRequest(requestParams, FriendBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    friendBean = (FriendBean) data.getResult();
                    List<FriendBean.ListBean> list = friendBean.getList();
                    mList.addAll(list);
                    currentPage++;
                }
                if (friendBean == null)
                    friendBean = new FriendBean();
                // With 20 rows held and a total of 35, one accepted loadMore gives 35 < 35, which
                // is false, ending further loads.
                view.showLoadMore(mList.size() < friendBean.getTotal());
            }
        });
    }
}
