/*
 * Fetches the user's account balance and a detail summary for a chosen day range, and passes each
 * to the view. getAccountBalance's callback starts the detail request for today, without a dialog,
 * for business users, and it does this before checking its own result, so the detail still loads
 * when the balance request fails. getAccountBalanceDays can also be called directly with any of
 * the KEY_ range constants.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.BusinessAccountDetailBean;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.contract.BusinessAccountContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.UserUtils;

public class BusinessAccountPresenter extends BasePresenter implements BusinessAccountContract.Presenter {
    /** 今天 */
    public static final String KEY_TODAY = "1";
    /** 昨天 */
    public static final String KEY_YESTERDAY = "2";
    /** 7天 */
    public static final String KEY_7_DAY = "3";
    /** 30天 */
    public static final String KEY_30_DAY = "4";

    private BusinessAccountContract.View view;

    public BusinessAccountPresenter(IBaseView mView) {
        super(mView);
        view = (BusinessAccountContract.View) mView;
    }

    @Override
    public void getAccountBalance() {
        startRequest(new RequestParams(UrlConfig.URL_GET_ACCOUNT), UserAccountBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                // This runs ahead of the error check, so business users get today's detail
                // whatever the balance request returned.
                if (UserUtils.isBusiness()) {
                    getAccountBalanceDays(KEY_TODAY,false);
                }
                if (!handlerRequestErr(data)) {
                    return;
                }

                UserAccountBean userAccountBean = (UserAccountBean) data.getResult();

                view.showBalance(userAccountBean.getAccount());
            }
        });
    }

    @Override
    public void getAccountBalanceDays(String key,boolean isShow) {
        // The dialog is shown only when the caller asks for it. The automatic call from
        // getAccountBalance passes false.
        if (isShow) {
            view.showNetDialog();
        }
        RequestParams params = new RequestParams(UrlConfig.URL_ACCOUNT_DETAIL);
        // key is expected to be one of the KEY_ constants and is sent as "type".
        params.add("type",key);

        startRequest(params,BusinessAccountDetailBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                // dismissNetDialog runs whether or not a dialog was shown, and before the error
                // check, so a failed request also closes it.
                view.dismissNetDialog();
                if (!handlerRequestErr(data)) {
                    return;
                }

                BusinessAccountDetailBean accountDetailBean = (BusinessAccountDetailBean) data.getResult();
                // A successful response with a null result leaves the view unchanged.
                if (accountDetailBean != null)
                    view.showBalanceDays(accountDetailBean);
            }
        });

    }

}
