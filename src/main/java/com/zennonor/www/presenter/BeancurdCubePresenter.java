/*
 * Loads a banner list for one type, then the first page of goods for that type, and then serves
 * sorted reloads and further pages from the server. refresh starts a chain: the banner request's
 * callback always starts refreshGoods, so goods still load when the banners fail. The banner and
 * goods lists are owned here and refilled in place. refreshGoods, sortGoods and loadMore share
 * currentPage, sort and sortType, and loadMore reuses whatever sort the last successful sort or
 * refresh left. sortGoods saves those three values first and puts them back if its request fails.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.BeancurdCubeContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class BeancurdCubePresenter extends BasePresenter implements BeancurdCubeContract.Presenter {

    /**
     * Sent as the "type" parameter on the banner request and on every goods request.
     */
    private String type;
    BeancurdCubeContract.View view;
    /**
     * Handed to the view on each refresh, together with goodsList; both keep the same list objects
     * for the presenter's whole life.
     */
    private List<HomeBannerBean> bannerList;
    private List<GoodsBean> goodsList;

    public BeancurdCubePresenter(IBaseView mView,String type) {
        super(mView);
        bannerList = new ArrayList<>();
        goodsList = new ArrayList<>();
        view = (BeancurdCubeContract.View) mView;
        this.type = type;
    }

    @Override
    public void refresh() {
        getBanner();
    }

    /**
     * 获取分类
     */
    private void getBanner() {
        RequestParams params = new RequestParams(UrlConfig.URL_GET_TWO_BANNER);
        params.add("type", type);

        startRequest(params, new TypeToken<List<HomeBannerBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                // If the banner request fails, the previous banner contents are kept and the goods
                // request below still runs.
                if (handlerRequestErr(data, false)) {
                    List<HomeBannerBean> bannerBeans = (List<HomeBannerBean>) data.getResult();
                    bannerList.clear();
                    bannerList.addAll(bannerBeans);
                }
                refreshGoods();
            }
        });
    }

    /**
     * Next page number to request. It is set to 1 before a first-page request and raised by one
     * only after a successful response, so it stays 2 after a good refresh.
     */
    private int currentPage;
    private String sort = "";
    private String sortType = "";

    /**
     * Clears sort and sortType, so a refresh drops any sort the user chose, and later loadMore
     * calls page through unsorted results.
     */
    private void refreshGoods() {
        currentPage = 1;
        sort = "";
        sortType = "";
        RequestParams params = new RequestParams(UrlConfig.URL_GET_BEANCIRDCUBE);
        // The sort field goes out as "key" and the sort direction goes out as "sort".
        params.add("key", sort);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "20");

        params.add("type", type);
        params.add("sort", sortType);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();
                    if (!goodsList.isEmpty()) {
                        goodsList.clear();
                    }
                    goodsList.addAll(goodsBeans);
                    currentPage++;
                    // hasMore is loaded count below server total, e.g. 20 loaded of a total of 45
                    // gives true.
                    view.showRefresh(true, bannerList, goodsList, goodsList.size() < data.getTotal());
                    return;
                }
                // On failure the view still gets the lists as they were before, with hasMore
                // false.
                view.showRefresh(false, bannerList, goodsList, false);
            }
        });
    }

    /**
     * 商品排序
     */
    @Override
    public void sortGoods(String sort, String sortType) {
        view.showNetDialog();
        // The old page and sort values are kept so that a failed sort can restore them, and
        // loadMore then keeps paging the last sort that succeeded.
        final int lastPage = currentPage;
        final String lastSort = BeancurdCubePresenter.this.sort;
        final String lastSortType = BeancurdCubePresenter.this.sortType;
        // The new sort values are stored before the request is sent, so a loadMore started while
        // it is still in flight would already use them.
        currentPage = 1;
        BeancurdCubePresenter.this.sort = sort;
        BeancurdCubePresenter.this.sortType = sortType;
        RequestParams params = new RequestParams(UrlConfig.URL_GET_BEANCIRDCUBE);
        params.add("key", sort);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "20");

        params.add("type", type);
        params.add("sort", sortType);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();
                    if (!goodsList.isEmpty()) {
                        goodsList.clear();
                    }
                    goodsList.addAll(goodsBeans);
                    // goodsList has already been refilled in place here, and the call passes no
                    // data.
                    view.showSortGoods();
                    currentPage++;
                } else {
                    currentPage = lastPage;
                    BeancurdCubePresenter.this.sort = lastSort;
                    BeancurdCubePresenter.this.sortType = lastSortType;
                }
                // The dialog opened at the start is closed on both success and failure.
                view.dismissNetDialog();
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams params = new RequestParams(UrlConfig.URL_GET_BEANCIRDCUBE);
        params.add("key", sort);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "20");

        params.add("type", type);
        params.add("sort", sortType);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                // On failure currentPage does not change, and the view finishes its load with more
                // still to come, so the next load more asks for the same page again.
                if (!handlerRequestErr(data)) {
                    view.showLoadMore(true);
                    return;
                }
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();
                goodsList.addAll(goodsBeans);
                currentPage++;
                // Example: 40 loaded of a total of 45 gives true; after the next page brings the
                // count to 45 it gives false.
                view.showLoadMore(goodsList.size() < data.getTotal());
            }
        });
    }

}
