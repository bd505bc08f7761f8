/*
 * Drives a two-step account binding form: getVerify asks the server to send a code to the given
 * phone, tagged with type "2", and editZfb posts the name, account number and that code. Each call
 * shows the network dialog and hides it when the response arrives, whatever the outcome. The view
 * is told of progress only when handlerRequestErr accepts the result.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.contract.EditZfbContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class EditZfbPresenter extends BasePresenter implements EditZfbContract.Presenter {

    EditZfbContract.View view;
    private final String TYPE_ZFB="2";
    public EditZfbPresenter(IBaseView view) {
        super(view);
        this.view=(EditZfbContract.View)view;
    }

    @Override
    public void getVerify(String phone) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_GET_VERIFY_CODE);
        params.add("type",TYPE_ZFB);
        params.add("phone",phone);
        // No result type is given and the payload is never read; only acceptance decides whether
        // verifyCodeSended is called.
        startRequest(params, null, result -> {
            view.dismissNetDialog();
            if (handlerRequestErr(result)){
                view.verifyCodeSended();
            }
        });
    }

    @Override
    public void editZfb(String name, String zfb, String verify) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_BIND_ZFB);
        // Sent as POST, unlike getVerify, which leaves the request type at its default.
        params.setHttpType(HttpType.POST);
        params.add("name",name);
        params.add("accountNumber",zfb);
        params.add("code",verify);
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                view.dismissNetDialog();
                if (handlerRequestErr(result)){
                    view.editSuccess();
                }
            }
        });
    }
}
