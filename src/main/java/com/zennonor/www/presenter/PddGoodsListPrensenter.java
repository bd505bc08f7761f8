/*
 * Pages through goods for one category id, 20 per request. The results go to a view declared by
 * JDGoodsListContract. start defers to the view's refresh only while mList is empty. refresh
 * replaces mList from page 1 and loadMore appends the next page, and both compare the held count
 * with the response total.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.JDGoodsListContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class PddGoodsListPrensenter extends BasePresenter implements JDGoodsListContract.Presenter {

    JDGoodsListContract.View view;
    private List<GoodsBean> mList = new ArrayList<>();
    private int currentPage = 1;


    /**
     * Sent as the id parameter on every request, so each presenter instance stays bound to one
     * category.
     */
    private String type;

    public PddGoodsListPrensenter(IBaseView view, String type) {
        super(view);
        this.view = (JDGoodsListContract.View) view;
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
        // Resetting here makes refresh always request page 1. An accepted response then leaves
        // currentPage at 2 for loadMore.
        this.currentPage = 1;
        RequestParams requestParams = new RequestParams(UrlConfig.URL_PDD_GOODS_CLASSIFY);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", 20 + "");
        requestParams.add("id", type);
        startRequest(requestParams, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<GoodsBean> result = (List<GoodsBean>) data.getResult();
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.addAll(result);
                    currentPage++;
                }
                // The total comes from the response even if it was rejected. For example, a total
                // of 25 gives true after the first 20 goods.
                view.showRefresh(mList, mList.size() < data.getTotal());
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams requestParams = new RequestParams(UrlConfig.URL_PDD_GOODS_CLASSIFY);
        requestParams.add("pageNo", currentPage + "");
        requestParams.add("pageSize", 20 + "");
        requestParams.add("id", type);
        startRequest(requestParams, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<GoodsBean> result = (List<GoodsBean>) data.getResult();
                    mList.addAll(result);
                    currentPage++;
                }
                // A rejected page leaves currentPage and mList unchanged, so the next loadMore
                // repeats the same page number.
                view.showLoadMore(mList.size() < data.getTotal());
            }
        });
    }
}
