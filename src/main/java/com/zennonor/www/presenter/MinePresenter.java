/*
 * Loads the account record, stores its user part through UserUtils and shows its account part,
 * with the view's network dialog covering the request.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.contract.MineContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.UserUtils;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    MineContract.View view;
    private UserAccountBean userAccountBean;

    public MinePresenter(IBaseView view) {
        super(view);
        this.view = (MineContract.View) view;
    }

    @Override
    public void loadAccountC() {
        // The dialog opens before the request and closes first thing in the callback, so it closes
        // whether or not the response is accepted.
        view.showNetDialog();
        startRequest(new RequestParams(UrlConfig.URL_GET_ACCOUNT), UserAccountBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                if (handlerRequestErr(data)) {
                    userAccountBean = (UserAccountBean) data.getResult();
                    // The user info is saved before the view is updated. A rejected response
                    // leaves userAccountBean and the stored user as they were and shows nothing
                    // new.
                    UserUtils.saveUserInfo(userAccountBean.getUser());
                    view.showAccountC(userAccountBean.getAccount());
                }
            }
        });
    }
}
