// Stands in for Alibaba Baichuan's Taobao login. No Taobao account service is reachable here, so the
// session stays signed out and a login attempt fails.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "service not available here");
    }
}
