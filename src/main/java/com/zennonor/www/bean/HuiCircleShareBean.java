/*
 * Pairs a link address with one more text value, both plain fields with accessors, no validation,
 * and null until set.
 */
package com.zennonor.www.bean;

public class HuiCircleShareBean {

    private String linkUrl;
    private String userAmoy;

    public String getUserAmoy() {
        return userAmoy;
    }

    public void setUserAmoy(String userAmoy) {
        this.userAmoy = userAmoy;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
