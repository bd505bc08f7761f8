/*
 * Pages through lucky-detail records, PAGE_SIZE per page. Loaded rows are held in mList, and
 * currentPage holds the next page number. refresh restarts from page 1 and replaces the rows,
 * while loadMore appends the next page. Both tell the view whether more rows remain by comparing
 * mList.size() with data.getTotal().
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.LuckDetailBean;
import com.zennonor.www.contract.LuckDetailContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class LuckDetailPresenter extends BasePresenter implements LuckDetailContract.Presenter {

    private final int PAGE_SIZE=20;
    private int currentPage=1;
    private List<LuckDetailBean> mList=new ArrayList<>();
    LuckDetailContract.View view;

    public LuckDetailPresenter(IBaseView view) {
        super(view);
        this.view=(LuckDetailContract.View)view;
    }

    @Override
    public void refresh(boolean isFirst,final boolean isShowDialog) {
        // A first-time refresh is skipped once rows are loaded, so reopening the screen keeps the
        // current data. With isFirst false, the method always reloads.
        if(isFirst&& !mList.isEmpty()){
            return;
        }
        // isShowDialog is final so the callback can read it and dismiss only a dialog that this
        // call opened.
        if(isShowDialog){
            view.showNetDialog();
        }

        currentPage=1;
        RequestParams params=new RequestParams(UrlConfig.URL_LUCKY_DETAIL);
        params.add("pageNo", ""+currentPage);
        params.add("pageSize", PAGE_SIZE);

        startRequest(params, new TypeToken<List<LuckDetailBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if(isShowDialog){
                    view.dismissNetDialog();
                }

                if(handlerRequestErr(data)){
                     List<LuckDetailBean> result=(List<LuckDetailBean>) data.getResult();
                     if(!mList.isEmpty()){
                         mList.clear();
                     }
                     mList.addAll(result);
                     currentPage++;
                }
                // This runs on failure too, with the old rows. Example with a total of 30: the
                // flag is true after page 1 (20 rows) and false after page 2 (30 rows).
                view.refresh(mList,mList.size()<data.getTotal());

            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams params=new RequestParams(UrlConfig.URL_LUCKY_DETAIL);
        params.add("pageNo", ""+currentPage);
        params.add("pageSize", PAGE_SIZE);
        startRequest(params, new TypeToken<List<LuckDetailBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if(handlerRequestErr(data)){
                    List<LuckDetailBean> result=(List<LuckDetailBean>) data.getResult();
                    mList.addAll(result);
                    currentPage++;
                }
                view.loadMore(mList.size()<data.getTotal());
            }
        });
    }

}
