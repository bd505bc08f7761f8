// Stands in for Alibaba Baichuan's Taobao login. No Taobao account service is reachable here: a login
// opens no screen and signs a local session in at once, so the Taobao authorisation page can follow.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private boolean login;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void showLogin(AlibcLoginCallback callback) {
        login = true;
        callback.onSuccess(0, "", "");
    }
}
