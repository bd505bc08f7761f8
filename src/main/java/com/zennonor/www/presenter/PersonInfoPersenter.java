/*
 * Backs the personal info screen: changing gender, uploading and setting an avatar, checking for a
 * newer app version, and logging out. Each edit is posted to the server first. Local user data and
 * the view change only after handlerRequestErr accepts the response. The avatar change runs two
 * requests in sequence, an upload whose returned string is then saved as the avatar URL. The
 * version check compares the installed version code with the forced and latest codes from the
 * server.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.VersionBean;
import com.zennonor.www.contract.PersonInfoContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.DeviceUtils;
import com.zennonor.www.utils.UserUtils;

public class PersonInfoPersenter extends BasePresenter implements PersonInfoContract.Presenter {
    PersonInfoContract.View view;

    public PersonInfoPersenter(IBaseView view) {
        super(view);
        this.view= (PersonInfoContract.View) view;
    }

    @Override
    public void editGender(String gender) {
       view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_EDIT_USER_INFO);
        params.add("gender",gender);
        params.setHttpType(HttpType.POST);
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                if (handlerRequestErr(data)) {
                    UserUtils.setGender(gender);
                    view.showGender(gender);
                }
            }
        });
    }

    @Override
    public void uploadHeader(String key,String filePath) {
        view.showNetDialog();
        RequestParams p=new RequestParams(UrlConfig.URL_UPLOAD_IMG);
        p.setHttpType(HttpType.UPLOAD);
        p.setFormName("file");
        p.add(key,filePath);
        startRequest(p,null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if(handlerRequestErr(data)){
                    String result= (String) data.getResult();
                    editAvatar(result);
                } else {
                    view.dismissNetDialog();
                }
            }
        });
    }

    /**
     * Saves the string returned by the upload as the user's avatar URL. The URL is stored locally
     * and shown only after the server accepts it.
     */
    private void editAvatar(String url) {
        RequestParams params=new RequestParams(UrlConfig.URL_EDIT_USER_INFO);
        params.add("avatarUrl",url);
        params.setHttpType(HttpType.POST);
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                if (handlerRequestErr(data)) {
                    UserUtils.setAvatar(url);
                    view.showAvatar(url);
                }
            }
        });
    }

    @Override
    public void getNewVersion() {
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_GET_VERSION);
        params.add("type", "1");
        startRequest(params, VersionBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                if (handlerRequestErr(data)) {
                    VersionBean result = (VersionBean) data.getResult();
                    // A passing response with no body skips the comparison, so the view gets no
                    // update call.
                    if (result != null) {
                        setVersionInfo(result);
                    }
                }

            }


        });
    }

    @Override
    public void loginOut() {
        RequestParams params=new RequestParams(UrlConfig.URL_LOGIN_OUT);
        startRequest(params,null,null);
    }


    /**
     * Parses all three codes as ints. With forceCode 6 and versionCode 8, a local code of 5 gives
     * a forced update, 7 gives an optional one, and 8 or more gives none. A code that fails to
     * parse throws, the exception is caught and logged, and the view gets no call.
     */
    private void setVersionInfo(VersionBean bean) {
        try {
            int localCode = Integer
                    .parseInt(DeviceUtils.getCurrentAppVersionCode(MyApplication.getApplication()));
            int forceCode = Integer.parseInt(bean.getForceCode());
            int versionCode=Integer.parseInt(bean.getVersionCode());
            // below forceCode: forced update; below versionCode: optional update
            if(localCode<forceCode) {
                view.setUpdateUi(true,bean,true);
            }else if(localCode>=forceCode&&localCode<versionCode){
                view.setUpdateUi(true,bean,false);
            }else if(localCode>=versionCode){
                view.setUpdateUi(false,bean,false);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
