/*
 * Pages a list of deduction records for its view: refresh requests page 1 and replaces the held
 * list, while loadMore requests the page in currentPage and appends to it. Both share currentPage
 * and mList, so loadMore relies on a prior refresh having set the page counter and filled the
 * list. After each response the view gets a has-more flag, which is true while the held count is
 * below the server total.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.DeductionBean;
import com.zennonor.www.contract.DeductionDetailContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class DeductionDetailPresenter extends BasePresenter implements DeductionDetailContract.Presenter {

    DeductionDetailContract.View view;
    /**
     * Number of the next page to request; it advances only after an accepted response, so a page
     * whose response was rejected is requested again on the next call.
     */
    private int currentPage = 1;
    private final int PAGE_SIZE = 20;
    private List<DeductionBean> mList = new ArrayList<>();
    public DeductionDetailPresenter(IBaseView view) {
        super(view);
        this.view=(DeductionDetailContract.View)view;
    }

    @Override
    public void refresh(boolean isIgnoreCache, boolean isShowDialog) {
        // With isIgnoreCache true and records already held, no request is made and the view is not
        // called.
        if (isIgnoreCache&&!mList.isEmpty()) {
            return;
        }
        if (isShowDialog) {
            view.showNetDialog();
        }
        currentPage=1;
        RequestParams params=new RequestParams(UrlConfig.URL_DEDUCTION_DETAIL);
        params.add("pageNo",""+currentPage);
        params.add("pageSize",""+PAGE_SIZE);
        startRequest(params, new TypeToken<List<DeductionBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                if (isShowDialog) {
                    view.dismissNetDialog();
                }
                if (handlerRequestErr(result)){
                   List<DeductionBean>  list=(List<DeductionBean>)result.getResult();
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    currentPage++;
                }
                // Runs even when the response is rejected, so the view always hears back. Example
                // with 45 in total: after refresh 20 are held and 20<45 gives true; two load-mores
                // reach 40 and then 45, and 45<45 gives false.
                view.refresh(mList,mList.size()<result.getTotal());
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams params=new RequestParams(UrlConfig.URL_DEDUCTION_DETAIL);
        params.add("pageNo",""+currentPage);
        params.add("pageSize",""+PAGE_SIZE);
        startRequest(params, new TypeToken<List<DeductionBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                if (handlerRequestErr(result)){
                    List<DeductionBean>  list=(List<DeductionBean>)result.getResult();
                    mList.addAll(list);
                    currentPage++;
                }
                view.loadMore(mList.size()<result.getTotal());
            }
        });
    }
}
