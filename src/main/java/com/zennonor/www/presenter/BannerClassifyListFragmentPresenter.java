/*
 * Supplies the banner category fragment with banners and a paged goods list. The fragment is set
 * by its first-level category and type. refresh first loads banners, then reloads goods from page
 * 1 with no sort. sortGoods reloads page 1 with a new sort, and loadMore appends the next page
 * using whatever sort is current. The goods requests share currentPage, sort and sortType, and
 * each success moves currentPage on to the next page. The view gets a has-more flag computed as
 * the loaded count compared with the server's total.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.BannerClassifyListFragmentContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class BannerClassifyListFragmentPresenter extends BasePresenter implements BannerClassifyListFragmentContract.Presenter {
    /**
     * The next page to request. It is set to 1 before a reload and increased by one after each
     * successful page.
     */
    private int currentPage;
    private List<HomeBannerBean> bannerList = new ArrayList<>();
    private List<GoodsBean> goodsList = new ArrayList<>();

    /**
     * sort is sent as "key" and sortType as "sort". An empty string for both means the default
     * order.
     */
    private String sort = "";
    private String sortType = "";

    BannerClassifyListFragmentContract.View view;
    private String type;
    private String oneClassify;

    public BannerClassifyListFragmentPresenter(IBaseView view, String oneClassify, String type) {
        super(view);
        this.view = (BannerClassifyListFragmentContract.View) view;
        this.type = type;
        this.oneClassify = oneClassify;
    }


    @Override
    public void refresh() {
        // Runs the goods reload only after the banner response arrives, whatever that response is.
        getBanner();
    }

    @Override
    public void sortGoods(String sort, String sortType) {
        view.showNetDialog();
        // Keeps the old state so a failed request can restore it. Example: on page 3 with no sort,
        // sortGoods("a","b") sends page 1. Success leaves page 2 with the new sort. Failure puts
        // back page 3 and the empty sort values.
        final int lastPage = currentPage;
        final String lastSort = this.sort;
        final String lastSortType = this.sortType;
        currentPage = 1;
        this.sort = sort;
        this.sortType = sortType;
        RequestParams params = new RequestParams(UrlConfig.URL_NINE_GOODS);
        params.add("key", sort);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "20");
        params.add("type", type);
        params.add("oneCategory",oneClassify);
        params.add("sort", sortType);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)) {
                    List<GoodsBean> result = (List<GoodsBean>) resultData.getResult();
                    if (!goodsList.isEmpty()) {
                        // The old list is cleared only on success, so a failed sort leaves the
                        // previous goods in place.
                        goodsList.clear();
                    }
                    goodsList.addAll(result);
                    view.showSortGoods();
                    currentPage++;
                } else {
                    currentPage = lastPage;
                    BannerClassifyListFragmentPresenter.this.sort = lastSort;
                    BannerClassifyListFragmentPresenter.this.sortType = lastSortType;
                }
                view.dismissNetDialog();
            }
        });
    }


    private void getBanner() {
        RequestParams params = new RequestParams(UrlConfig.URL_GET_TWO_BANNER);
        params.add("type", type);
        startRequest(params, new TypeToken<List<HomeBannerBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                // Banner errors are not handled, and the previous banners stay in place.
                if (handlerRequestErr(resultData, false)) {
                    List<HomeBannerBean> result = (List<HomeBannerBean>) resultData.getResult();
                    bannerList.clear();
                    bannerList.addAll(result);
                }
                refreshGoods();
            }
        });
    }

    private void refreshGoods() {
        currentPage = 1;
        // A refresh always drops any sort chosen through sortGoods.
        sort = "";
        sortType = "";
        RequestParams params = new RequestParams(UrlConfig.URL_NINE_GOODS);
        params.add("key", sort);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "20");
        params.add("type", type);
        params.add("oneCategory",oneClassify);
        params.add("sort", sortType);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)) {
                    List<GoodsBean> result = (List<GoodsBean>) resultData.getResult();
                    if (!goodsList.isEmpty())
                        goodsList.clear();
                    goodsList.addAll(result);
                    currentPage++;
                    // Example: 20 goods loaded and a total of 45 gives has-more true.
                    view.showRefresh(true, bannerList, goodsList, goodsList.size() < resultData.getTotal());
                } else {
                    // On failure the view gets the lists as they were, with has-more false.
                    view.showRefresh(false, bannerList, goodsList, false);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        // Reuses the sort last set by sortGoods or refreshGoods. A failed page leaves currentPage
        // unchanged and the view finishes its load, so the same page is asked for next time.
        RequestParams params = new RequestParams(UrlConfig.URL_NINE_GOODS);
        params.add("key", sort);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "20");
        params.add("type", type);
        params.add("oneCategory",oneClassify);
        params.add("sort", sortType);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)) {
                    List<GoodsBean> result = (List<GoodsBean>) resultData.getResult();
                    // Appended, never replaced. Example: 40 loaded plus 5 returned makes 45. With
                    // a total of 45 that gives has-more false.
                    goodsList.addAll(result);
                    currentPage++;
                    view.showLoadMore(goodsList.size() < resultData.getTotal());
                } else {
                    // true tells the view more pages may remain, so loading can be tried again.
                    view.showLoadMore(true);
                }
            }
        });
    }
}
