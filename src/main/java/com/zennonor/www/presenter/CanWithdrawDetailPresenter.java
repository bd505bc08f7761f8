/*
 * Pages through the account detail records in pages of PAGE_SIZE, keeping every loaded record in
 * mList. start triggers a refresh through the view only while the list is empty, so coming back to
 * a filled screen keeps its data. refresh sets the page to 1 and replaces the list; loadMore
 * appends the next page. currentPage rises only after a successful response, so a failed request
 * is retried at the same page on the next call. Both paths report hasMore to the view even after a
 * failure.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.AccountDetailBean;
import com.zennonor.www.contract.CanWithdrawDetailContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class CanWithdrawDetailPresenter extends BasePresenter implements CanWithdrawDetailContract.Presenter {

    private CanWithdrawDetailContract.View view;
    /**
     * Next page to request. After a successful refresh it is 2.
     */
    private int currentPage = 1;
    private final int PAGE_SIZE = 20;
    private List<AccountDetailBean> mList = new ArrayList<>();

    public CanWithdrawDetailPresenter(IBaseView mView) {
        super(mView);
        view = (CanWithdrawDetailContract.View) mView;
    }

    @Override
    public void start() {
        if (!mList.isEmpty())
            return;
        // The view is asked to start the refresh, and that is expected to call back into
        // refresh().
        view.startRefresh();
    }

    @Override
    public void refresh() {
        currentPage = 1;
        RequestParams params = new RequestParams(UrlConfig.URL_ACCOUNT_DETIAL);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "" + PAGE_SIZE);

        startRequest(params, new TypeToken<List<AccountDetailBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<AccountDetailBean> detailBeanList = (List<AccountDetailBean>) data.getResult();
                    // The old records are dropped only once the new first page has arrived, so a
                    // failed refresh leaves the current list on screen.
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.addAll(detailBeanList);
                    currentPage++;
                }
                // This runs on failure too, with the unchanged list. Example of hasMore: 20
                // records of a total of 35 gives true.
                view.refresh(mList, mList.size() < data.getTotal());
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams params = new RequestParams(UrlConfig.URL_ACCOUNT_DETIAL);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "" + PAGE_SIZE);

        startRequest(params, new TypeToken<List<AccountDetailBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<AccountDetailBean> detailBeanList = (List<AccountDetailBean>) data.getResult();
                    // Appended with no check for duplicates, so records are taken in server order,
                    // page by page.
                    mList.addAll(detailBeanList);
                    currentPage++;
                }
                view.loadMore(mList.size() < data.getTotal());
            }
        });
    }
}
