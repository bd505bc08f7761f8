/*
 * Asks the server for the latest version record and decides whether the view should offer an
 * update and whether that update is forced. getNewVersion fetches a VersionBean. setVersionInfo
 * compares the installed version code with the record's force code and latest code, all parsed
 * from strings.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.VersionBean;
import com.zennonor.www.contract.StartContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.DeviceUtils;

public class StartPresenter extends BasePresenter implements StartContract.Presenter {

    StartContract.View view;

    public StartPresenter(IBaseView presenterView) {
        super(presenterView);
        this.view = (StartContract.View) presenterView;
    }

    @Override
    public void getNewVersion() {
        RequestParams params = new RequestParams(UrlConfig.URL_GET_VERSION);
        params.add("type", "1");
        startRequest(params, VersionBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {

                if (handlerRequestErr(resultData)) {
                    VersionBean info = (VersionBean) resultData.getResult();
                    // A null record produces no view call.
                    if (info != null)
                        setVersionInfo(info);
                }
            }
        });

    }

    /**
     * The three branches cover every order of the codes. Example: installed 5, force 6, latest 8
     * gives true, info, true; installed 7 gives true, info, false; installed 8 or higher gives
     * false, info, false. A parse failure or any other exception is caught and printed, so the
     * view gets no call.
     */
    private void setVersionInfo(VersionBean info) {
        try {
            int currentCode = Integer.parseInt(DeviceUtils.getCurrentAppVersionCode(MyApplication.getApplication()));
            int forceCode = Integer.parseInt(info.getForceCode());
            int versionCode = Integer.parseInt(info.getVersionCode());
            //判断当前版本是否是强制更新版本
            if (currentCode < forceCode) {
                view.setUpdateUi(true, info, true);
            } else if (currentCode >= forceCode && currentCode < versionCode) {
                view.setUpdateUi(true, info, false);
            } else if (currentCode >= versionCode) {
                view.setUpdateUi(false, info, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
