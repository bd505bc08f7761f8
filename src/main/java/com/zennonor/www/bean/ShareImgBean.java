/*
 * Mutable entry for a shareable image: its URL, whether it is the code image, and whether it is
 * selected. Both flags default to false until they are set.
 */
package com.zennonor.www.bean;

public class ShareImgBean {

    private String imgUrl;
    private boolean codeImg;
    private boolean selected;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isCodeImg() {
        return codeImg;
    }

    public void setCodeImg(boolean codeImg) {
        this.codeImg = codeImg;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
