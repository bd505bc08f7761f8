/*
 * Holds string keys used as Bundle extra names; JsToNative, for example, puts a goods id under
 * KEY_ID. Sender and receiver must use the same constant, because the key that is stored is the
 * value, not the constant's name.
 */
package com.zennonor.www.base;

public interface Ikeys {

    String KEY_CODE = "KEY_CODE";
    String KEY_VERSION = "KEY_VERSION";
    /**
     * Unlike its neighbours, this value is lowercase, so it matches only readers that use "data"
     * exactly.
     */
    String KEY_DATA = "data";
    String KEY_ACCOUNT = "KEY_ACCOUNT";
    String KEY_TOPBAR_TITLE = "key_topbar_title";
    String KEY_WEB_URL= "key_web_url";
    String KEY_ONE_CLA = "KEY_ONE_CLA";
    String KEY_TWO_CLA = "KEY_TWO_CLA";
    String KEY_PRICE = "KEY_PRICE";
    String KEY_NAME = "KEY_NAME";
    String KEY_IMG = "KEY_IMG";
    String KEY_ID = "KEY_ID";
    String KEY_IS_ADD_VIEWPAGER = "KEY_IS_ADD_VIEWPAGER";
    String KEY_TYPE = "KEY_TYPE";
    String KEY_DETIAL = "KEY_DETIAL";
    String KEY_USER_INFO = "KEY_USER_INFO";
    String KEY_IS_BING = "KEY_IS_BING";
    String KEY_SEARCH_TYPE = "KEY_SEARCH_TYPE";
}
