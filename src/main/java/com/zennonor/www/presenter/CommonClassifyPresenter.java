/*
 * For one first-level category id, loads its second-level categories and the first page of goods,
 * then supports sorted reloads and paging. refresh runs getClassify, whose callback always runs
 * refreshGoods, so goods load even when the categories fail. status is the shared paging state: a
 * successful load sets HAS_MORE or NO_MORE, a failure sets FAILE, and loadMoreGoods only sends a
 * request from HAS_MORE or FAILE. It switches to LOADING first, so repeated calls are ignored
 * while a page is in flight. currentPage advances only when more goods remain. sort and sortType,
 * set by refreshSort, are reused by every later loadMoreGoods.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.CommonClassifyContract;
import com.zennonor.www.loadmore.LoadStatus;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class CommonClassifyPresenter extends BasePresenter implements CommonClassifyContract.Presenter {
    private String classifyType;
    private CommonClassifyContract.View view;

    private final int PAGE_SIZE = 20;
    /**
     * This starts at 0 and status starts as null, so loadMoreGoods does nothing until a refresh or
     * sort has finished.
     */
    private int currentPage = 0;
    private String sort = "";
    private String sortType = "";

    private LoadStatus status;

    private List<ClassifyBean> secondList;
    private List<GoodsBean> goodsList;

    public CommonClassifyPresenter(IBaseView mView, String classifyType) {
        super(mView);
        secondList = new ArrayList<>();
        goodsList = new ArrayList<>();
        this.classifyType = classifyType;
        view = (CommonClassifyContract.View) mView;
    }

    /**
     * Read only by the first-page goods callback, to decide whether a failure is reported to the
     * view.
     */
    private boolean isShowError;

    @Override
    public void refresh(boolean isShowError) {
        this.isShowError = isShowError;
        // sort and sortType are cleared here, and refreshGoods does not send them, so a refresh
        // returns to the server's default order and later pages are requested with empty sort
        // values.
        sort = "";
        sortType = "";
        getClassify();
    }

    private void getClassify() {
        RequestParams params = new RequestParams(UrlConfig.URL_SECOND_CLASSIFY);
        params.add("id", classifyType);
        startRequest(params, new TypeToken<List<ClassifyBean>>() {
        }.getType(), data -> {
            // On failure the old second-level list is kept, and the goods request still runs.
            if (handlerRequestErr(data, false)) {
                List<ClassifyBean> classifySecond = (List<ClassifyBean>) data.getResult();
                if (!secondList.isEmpty()) {
                    secondList.clear();
                }
                secondList.addAll(classifySecond);
            }
            refreshGoods();
        });
    }

    private void refreshGoods() {
        currentPage = 1;
        RequestParams params2 = new RequestParams(UrlConfig.URL_GET_GOODS);
        params2.add("pageNo", "" + currentPage);
        params2.add("pageSize", PAGE_SIZE);
        params2.add("oneCategory", classifyType);
        startRequest(params2, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            if (handlerRequestErr(data, false)) {
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();
                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                goodsList.addAll(goodsBeans);
                // Example: total 45, first page of 20 gives page 2 and HAS_MORE. Once all 45 are
                // loaded, status becomes NO_MORE and the page number stays where it was.
                if (goodsList.size() < data.getTotal()) {
                    currentPage++;
                    status = LoadStatus.HAS_MORE;
                } else {
                    status = LoadStatus.NO_MORE;
                }
                view.initUi(secondList, goodsList, status);
            } else {
                // FAILE lets loadMoreGoods retry. When isShowError is false the view gets no call
                // at all on this path.
                status = LoadStatus.FAILE;
                if (isShowError) {
                    view.loadError();
                }
            }
        });
    }

    /**
     * 商品排序
     */
    @Override
    public void refreshSort(String sort, String sortType) {
        view.showNetDialog();
        // Stored before the request and not restored on failure, so later pages use the new sort
        // even when this request failed.
        this.sort = sort;
        this.sortType = sortType;
        currentPage = 1;
        RequestParams params = new RequestParams(UrlConfig.URL_GET_GOODS);
        params.add("pageNo", "" + currentPage);
        params.add("oneCategory", classifyType);
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            // The dialog is closed on both branches before the status goes to the view.
            if (handlerRequestErr(data, false)) {
                view.dismissNetDialog();
                List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();
                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                goodsList.addAll(goodsBeans);
                if (goodsList.size() < data.getTotal()) {
                    currentPage++;
                    status = LoadStatus.HAS_MORE;
                } else {
                    status = LoadStatus.NO_MORE;
                }
            } else {
                view.dismissNetDialog();
                status = LoadStatus.FAILE;
            }
            view.showSortGoods(status);
        });
    }

    @Override
    public void loadMoreGoods() {
        // Only HAS_MORE and FAILE continue. LOADING, NO_MORE and the initial null state return
        // with no request.
        if (status == LoadStatus.HAS_MORE || status == LoadStatus.FAILE) {
            status = LoadStatus.LOADING;

            RequestParams params2 = new RequestParams(UrlConfig.URL_GET_GOODS);
            params2.add("pageNo", "" + currentPage);
            params2.add("oneCategory", classifyType);
            params2.add("key", sort);
            params2.add("sort", sortType);
            params2.add("pageSize", PAGE_SIZE);
            startRequest(params2, new TypeToken<List<GoodsBean>>() {
            }.getType(), data -> {
                if (handlerRequestErr(data, false)) {
                    List<GoodsBean> goodsBeans = (List<GoodsBean>) data.getResult();
                    // currentPage is still 1 only when the first page failed. In that case the
                    // retry fetches page 1 again and replaces the list instead of appending to it.
                    if (currentPage == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(goodsBeans);
                    if (goodsList.size() < data.getTotal()) {
                        currentPage++;
                        status = LoadStatus.HAS_MORE;
                    } else {
                        status = LoadStatus.NO_MORE;
                    }
                } else {
                    // The page number is unchanged, so the next call asks for the same page.
                    status = LoadStatus.FAILE;
                }
                view.showMoreGoods(status);
            });
        }
    }

}
