/*
 * Edits one user profile field, picked by the editType given at construction. It posts the new
 * value to the edit-user-info endpoint. On success it caches the value locally and passes it back
 * to the view. A busy dialog is shown before the request and dismissed when the response arrives,
 * whether or not the request succeeded.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.contract.InfoEditContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.UserUtils;

public class InfoEditPresenter  extends BasePresenter implements InfoEditContract.Presenter{

  private InfoEditContract.View view;
  private String editType;

    public InfoEditPresenter(IBaseView view,String editType ) {
        super(view);
        this.view=(InfoEditContract.View)view;
        this.editType=editType;
    }

    @Override
    public void editUserInfo(final String info) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_EDIT_USER_INFO);
        params.setHttpType(HttpType.POST);
        // Only "TYPE_NICK" and "TYPE_WX" add a field. Any other editType still posts the request,
        // but with no value field, and on success nothing is cached, although showInfo is still
        // called.
        switch (editType){
            case "TYPE_NICK":
                params.add("nickName",info);
                break;
            case "TYPE_WX":
                params.add("wxNumber",info);
                break;

        }

        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();

                // The local cache changes only after the server accepts the edit. A failed request
                // leaves the stored nick or Wx value as it was.
                if(handlerRequestErr(data)){
                    switch (editType){
                        case "TYPE_NICK":
                            UserUtils.setNick(info);
                            break;
                        case "TYPE_WX":
                            UserUtils.setWx(info);
                            break;

                    }

                    view.showInfo(info);
                }
            }
        });
    }


}
