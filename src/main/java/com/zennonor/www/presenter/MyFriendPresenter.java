/*
 * Loads the friend list 20 rows at a time into mList. refresh resets to page 1 and replaces the
 * held rows, and loadMore appends whatever page currentPage points at. Both report to the view
 * whether fewer rows are held than the server total. No type filter is sent.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.FriendBean;
import com.zennonor.www.contract.MyFriendContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class MyFriendPresenter extends BasePresenter implements MyFriendContract.Presenter {

    /**
     * Only sets how many rows each request adds. The more-rows check compares against the server
     * total, not this size.
     */
    private final int PAGE_SIZE = 20;

    MyFriendContract.View view;

    public MyFriendPresenter(IBaseView view) {
        super(view);
        this.view = (MyFriendContract.View) view;
    }

    private List<FriendBean.ListBean> mList = new ArrayList<>();
    private int currentPage = 1;

    private FriendBean friendBean;

    @Override
    public void refresh() {
        // Resetting before the params are built makes refresh always fetch page 1. An accepted
        // response then moves currentPage to 2, ready for the first loadMore.
        currentPage = 1;
        RequestParams requestParams = new RequestParams(UrlConfig.URL_FRIEND);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", PAGE_SIZE + "");
        startRequest(requestParams, FriendBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    friendBean = (FriendBean) data.getResult();
                    List<FriendBean.ListBean> list = friendBean.getList();
                    if (!mList.isEmpty())
                        mList.clear();
                    mList.addAll(list);
                    currentPage++;
                }
                // If the first response is rejected, friendBean is still null, so an empty
                // FriendBean is created to give showRefresh a non-null object and a total to
                // compare against.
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
        requestParams.add("pageSize", PAGE_SIZE + "");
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
                // For example, with a total of 50, the third accepted page brings mList to 50 and
                // hasMore becomes false.
                view.showLoadMore(mList.size() < friendBean.getTotal());
            }
        });
    }
}
