package com.zennonor.www.net;

public interface H5Config {
    /**
     * Every page path below is appended to this host. The system property "zennonor.h5" moves
     * it (runs and tests point it at the local stand-in server).
     */
    String H5=System.getProperty("zennonor.h5", "https://h5.shopapp.example");
    String H5_AGREEMENT = H5+"/views/protocol.html";
    String H5_CONTACT_CUSTOMER = H5+"/views/kefu.html";
    String H5_INVITE_FRIENDS = H5+"/views/invitation.html";
    String H5_COMMON_PROBLEM = H5+"/views/faq/faq-list.html";
    String H5_TB_OAUTH_CALLBACK = H5+"/views/taobao-code.html";
    String H5_NOVICE_TUTORIAL = H5+"/views/course-list.html";
    /**
     * redirect_uri embeds H5_TB_OAUTH_CALLBACK unencoded, so that URL must stay free of '&' and
     * '#' or it would break this query.
     */
    String H5_TB_OAUTH = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_APP_KEY&redirect_uri="+ H5_TB_OAUTH_CALLBACK+"&state=1212&view=wap";
    String H5_ACCOUNT_UPGRADE = H5+"/views/upgrade.html";
    String H5_ACCOUNT_UPGRADE2 = H5+"/views/upgrade-1.1.42.html";
    String H5_ACCOUNT_UPGRADE_TAB = H5+"/views/upgrade-1.1.4.html";
    String H5_ZERO_BUY = H5+"/views/zero-shop.html";
    String H5_BUSINESS_COOPERATION = H5+"/views/business-cooperation.html";
    String H5_BUSINESS_MANAGE=H5+"/admin/index.html";
}
