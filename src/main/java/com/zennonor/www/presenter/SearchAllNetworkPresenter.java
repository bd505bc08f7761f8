/*
 * Runs a paged goods search against URL_SEARCH_GOODS_ALL. All four request methods share the
 * keyword, the sort key and direction, the coupon filter, the page counter and goodsList. refresh,
 * refreshSort and refreshHasCoupon request page 1 and replace goodsList. loadMoreGoods requests
 * currentPage and appends to the list. currentPage advances only on a passing response, so it
 * always holds the next page to ask for, and a failed request asks for the same page again.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.SearchAllNetworkContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchAllNetworkPresenter extends BasePresenter implements SearchAllNetworkContract.Presenter {
    SearchAllNetworkContract.View view;
    private String keyWord;
    /**
     * Sent as pageSize and also used as the threshold for "has next": 20 results means more may
     * follow, 13 or none means the end.
     */
    private final int PAGE_SIZE=20;
    /**
     * Next page number to request. Each request that resets to page 1 leaves it at 2 after a
     * passing response.
     */
    private int currentPage = 0;
    private String sort;
    private String sortType;
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Sent as-is in every request. refresh resets it to "false".
     */
    private String hasCoupon="false";

    public SearchAllNetworkPresenter(IBaseView view, String keyWord) {
        super(view);
        this.view= (SearchAllNetworkContract.View) view;
        this.keyWord=keyWord;
    }

    /**
     * Changes only the stored keyword; the next request picks it up.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Not sent until the next request. A following refresh overwrites it with "false", while
     * refreshSort and loadMoreGoods keep it.
     */
    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    @Override
    public void refresh() {
        // Resets sort to "new", sort direction to empty and the coupon filter to "false" before
        // requesting page 1. Unlike the other resets, this one shows no network dialog.
        sort="new";
        sortType="";
        hasCoupon="false";
        currentPage=1;
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_GOODS_ALL);
        params.add("keyword", keyWord);
        params.add("pageNo", "" + currentPage);
        params.add("hasCoupon",hasCoupon) ;
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("pageSize", PAGE_SIZE);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), (ResultData data) -> {
            boolean isHasNext=false;
            if(handlerRequestErr(data)){
                List<GoodsBean>beans= (List<GoodsBean>) data.getResult();
                // a full page means there may be more
                isHasNext=beans!=null&&beans.size()==PAGE_SIZE;
                // Clearing before addAll makes the refresh replace the list rather than append. On
                // a failed response the old list is reported again with hasNext false.
                if(!goodsList.isEmpty()){goodsList.clear();}
                if(beans!=null){goodsList.addAll(beans);}
                currentPage+=1;
            }
            view.showRefresh(isHasNext,goodsList);
        });
    }

    @Override
    public void refreshSort(String sort, String sortType) {
        this.sort=sort;
        this.sortType=sortType;
        currentPage=1;
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_GOODS_ALL);
        params.add("keyword", keyWord);
        params.add("pageNo", "" + currentPage);
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("hasCoupon",hasCoupon) ;
        params.add("pageSize", PAGE_SIZE);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), (ResultData data) -> {
                view.dismissNetDialog();
                boolean isHasNext=false;
                 if(handlerRequestErr(data)){
                    List<GoodsBean>beans= (List<GoodsBean>) data.getResult();
                    isHasNext=beans!=null&&beans.size()==PAGE_SIZE;
                     if(!goodsList.isEmpty()){goodsList.clear();}
                    if(beans!=null){goodsList.addAll(beans);}
                    currentPage+=1;
                }
                 view.showSort(isHasNext,goodsList);
        });
    }

    @Override
    public void loadMoreGoods() {
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_GOODS_ALL);
        params.add("keyword", keyWord);
        params.add("pageNo", "" + currentPage);
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("hasCoupon",hasCoupon) ;
        params.add("pageSize", PAGE_SIZE);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), (ResultData data) -> {
                boolean isHasNext=false;
                if(handlerRequestErr(data)){
                    List<GoodsBean>beans= (List<GoodsBean>) data.getResult();
                    isHasNext=beans!=null&&beans.size()==PAGE_SIZE;
                    if(beans!=null){goodsList.addAll(beans);}
                    currentPage+=1;
                }
                view.showLoadMore(isHasNext);
        });

    }

    @Override
    public void refreshHasCoupon(String hasCoupon) {
        this.hasCoupon=hasCoupon;
        currentPage=1;
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_GOODS_ALL);
        params.add("keyword", keyWord);
        params.add("pageNo", "" + currentPage);
        params.add("key", sort);
        params.add("sort", sortType);
        params.add("hasCoupon",hasCoupon) ;
        params.add("pageSize", PAGE_SIZE);
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(), (ResultData data) -> {
            view.dismissNetDialog();
            boolean isHasNext=false;
            if(handlerRequestErr(data)){
                List<GoodsBean>beans= (List<GoodsBean>) data.getResult();
                isHasNext=beans!=null&&beans.size()==PAGE_SIZE;
                if(!goodsList.isEmpty()){goodsList.clear();}
                if(beans!=null){goodsList.addAll(beans);}
                currentPage+=1;
            }
            view.showSort(isHasNext,goodsList);
        });
    }

}
