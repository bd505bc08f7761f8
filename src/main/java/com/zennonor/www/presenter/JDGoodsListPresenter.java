/*
 * Pages through the goods of one category id, 20 per page. Loaded items are kept in mList, and
 * currentPage holds the next page to fetch. refresh restarts at page 1 and replaces the list,
 * while loadMore appends the next page. Both tell the view whether more items remain by testing
 * mList.size() < data.getTotal(). start asks the view to refresh only while the list is empty, so
 * a screen that already has data is not reloaded.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.JDGoodsListContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class JDGoodsListPresenter extends BasePresenter implements JDGoodsListContract.Presenter {
    JDGoodsListContract.View view;
    private int currentPage=1;
    private String type;
    private List<GoodsBean> mList=new ArrayList<>();

    public JDGoodsListPresenter(IBaseView view,String type) {
        super(view);
        this.view=(JDGoodsListContract.View)view;
        this.type=type;
    }

    @Override
    public void start() {
        if(!mList.isEmpty()){
            return;
        }
        view.startRefresh();
    }

    @Override
    public void refresh() {
        // currentPage always names the next page to request. It is reset here and advanced only
        // after a successful response. Example with a total of 45: refresh loads page 1 (20 items,
        // more is true, next page 2), loadMore loads page 2 (40, true), then page 3 (45, false).
        currentPage=1;
        RequestParams params=new RequestParams(UrlConfig.URL_JD_GOODS_CLASSIFY);
        params.add("pageNo", ""+currentPage);
        params.add("pageSize", "20");
        params.add("id", type);
        startRequest(params, new TypeToken<List<GoodsBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if(handlerRequestErr(data)){
                    List<GoodsBean> result=(List<GoodsBean>) data.getResult();
                    if(!mList.isEmpty()){
                        mList.clear();
                    }

                    mList.addAll(result);
                    currentPage++;
                }
                // This runs on failure too. In that case the view gets the unchanged list.
                view.showRefresh(mList,mList.size()<data.getTotal());
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams params=new RequestParams(UrlConfig.URL_JD_GOODS_CLASSIFY);
        params.add("pageNo", ""+currentPage);
        params.add("pageSize", "20");
        params.add("id", type);
        startRequest(params, new TypeToken<List<GoodsBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {

                if(handlerRequestErr(data)){
                    List<GoodsBean> result=(List<GoodsBean>) data.getResult();
                    mList.addAll(result);
                    currentPage++;
                }
                view.showLoadMore(mList.size()<data.getTotal());
            }
        });
    }
}
