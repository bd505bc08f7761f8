package com.zennonor.www.bean;

/**
 * Reply to the H5 "detailsImg" call, sent as JSON {"itemid":...,"data":...}.
 */
public class GoodsImgH5Bean {

    private String itemid;
    private String data;

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setData(String data) {
        this.data = data;
    }
}
