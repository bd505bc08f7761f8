/*
 * Runs the same paged goods search as the all-network presenter, but against URL_SEARCH_JD. It
 * shares the keyword, sort, coupon filter, page counter and result list across its requests. The
 * three reset methods fetch page 1 and replace goodsList. loadMoreGoods fetches currentPage and
 * appends to the list. A passing response advances currentPage, and a failed one leaves it in
 * place for a retry of the same page.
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

public class SearchJDprensenter extends BasePresenter implements SearchAllNetworkContract.Presenter  {
    SearchAllNetworkContract.View view;
    /**
     * Used both as the requested page size and as the full-page test. A page of exactly 20 results
     * sets hasNext; a shorter page, an empty page or a null result clears it.
     */
    private final int PAGE_SIZE=20;
    /**
     * Holds the next page to request once a reset has set it to 1 and a response has advanced it.
     */
    private int currentPage = 0;
    private String keyWord;
    /**
     * Stays as set by refreshHasCoupon or setHasCoupon until refresh forces it back to "false".
     */
    private String hasCoupon="false";
    private String sort;
    private String sortType;
    private List<GoodsBean> goodsList = new ArrayList<>();
    public SearchJDprensenter(IBaseView view, String keyWord) {
        super(view);
        this.view= (SearchAllNetworkContract.View) view;
        this.keyWord=keyWord;
    }

    /**
     * Takes effect only on the next request; nothing is fetched here.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Stores the value for later requests without fetching; a following refresh discards it.
     */
    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    @Override
    public void refresh() {
        // Starts a fresh search with sort "new", no sort direction and no coupon filter at page 1,
        // without showing the network dialog.
        sort="new";
        sortType="";
        hasCoupon="false";
        currentPage=1;
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_JD);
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
                List<GoodsBean> beans= (List<GoodsBean>) data.getResult();
                // a full page means there may be more
                isHasNext=beans!=null&&beans.size()==PAGE_SIZE;
                // Replaces the list instead of appending. If the response fails, the previous list
                // is shown again with hasNext false.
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
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_JD);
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
                List<GoodsBean> beans= (List<GoodsBean>) data.getResult();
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
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_JD);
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
                List<GoodsBean> beans= (List<GoodsBean>) data.getResult();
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
        RequestParams params = new RequestParams(UrlConfig.URL_SEARCH_JD);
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
                List<GoodsBean> beans= (List<GoodsBean>) data.getResult();
                isHasNext=beans!=null&&beans.size()==PAGE_SIZE;
                if(!goodsList.isEmpty()){goodsList.clear();}
                if(beans!=null){goodsList.addAll(beans);}
                currentPage+=1;
            }
            view.showSort(isHasNext,goodsList);
        });
    }
}
