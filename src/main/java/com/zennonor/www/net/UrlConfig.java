/*
 * Builds absolute endpoint URLs by joining the host IP with fixed paths. The host is read from the
 * system property only once, when the interface is first initialised, so changing the property
 * later does not change these constants. Paths fall under either an /api or a /zennoNorApi prefix,
 * and the two are mixed throughout the list.
 */
package com.zennonor.www.net;

public interface UrlConfig {
    /**
     * No trailing slash, since every path below begins with one. The system property
     * "zennonor.api" moves it (runs and tests point it at the local stand-in server).
     */
    String IP = System.getProperty("zennonor.api", "https://api.shopapp.example");
    /**
     * With the property unset, this is the default host followed by /api/saveUserPhone. Every
     * constant below is built the same way.
     */
    String URL_LOGIN = IP + "/api/saveUserPhone";
    String URL_WX_LOGIN = IP + "/api/getUserInfoByOpenId";
    String URL_WX_BIND_PHONE = IP + "/api/saveWeChatUser";
    String URL_GET_VERIFY_CODE = IP + "/api/sendMsg";
    String URL_GET_VERSION = IP + "/api/getAppVersion";
    /**
     * Here the prefix switches to /zennoNorApi, so copy each path exactly when adding a neighbour
     * instead of reusing the prefix above it.
     */
    String URL_LOGIN_OUT = IP + "/zennoNorApi/loginOutUser";
    String URL_GET_TWO_BANNER = IP + "/api/getIndexTwoCategory";
    String URL_GET_HOT_WORD = IP + "/api/getRsKeyList";
    String URL_GET_GOODS = IP + "/api/getIndexNewProduct";
    String URL_GET_NEW_GOODS = IP + "/api/getIndexNewProductList";
    String URL_BIND_ZFB = IP + "/zennoNorApi/saveUserBindAliPay";
    String URL_UPLOAD_IMG = IP + "/api/uploadFile";
    String URL_COMPANY_FANS = IP + "/zennoNorApi/getDlsFans";
    String URL_GET_ORDER_COMPANY = IP + "/zennoNorApi/getDlsOrder";
    String URL_EDIT_USER_INFO = IP + "/zennoNorApi/updateUser";

    String URL_FRIEND = IP + "/zennoNorApi/getUserFansTotal";
    String URL_SHARE_URL = IP + "/zennoNorApi/getUserAmoyPassword";
    String URL_IS_NEED_TAOBAO_LOGIN = IP + "/zennoNorApi/getUserIsRecord";
    /**
     * This differs from URL_ACCOUNT_DETIAL further down, which points to
     * getUserTotalBalancetDetail. The two must not be merged.
     */
    String URL_ACCOUNT_DETAIL = IP + "/zennoNorApi/getUserAccountDetail";
    /**
     * The path text is what the request uses, spellings like Balancet included. Renaming a
     * constant leaves requests unchanged, but editing a path changes them.
     */
    String URL_ACCOUNT_BALANCE_DETAIL = IP + "/zennoNorApi/getUserBalancetDetail";
    String URL_ACCOUNT_BALANCE_DETAIL_DAYS = IP + "/zennoNorApi/getUserAccountDaysDetail";
    String URL_GET_ACCOUNT = IP + "/zennoNorApi/getUserAccount";
    String URL_DEDUCTION_DETAIL = IP + "/zennoNorApi/getUserDeductionmoneyDetail";

    String URL_GET_COUPON = IP + "/zennoNorApi/userCreateCardticket";
    /**
     * URL_GET_COUPON and URL_COUPON call different paths despite their similar names.
     */
    String URL_COUPON = IP + "/zennoNorApi/getUserDeductionmoneyCreateList";

