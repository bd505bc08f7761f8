/*
 * Sends the push on/off choice to the server as "1" or "0". On success it stores the same flag
 * locally. If handlerRequestErr rejects the response, it flips the view's switch back to the
 * opposite of the requested state.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.contract.PushSettingContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.utils.cache.ShareData;

public class PushSettingPresenter extends BasePresenter implements PushSettingContract.Presenter {
    PushSettingContract.View view;
    public PushSettingPresenter(IBaseView view) {
        super(view);
        this.view= (PushSettingContract.View) view;
    }

    @Override
    public void setPushStatus(boolean isPush) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_SETTING_PUSH);
        params.add("isPush",isPush?"1":"0");
        // The push id is read from shared storage only when enabling push. Turning push off sends
        // just the flag.
        if(isPush){
            params.add("pushNumber", ShareData.getShareStringData("KEY_PUSH_ID"));
        }
        startRequest(params,null,new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                if (handlerRequestErr(data)) {
                    // Stored as the same "1"/"0" string that the request sent.
                    UserUtils.setIsPush(isPush ? "1" : "0");
                } else {
                    // request failed: switch the button back
                    view.setBtnStatus(!isPush);

                }
                }

        });
    }
}
