/*
 * Pages through withdrawal records in two modes that share one list and one page counter: all
 * records, and records filtered to the bounty type. The four public methods only choose the mode
 * and call the private refresh or loadMore. refresh restarts at page 1 and replaces mList;
 * loadMore requests currentPage and appends. Because the state is shared, a change of mode must
 * begin with a refresh to keep the pages consistent.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.WithdrawRecordBean;
import com.zennonor.www.contract.WithdrawRecordContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordPresenter extends BasePresenter implements WithdrawRecordContract.Presenter {

    WithdrawRecordContract.View view;

    private List<WithdrawRecordBean> mList=new ArrayList<>();
    private int currentPage=1;
    private final int PAGE_SIZE=20;
    /**
     * Sentinel for the all-records mode; any other value is sent as the type parameter.
     */
    private static final int TYPE_DEFAULT=-1;
    /**
     * The bounty mode sends this value as its type.
     */
    private static final int TYPE_BOUNTY=2;

    public WithdrawRecordPresenter(IBaseView presenterView) {
        super(presenterView);
        this.view = (WithdrawRecordContract.View)presenterView;
    }


    private void refresh(int type) {
        currentPage=1;
        RequestParams params = new RequestParams(UrlConfig.URL_WITHDRAW_RECORD);
        params.add("pageNo",currentPage+"");
        params.add("pageSize",PAGE_SIZE+"");
        // TYPE_DEFAULT sends no type filter
        if (type!=TYPE_DEFAULT)
            params.add("type",type+"");

        startRequest(params, new TypeToken<List<WithdrawRecordBean>>(){}.getType(),new ResponseListener(){
            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)) {
                    List<WithdrawRecordBean> list = (List<WithdrawRecordBean>) resultData.getResult();

                    // The old rows are dropped only after a successful response, so a failed
                    // refresh keeps what was shown.
                    if (!mList.isEmpty())
                        mList.clear();

                    mList.addAll(list);
                    currentPage++;
                }
                // The view is called even after a failure. Example: after page 1 returns 20 rows
                // with a total of 20, 20 < 20 is false, so no more pages are offered.
                view.showRefresh(mList,mList.size()<resultData.getTotal());
            }
        });
    }

    private void loadMore(int type) {
        RequestParams params = new RequestParams(UrlConfig.URL_WITHDRAW_RECORD);
        params.add("pageNo",currentPage+"");
        params.add("pageSize",PAGE_SIZE+"");
        if (type!=TYPE_DEFAULT)
            params.add("type",type+"");
        startRequest(params, new TypeToken<List<WithdrawRecordBean>>(){}.getType(),new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)) {
                    List<WithdrawRecordBean> list = (List<WithdrawRecordBean>) resultData.getResult();
                    mList.addAll(list);
                    // currentPage moves only on success, so a failed load retries the same page
                    // next time.
                    currentPage++;
                }
                // Like refresh, this reports to the view on failure too, using the server's total
                // against the unchanged list size.
                view.showLoadMore(mList.size()<resultData.getTotal());
            }
        });
    }

    @Override
    public void refreshWithdraw() {
        refresh(TYPE_DEFAULT);
    }

    @Override
    public void loadMoreWithdraw() {
        loadMore(TYPE_DEFAULT);
    }

    @Override
    public void refreshBounty() {
        refresh(TYPE_BOUNTY);
    }

    @Override
    public void loadMoreBounty() {
        loadMore(TYPE_BOUNTY);
    }
}
