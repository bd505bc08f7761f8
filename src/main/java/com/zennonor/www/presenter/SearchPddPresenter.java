/*
 * Runs a paged keyword goods search against URL_SEARCH_PDD, storing the keyword, sort key, sort
 * direction, coupon flag and page number so that every request can reuse them. refresh,
 * refreshSort and refreshHasCoupon each start again at page 1, replace the contents of goodsList
 * with that page and hand the list to the view. loadMoreGoods sends the stored filters with
 * currentPage and appends the result. Each callback advances currentPage only on success, so a
 * failed load asks for the same page again next time. hasMore is true only when a page comes back
 * exactly full.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.SearchAllNetworkContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchPddPresenter extends BasePresenter implements SearchAllNetworkContract.Presenter {

    SearchAllNetworkContract.View view;
    private String keyWord;

    //是否有券
    private String hasCoupon = "false";

    /**
     * Sent as the "key" parameter, while sortType is sent as "sort".
     */
    private String sort;
    private String sortType;

    //当前页码
    private int currentPage = 0;
    /**
     * A full page of 20 is read as "more may follow", so a result count that is an exact multiple
     * of 20 needs one more load that returns fewer items before paging stops.
     */
    private final int PAGE_SIZE = 20;
    /**
     * The same instance is handed to the view on every refresh or sort, and it is cleared and
     * refilled in place rather than replaced.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();

    public SearchPddPresenter(IBaseView view, String keyWord) {
        super(view);
        // The view passed in must implement SearchAllNetworkContract.View, or this cast throws
        // ClassCastException at construction.
        this.view = (SearchAllNetworkContract.View) view;
        this.keyWord = keyWord;
    }

    /**
     * Only stores the keyword, which is used by the next request; nothing is reloaded here.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Only stores the flag; refresh overwrites it with "false" before sending.
     */
    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    @Override
    public void refresh() {
        // A plain refresh drops any chosen sort or coupon filter: the order goes back to "new"
        // with an empty direction, and coupons go back to "false".
        sort = "new";
        sortType = "";
        hasCoupon = "false";
        currentPage = 1;

        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_PDD);
        params.add("keyword", keyWord);
        params.add("pageNo", currentPage + "");
        params.add("hasCoupon", hasCoupon);
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {

            boolean isRequestSuccess = handlerRequestErr(data);
            // Stays false on failure, so the view is told paging has ended.
            boolean hasMore = false;
            if (isRequestSuccess) {
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();

                if (goodsBeans != null) {
                    // For example, 20 items gives true and 13 gives false; a null result leaves it
                    // false.
                    hasMore = goodsBeans.size() == PAGE_SIZE;
                }
                // The old list is cleared only after a successful response, so a failed refresh
                // keeps the previous goods and shows them again.
                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                if (goodsBeans != null) {
                    goodsList.addAll(goodsBeans);
                }
                // After page 1 loads, currentPage becomes 2, which is the page loadMoreGoods asks
                // for next.
                currentPage++;
            }
            view.showRefresh(hasMore, goodsList);
        });
    }

    @Override
    public void refreshSort(String sort, String sortType) {
        // Stored so that loadMoreGoods pages under the same order; the coupon flag keeps its
        // current value.
        this.sort = sort;
        this.sortType = sortType;

        currentPage = 1;
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_PDD);
        params.add("keyword", keyWord);
        params.add("pageNo", currentPage + "");
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("hasCoupon", hasCoupon);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            // The dialog opened above is closed first, whether the request succeeded or failed.
            view.dismissNetDialog();
            boolean isRequestSuccess = handlerRequestErr(data);
            boolean hasMore = false;
            if (isRequestSuccess) {
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();

                if (goodsBeans != null) {
                    hasMore = goodsBeans.size() == PAGE_SIZE;
                }
                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                if (goodsBeans != null) {
                    goodsList.addAll(goodsBeans);
                }
                currentPage++;
            }
            view.showSort(hasMore, goodsList);
        });
    }

    @Override
    public void loadMoreGoods() {
        // Uses the stored keyword, sort and coupon values with whatever currentPage the last
        // successful load left.
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_PDD);
        params.add("keyword", keyWord);
        params.add("pageNo", currentPage + "");
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("hasCoupon", hasCoupon);
        params.add("pageSize", PAGE_SIZE);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            boolean isRequestSuccess = handlerRequestErr(data);
            boolean hasMore = false;
            if (isRequestSuccess) {
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();

                if (goodsBeans != null) {
                    hasMore = goodsBeans.size() == PAGE_SIZE;
                }
                if (goodsBeans != null) {
                    // Appends rather than replaces; the view receives only hasMore and reads the
                    // goods from the list it was given earlier.
                    goodsList.addAll(goodsBeans);
                }
                currentPage++;
            }
            view.showLoadMore(hasMore);
        });
    }

    @Override
    public void refreshHasCoupon(String hasCoupon) {

        // Keeps the current sort and direction, so the coupon filter and the order apply together.
        this.hasCoupon = hasCoupon;

        currentPage = 1;
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_PDD);
        params.add("keyword", keyWord);
        params.add("pageNo", currentPage + "");
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("hasCoupon", hasCoupon);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            view.dismissNetDialog();

            boolean isRequestSuccess = handlerRequestErr(data);
            boolean hasMore = false;
            if (isRequestSuccess) {
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();

                if (goodsBeans != null) {
                    hasMore = goodsBeans.size() == PAGE_SIZE;
                }
                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                if (goodsBeans != null) {
                    goodsList.addAll(goodsBeans);
                }
                currentPage++;
            }
            view.showSort(hasMore, goodsList);
        });
    }
}
