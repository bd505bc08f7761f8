/*
 * Holds a link, one more text value and a list of image address strings, all exposed through plain
 * accessors.
 */
package com.zennonor.www.bean;

import java.util.List;

public class ShareCodeImgBean {

    private String linkUrl;
    private String tamperingWithPasswords;
    /**
     * The list is stored and returned as the same object, so a caller's changes to it show in this
     * bean; it is null, not empty, until set.
     */
    private List<String> imgUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTamperingWithPasswords() {
        return tamperingWithPasswords;
    }

    public void setTamperingWithPasswords(String tamperingWithPasswords) {
        this.tamperingWithPasswords = tamperingWithPasswords;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
