/*
 * Fetches the user's account data and shows its account value in the view. When the request fails,
 * the view gets nothing from this call.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.contract.LuckyBalanceContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class LuckyBalancePresenter extends BasePresenter implements LuckyBalanceContract.Presenter {
    LuckyBalanceContract.View view;

    public LuckyBalancePresenter(IBaseView view) {
        super(view);
        this.view=(LuckyBalanceContract.View)view;
    }

    @Override
    public void getAccountLucky() {
        RequestParams params=new RequestParams(UrlConfig.URL_GET_ACCOUNT);
        startRequest(params, UserAccountBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
              if(handlerRequestErr(data)){
                  UserAccountBean result=(UserAccountBean)data.getResult();
                  // Only the account field of UserAccountBean reaches the view. The rest of the
                  // response is not used here.
                  view.showLucky(result.getAccount());
              }
            }
        });
    }
}
