/*
 * Read-only record for one home banner: image, name, background colour, link address, jump type
 * and mode, and an isLogin value. All are String values with getters only, so each stays null
 * unless it is set reflectively.
 */
package com.zennonor.www.bean;

public class HomeBannerBean {

    private String backgroundColor;
    private String bannerJumpType;
    private String bannerName;
    private String imgUrl;
    /**
     * isLogin is a String, not a boolean, so its text must be compared.
     */
    private String isLogin;
    private String jumpMode;
    private String linkAddress;
    private String type;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBannerJumpType() {
        return bannerJumpType;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public String getJumpMode() {
        return jumpMode;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getType() {
        return type;
    }
}
