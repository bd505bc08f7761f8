/*
 * Pages through the order list 20 rows at a time. The request is filtered by a type fixed at
 * construction and by an orderType that setOrderType can change. Each response is parsed through a
 * TypeToken into a List of OrderBean. refresh replaces mList from page 1 and loadMore appends the
 * next page. Both compare mList against the total carried in the response.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.OrderBean;
import com.zennonor.www.contract.MyOrderContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPresenter extends BasePresenter implements MyOrderContract.Presenter {

    private MyOrderContract.View view;
    private List<OrderBean> mList = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Defaults to "0". A new value goes out only with the next request built, and rows already in
     * mList stay until a refresh clears them.
     */
    private String orderType = "0";

    private String type;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public MyOrderPresenter(IBaseView view, String type) {
        super(view);
        this.view = (MyOrderContract.View) view;
        this.type = type;
    }

    @Override
    public void start() {
        if (!mList.isEmpty())
            return;
        view.startRefresh();
    }

    @Override
    public void refresh() {
        this.currentPage = 1;
        RequestParams requestParams = new RequestParams(UrlConfig.URL_GET_ORDER);
        requestParams.add("type", type);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", 20 + "");
        requestParams.add("orderType", orderType);
        startRequest(requestParams, new TypeToken<List<OrderBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    // The cast holds because the TypeToken passed to startRequest names the same
                    // List of OrderBean type.
                    List<OrderBean> result = (List<OrderBean>) data.getResult();
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.addAll(result);
                    currentPage++;
                }
                // The total is read from the response even when it was rejected. For example, a
                // total of 30 gives true after the first 20 rows and false once loadMore adds the
                // last 10.
                view.showRefresh(mList, mList.size() < data.getTotal());
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams requestParams = new RequestParams(UrlConfig.URL_GET_ORDER);
        requestParams.add("type", type);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", 20 + "");
        requestParams.add("orderType", orderType);
        startRequest(requestParams, new TypeToken<List<OrderBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<OrderBean> result = (List<OrderBean>) data.getResult();
                    mList.addAll(result);
                    currentPage++;
                }
                view.showLoadMore(mList.size() < data.getTotal());
            }
        });
    }
}
