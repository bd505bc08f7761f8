/*
 * Loads paged goods for one first-level and one second-level category id from URL_GET_GOODS and
 * tracks paging with a LoadStatus. refresh clears the sort and calls refreshGoods, which loads
 * page 1 and hands the view secondList, goodsList and the status. refreshSort reloads page 1 under
 * a given sort. loadMoreGoods fetches currentPage only while status is HAS_MORE or FAILE, and sets
 * LOADING first so that calls made during a request are ignored. currentPage advances only while
 * goodsList is still shorter than the server total.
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
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class SecondClassifyPresenter extends BasePresenter implements CommonClassifyContract.Presenter {
    private CommonClassifyContract.View view;
    /**
     * Created empty and passed unchanged to view.initUi.
     */
    private List<ClassifyBean> secondList;
    private List<GoodsBean> goodsList;

    /**
     * Null until the first response arrives, so loadMoreGoods does nothing before then, and also
     * does nothing during LOADING or after NO_MORE.
     */
    private LoadStatus status;
    private boolean isShowError;//刷新失败时是否显示错误

    //一级分类id
    private String oneClassify;
    //二级分类id
    private String twoClassify;

    private int sortPostion;

    private Boolean isHaseMore;
    //当前页码
    private int currentPage = 0;
    private final int PAGE_SIZE = 20;

    private String sort = "";
    private String sortType = "";


    public SecondClassifyPresenter(IBaseView view, String oneClassify, String twoClassify) {
        super(view);
        this.secondList = new ArrayList<>();
        this.goodsList = new ArrayList<>();
        this.oneClassify = oneClassify;
        this.twoClassify = twoClassify;
        this.view = (CommonClassifyContract.View) view;
    }

    @Override
    public void refresh(boolean isShowError) {
        this.isShowError = isShowError;
        // The sort fields are cleared for later loadMoreGoods calls; refreshGoods itself sends no
        // key or sort parameter.
        sort = "";
        sortType = "";
        refreshGoods();
    }

    private void refreshGoods() {
        currentPage = 1;
        RequestParams params = new RequestParams(UrlConfig.URL_GET_GOODS);
        params.add("pageNo", currentPage + "");
        params.add("pageSize", PAGE_SIZE);
        params.add("oneCategory", oneClassify);
        params.add("twoCategory", twoClassify);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            if (handlerRequestErr(data, false)) {

                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                goodsList.addAll((List<GoodsBean>) data.getResult());
                // Example with a total of 45: page 1 brings the list to 20 < 45, so currentPage
                // becomes 2 with HAS_MORE. Page 3 brings it to 45, giving NO_MORE, and currentPage
                // stays at 3.
                if (goodsList.size() < data.getTotal()) {
                    currentPage++;
                    status = LoadStatus.HAS_MORE;
                } else {
                    status = LoadStatus.NO_MORE;
                }
                view.initUi(secondList, goodsList, status);
            } else {
                // FAILE lets a later loadMoreGoods call retry; currentPage is still 1 here.
                status = LoadStatus.FAILE;
                // initUi is not called on failure; the error view appears only when the caller
                // asked for it.
                if (isShowError) {
                    view.loadError();
                }
            }

        });
    }

    @Override
    public void refreshSort(String sort, String sortType) {
        // The dialog is closed at the start of the callback whatever the outcome.
        view.showNetDialog();
        this.sort = sort;
        this.sortType = sortType;
        currentPage = 1;
        RequestParams params = new RequestParams(UrlConfig.URL_GET_GOODS);
        params.add("pageNo", currentPage + "");
        params.add("oneCategory", oneClassify);
        params.add("twoCategory", twoClassify);
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), data -> {
            view.dismissNetDialog();

            if (handlerRequestErr(data, false)) {

                if (!goodsList.isEmpty()) {
                    goodsList.clear();
                }
                goodsList.addAll((List<GoodsBean>) data.getResult());
                if (goodsList.size() < data.getTotal()) {
                    currentPage++;
                    status = LoadStatus.HAS_MORE;
                } else {
                    status = LoadStatus.NO_MORE;
                }
            } else {
                status = LoadStatus.FAILE;
            }
            // Called on both success and failure; the view receives only the status.
            view.showSortGoods(status);
        });
    }

    @Override
    public void loadMoreGoods() {
        // Including FAILE lets a failed page be retried by calling again, since currentPage did
        // not advance.
        if (status == LoadStatus.HAS_MORE || status == LoadStatus.FAILE) {
            status = LoadStatus.LOADING;
            RequestParams params = new RequestParams(UrlConfig.URL_GET_GOODS);
            params.add("pageNo", currentPage + "");
            params.add("oneCategory", oneClassify);
            params.add("twoCategory", twoClassify);
            params.add("key", sort);
            params.add("sort", sortType);
            params.add("pageSize", PAGE_SIZE);

            startRequest(params, new TypeToken<List<GoodsBean>>() {
            }.getType(), data -> {
                if (handlerRequestErr(data, false)) {
                    // This holds after a failed first-page load, so the retry replaces any old
                    // goods instead of adding page 1 on top of them.
                    if (currentPage == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll((List<GoodsBean>) data.getResult());
                    if (goodsList.size() < data.getTotal()) {
                        currentPage++;
                        status = LoadStatus.HAS_MORE;
                    } else {
                        status = LoadStatus.NO_MORE;
                    }
                } else {
                    status = LoadStatus.FAILE;
                }
                view.showMoreGoods(status);
            });
        }
    }
}
