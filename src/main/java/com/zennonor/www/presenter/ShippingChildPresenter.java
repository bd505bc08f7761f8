/*
 * Loads a paged list of goods for one category and price filter and passes it to the bound view.
 * initData must run first, because refresh and loadMore send the stored type and price with every
 * request. refresh restarts at page 1 and replaces goodsList, while loadMore requests currentPage
 * and appends to the same list, so the two share goodsList and currentPage as paging state. After
 * each successful page, currentPage moves forward, and the view learns whether more rows remain by
 * comparing the list size with the server's total.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.ShippingChildContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class ShippingChildPresenter extends BasePresenter implements ShippingChildContract.Presenter {

    private ShippingChildContract.View view;

    /**
     * The view's initUi receives this same list object.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    private String type;
    private String price;
    private final int PAGE_SIZE=20;
    private int currentPage=1;

    public ShippingChildPresenter(IBaseView IBaseView) {
        super(IBaseView);
        this.view= (ShippingChildContract.View) IBaseView;
    }

    @Override
    public void initData(String type, String price) {
        this.type=type;
        this.price=price;
    }

    @Override
    public void refresh(boolean isNetRequest) {
        // A refresh without a network request is skipped while goods are already held, so cached
        // rows are reused; an empty list always triggers a request.
        if (!isNetRequest&&!goodsList.isEmpty()) {
            return;
        }
        currentPage=1;

        RequestParams params=new RequestParams(UrlConfig.URL_NINE_GOODS);
        params.add("pageNo",currentPage+"");
        params.add("pageSize",PAGE_SIZE);
        params.add("oneCategory",type);
        params.add("price",price);
        params.add("type","1");

        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(),new ResponseListener(){

            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)){
                    List<GoodsBean> list= (List<GoodsBean>) resultData.getResult();
                    if (!goodsList.isEmpty())
                        goodsList.clear();
                    goodsList.addAll(list);
                    // Once page 1 loads, currentPage becomes 2, which is the page loadMore asks
                    // for next.
                    currentPage++;
                    // Example: 20 rows held against a total of 45 passes true, so more pages are
                    // offered.
                    view.initUi(goodsList,goodsList.size()<resultData.getTotal());
                }
            }
        });

    }

    @Override
    public void loadMore() {
        RequestParams params=new RequestParams(UrlConfig.URL_NINE_GOODS);
        params.add("pageNo",currentPage+"");
        params.add("pageSize",PAGE_SIZE);
        params.add("oneCategory",type);
        params.add("price",price);
        params.add("type","1");
        startRequest(params, new TypeToken<List<GoodsBean>>() {
        }.getType(),new ResponseListener() {

            @Override
            public void onRefresh(ResultData resultData) {

                if (handlerRequestErr(resultData)){
                    List<GoodsBean> list = (List<GoodsBean>) resultData.getResult();
                    goodsList.addAll(list);
                    currentPage++;
                    view.showMore(goodsList.size() >= resultData.getTotal() ? false : true);
                }else {
                    // On a failed request the view is still told more may load, and currentPage is
                    // unchanged, so the next loadMore asks for the same page again.
                    view.showMore(true);
                }
            }
        });
    }
}
