/*
 * Pages keyword search results from URL_SEARCH_GOODS with a stored sort key and direction, using
 * the same refresh, sort and load-more flow as a paged list. The end of the list is taken from
 * data.getTotal(), not from page size: hasMore starts true and becomes false once goodsList holds
 * at least total items. This check also runs when the request failed, using the total carried by
 * the failed response. currentPage advances only on success.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.SearchPlatformContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchPlatformPresenter extends BasePresenter implements SearchPlatformContract.Presenter {
    private SearchPlatformContract.View view;
    private String keyWord;

    /**
     * Sent as "key"; sortType is sent as "sort".
     */
    private String sort;
    private String sortType;

    //当前页码
    private int currentPage = 0;
    private final int PAGE_SIZE = 20;
    private List<GoodsBean> goodsList = new ArrayList<>();

    public SearchPlatformPresenter(IBaseView view, String keyWord) {
        super(view);
        this.view = (SearchPlatformContract.View) view;
        this.keyWord = keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }


    @Override
    public void refresh() {
        // Empty strings send the default order, and any sort chosen before is discarded.
        sort = "";
        sortType = "";
        currentPage = 1;

        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_GOODS);
        params.add("keyword", keyWord);
        params.add("pageNo", currentPage + "");
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {

            boolean isRequestSuccess = handlerRequestErr(data);
            boolean hasMore = true;
            if (isRequestSuccess) {
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();

                // Clearing only after success keeps the old goods when a refresh fails.
                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                goodsList.addAll(goodsBeans);
                currentPage++;
            }
            // Example with a total of 45: after page 1 the list holds 20 and more remain; after
            // page 2 it holds 40; after page 3 it holds 45 and hasMore turns false.
            if (goodsList.size() >= data.getTotal()) {
                hasMore = false;
            }
            view.showRefresh(hasMore, goodsList);

        });
    }

    @Override
    public void refreshSort(String sort, String sortType) {
        // Stored so that later loadMoreGoods calls keep this order.
        this.sort = sort;
        this.sortType = sortType;

        currentPage = 1;
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_GOODS);
        params.add("keyword", keyWord);
        params.add("pageNo", currentPage + "");
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            view.dismissNetDialog();
            boolean isRequestSuccess = handlerRequestErr(data);
            boolean hasMore = true;
            if (isRequestSuccess) {
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();

                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                goodsList.addAll(goodsBeans);
                currentPage++;
            }
            if (goodsList.size() >= data.getTotal()) {
                hasMore = false;
            }
            view.showSort(hasMore, goodsList);
        });
    }

    @Override
    public void loadMoreGoods() {
        // Requests the page after the last successful load, using the stored keyword and sort.
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_GOODS);
        params.add("keyword", keyWord);
        params.add("pageNo", currentPage + "");
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            boolean isRequestSuccess = handlerRequestErr(data);
            boolean hasMore = true;
            if (isRequestSuccess) {
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();

                // Appends to the existing list; showLoadMore receives only the flag.
                goodsList.addAll(goodsBeans);
                currentPage++;
            }
            if (goodsList.size() >= data.getTotal()) {
                hasMore = false;
            }
            view.showLoadMore(hasMore);
        });
    }


}
