/*
 * Loads a paged OrderCompanyBean list from UrlConfig.URL_GET_ORDER_COMPANY, using the mold and
 * type given at construction plus an order type read from the view on each request. refresh
 * restarts at page 1 and replaces the list, and loadMore appends the next page. Both advance
 * currentPage only when handlerRequestErr accepts the response. start asks the view to begin a
 * refresh only while nothing is loaded.
 */
package com.zennonor.www.contract;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.OrderCompanyBean;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class MyOrderCompanyPresenter extends BasePresenter implements MyOrderCompanyContract.Presenter {
    private MyOrderCompanyContract.View view;
    private String mold;
    private String type;
    /**
     * This is the next page to request: after an accepted refresh it is 2, and each accepted
     * loadMore adds one.
     */
    private int currentPage = 1;
    /**
     * Shared by refresh and loadMore and handed by reference to the view, so the view sees later
     * appends.
     */
    private List<OrderCompanyBean> mList = new ArrayList<>();

    public MyOrderCompanyPresenter(IBaseView view, String mold, String type) {
        super(view);
        // Throws ClassCastException if the given view does not implement
        // MyOrderCompanyContract.View.
        this.view = (MyOrderCompanyContract.View) view;
        this.mold = mold;
        this.type = type;
    }

    @Override
    public void start() {
        // Once items are held, no refresh is started.
        if (mList.isEmpty()) {
            view.startRefresh();
        }
    }

    @Override
    public void refresh() {
        currentPage = 1;
        RequestParams params = new RequestParams(UrlConfig.URL_GET_ORDER_COMPANY);
        params.add("mold", mold);
        // This reads the field type, because the local TypeToken named type is declared further
        // down and is not yet in scope.
        params.add("type", type);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "20");
        params.add("orderType", view.getOrderType());
        TypeToken<List<OrderCompanyBean>> type = new TypeToken<List<OrderCompanyBean>>() {
        };
        startRequest(params, type.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<OrderCompanyBean> result = (List<OrderCompanyBean>) data.getResult();
                    // Old items are dropped only after an accepted response, so a rejected refresh
                    // leaves the previous list in place.
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.addAll(result);
                    currentPage++;
                }
                // This runs even for a rejected response; with 20 items held and a total of 45, it
                // reports that more data exists.
                view.showRefresh(mList,mList.size()<data.getTotal());

            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams params = new RequestParams(UrlConfig.URL_GET_ORDER_COMPANY);
        params.add("mold", mold);
        params.add("type", type);
        // With a pageSize of 20 and a total of 45, refresh loads 20 and sets the page to 2,
        // loadMore then reaches 40 and 45, and 45 < 45 ends paging.
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "20");
        params.add("orderType", view.getOrderType());
        TypeToken<List<OrderCompanyBean>> type = new TypeToken<List<OrderCompanyBean>>() {
        };
        startRequest(params, type.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<OrderCompanyBean> result = (List<OrderCompanyBean>) data.getResult();
                    mList.addAll(result);
                    // Not advanced on a rejected response, so the next call asks for the same page
                    // again.
                    currentPage++;
                }
                view.showLoadMore(mList.size()<data.getTotal());
            }
        });
    }
}
