/*
 * Loads the user's account data and a paged coupon list, and shows them in the view. refresh
 * requests the account first, and its callback starts the first coupon page at once, before it
 * checks its own result. A failed account request therefore still loads coupons and keeps any
 * account data held from before. getCoupon serves both refresh and loadMore, and isRefresh decides
 * whether the page is reset, whether the list is replaced, and which view method gets the result.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.CouponBean;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.contract.DeductionBalanceContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class DeductionBalancePresenter extends BasePresenter implements DeductionBalanceContract.Presenter {
    /**
     * Next coupon page to request. It is raised only after a successful response.
     */
    private int currentPage = 1;
    private final int PAGE_SIZE = 20;

    DeductionBalanceContract.View view;
    /**
     * Passed to the view on every refresh. It stays null until an account request has succeeded.
     */
    private UserAccountBean.AccountBean userAccountBean;
    private List<CouponBean> mList = new ArrayList<>();

    public DeductionBalancePresenter(IBaseView mView) {
        super(mView);
        view = (DeductionBalanceContract.View) mView;
    }

    @Override
    public void refresh() {
        getDeduction();
    }

    @Override
    public void loadMore() {
        // Uses currentPage as it stands, so a failed load more is retried at the same page.
        getCoupon(false);
    }

    private void getDeduction() {
        startRequest(new RequestParams(UrlConfig.URL_GET_ACCOUNT), UserAccountBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                getCoupon(true);

                if (!handlerRequestErr(data)) {
                    return;
                }
                UserAccountBean userAccountBean = (UserAccountBean) data.getResult();
                DeductionBalancePresenter.this.userAccountBean = userAccountBean.getAccount();
            }
        });
    }

    private void getCoupon(boolean isRefresh) {
        if (isRefresh)
            currentPage = 1;
        RequestParams params = new RequestParams(UrlConfig.URL_COUPON);
        params.add("pageNo", "" + currentPage);
        params.add("pageSize", "" + PAGE_SIZE);
        startRequest(params, new TypeToken<List<CouponBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    List<CouponBean> deductionBeans1 = (List<CouponBean>) data.getResult();
                    // Only a refresh replaces the list; load more appends to it.
                    if (isRefresh && !mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.addAll(deductionBeans1);
                    currentPage++;
                }
                // This runs on failure too, so the view always hears back, with the list unchanged
                // and hasMore taken from the response total.
                if (isRefresh)
                    view.showRefresh(userAccountBean, mList, mList.size() < data.getTotal());
                else
                    view.showLoadMore(mList.size() < data.getTotal());
            }
        });
    }
}