    String URL_HOME_BANNER = IP + "/api/getIndexBanner";
    String URL_HOME_CLASSIFY = IP + "/api/getOneCateGoryList";
    String URL_JD_CLASSIFY = IP + "/api/getJdIndexCategory";
    String URL_JD_PDD_BANNER = IP + "/api/getJdPddBannerList";
    String URL_ONE_TWO_CLASSIFY = IP + "/api/getOneTwoCateGoryList";
    String URL_HOME_RECOMMEND = IP + "/api/getIndexBuyToday";
    String URL_HUICIRCLE = IP + "/api/getHaircircleList";
    String URL_NOVICE_CIRCLE_OF_FRIENDS = IP + "/api/getNewHairCircleList";
    /**
     * This and the circle-list paths above sit under /api, unlike the account paths.
     */
    String URL_ADD_FRIENDS_SHARE_NUM = IP + "/api/updateNewHairCircleDummyClickStatistics";
    String URL_PDD_CLASSIFY = IP + "/api/getPddIndexCategory";
    String URL_GOODS_DETAIL = IP + "/api/getProductById";
    String URL_JD_GOODS_DETAIL = IP + "/api/getJdProductById";
    String URL_GOODS_DETAIL_ALL = IP + "/api/getQwProductDetail";
    String URL_PDD_GOODS_DETAIL = IP + "/api/getPddProductById";
    String URL_SECOND_CLASSIFY = IP + "/api/getTwoCateGoryList";
    String URL_NINE_GOODS = IP + "/api/getProductByTag";
    String URL_PDD_GOODS_CLASSIFY = IP + "/api/getPddSelectedList";
    String URL_JD_GOODS_CLASSIFY = IP + "/api/getJdSelectedList";
    String URL_SEARCH_GOODS = IP + "/api/getPtProductBrandList";
    String URL_SEARCH_GOODS_ALL = IP + "/api/getQwProductList";
    String URL_SEARCH_PDD = IP + "/api/getPddQwProductList";
    String URL_SEARCH_JD = IP + "/api/getJdQwProductList";

    String URL_GET_ORDER = IP + "/zennoNorApi/getUserOrder";
    String URL_LUCKY_DETAIL = IP + "/zennoNorApi/getUserLuckyCoinDetail";
    String URL_WITHDRAW_INFO = IP + "/zennoNorApi/getUserCashWithdrawalInfo";
    String URL_WITHDRAW = IP + "/zennoNorApi/userCashWithdrawal";
    String URL_WITHDRAW_RECORD = IP + "/zennoNorApi/getUserDiscountRecordList";

    /**
     * These three paths differ only by a Pdd or Jd inside the last segment.
     */
    String URL_SHARE_CODE = IP + "/zennoNorApi/userShardPic";
    String URL_PDD_SHARE_CODE = IP + "/zennoNorApi/userShardPddPic";
    String URL_JD_SHARE_CODE = IP + "/zennoNorApi/userShardJdPic";


    /**
     * These share URL_GET_COUPON's path with a Pdd or Jd prefix added to its last segment.
     */
    String URL_PDD_GET_COUPON = IP + "/zennoNorApi/PdduserCreateCardticket";
    String URL_JD_GET_COUPON = IP + "/zennoNorApi/JduserCreateCardticket";
    String URL_GET_BEANCIRDCUBE = IP + "/api/getProductByDfk";
    String URL_SETTING_PUSH = IP + "/zennoNorApi/updateUserPushNumber";
    String URL_MAIN_DIALOG = IP + "/zennoNorApi/getUserPopWin";
    String URL_GET_AILPAY_PAY_INFO = IP + "/zennoNorApi/getUserPayInFo";
    String URL_RECHARGE = IP + "/zennoNorApi/saveUseCards";
    String URL_TB_LOGIN = IP + "/zennoNorApi/saveUserBeiAn";
    /**
     * The DETIAL spelling keeps this constant apart from URL_ACCOUNT_DETAIL, and both are in use
     * under different paths.
     */
    String URL_ACCOUNT_DETIAL = IP + "/zennoNorApi/getUserTotalBalancetDetail";
}
