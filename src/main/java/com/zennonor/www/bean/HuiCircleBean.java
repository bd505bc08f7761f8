/*
 * Holds a list of post entries plus nextPageNo. nextPageNo is a String, so paging callers receive
 * it as text and must parse it. Each ListBean carries item, price, copy-text and time fields that
 * are read through getters.
 */
package com.zennonor.www.bean;

import java.util.List;

public class HuiCircleBean {

    private List<ListBean> list;
    private String nextPageNo;

    public List<ListBean> getList() {
        return list;
    }

    public String getNextPageNo() {
        return nextPageNo;
    }

    /**
     * One entry. Unlike its other fields, shareUrl also has a setter, so it can be filled in after
     * the object already exists.
     */
    public static class ListBean {

        private String copyComment;
        private String copyContent;
        private String couponmoney;
        private String dummyClickStatistics;
        private String itemendprice;
        private String itemid;
        private String itempic;
        private String itemprice;
        private String itemtitle;
        private String showTime;
        private String tkrates;
        /**
         * The only writable field of the entry; it stays null until setShareUrl or reflective
         * filling assigns it.
         */
        private String shareUrl;

        public String getCopyComment() {
            return copyComment;
        }

        public String getCopyContent() {
            return copyContent;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getDummyClickStatistics() {
            return dummyClickStatistics;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getItemid() {
            return itemid;
        }

        public String getItempic() {
            return itempic;
        }

        public String getItemprice() {
            return itemprice;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getTkrates() {
            return tkrates;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
