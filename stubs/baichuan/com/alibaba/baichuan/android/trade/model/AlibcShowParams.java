// Stands in for Alibaba Baichuan's AlibcShowParams: how a trade page is shown. Without the Taobao app
// here, the stand-in shows every page in a browser, so these settings are kept but choose nothing.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private OpenType openType;
    private String clientType;
    private String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
