/*
 * Pages through a friend list filtered by a type fixed at construction, 20 rows per request,
 * keeping every loaded row in mList. start asks the view to begin a refresh only when nothing is
 * loaded. refresh restarts at page 1 and replaces mList, while loadMore appends the next page.
 * After each response the view is told whether mList is still shorter than the server total.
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

/**
 * 描述：我的合作人
 */

public class MyFriendCompanyPresenter extends BasePresenter implements MyFriendContract1.Presenter, Constants {

    /**
     * Advanced only after an accepted response, so a failed load leaves it unchanged and the next
     * loadMore asks for the same page again.
     */
    private int currentPage = 1;
    MyFriendContract1.View view;
    private List<FriendBean.ListBean> mList = new ArrayList<>();
    private FriendBean friendBean;

    private String type;

    public MyFriendCompanyPresenter(IBaseView view, String type) {
        super(view);
        this.view = (MyFriendContract1.View) view;
        this.type = type;
    }

    @Override
    public void start() {
        // Returning when rows are already held means start triggers a load only while mList is
        // still empty.
        if (!mList.isEmpty()) {
            return;
        }
        view.startRefresh();
    }

    @Override
    public void refresh() {
        currentPage = 1;
        RequestParams requestParams = new RequestParams(UrlConfig.URL_COMPANY_FANS);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", 20 + "");
        requestParams.add("type", type);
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
                // A rejected response keeps friendBean from the last accepted one, so its total is
                // reused. A new FriendBean is made only when nothing has been accepted yet, so the
                // view never gets null.
                if (friendBean == null)
                    friendBean = new FriendBean();
                // With a server total of 45, the first page gives 20 < 45, which is true. After
                // two accepted loadMore calls, 45 < 45 turns it false.
                view.showRefresh(friendBean, mList, mList.size() < friendBean.getTotal());
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams requestParams = new RequestParams(UrlConfig.URL_COMPANY_FANS);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", 20 + "");
        requestParams.add("type", type);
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
                view.showLoadMore(mList.size() < friendBean.getTotal());
            }
        });
    }
}
