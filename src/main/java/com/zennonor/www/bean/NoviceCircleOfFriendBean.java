/*
 * Describes one entry in a novice-guide friend-circle list: an id, an image value, display text, a
 * click-count value and a creation time, all stored as strings with plain accessors.
 */
package com.zennonor.www.bean;

/**
 * 新手指导 朋友圈
 */
public class NoviceCircleOfFriendBean {

    private String id;
    private String itempic;
    private String showContent;
    /**
     * The click count is a string, so sorting on it compares text, which puts "9" after "10";
     * parse it to a number first when ordering by it.
     */
    private String dummyClickStatistics;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItempic() {
        return itempic;
    }

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public String getDummyClickStatistics() {
        return dummyClickStatistics;
    }

    public void setDummyClickStatistics(String dummyClickStatistics) {
        this.dummyClickStatistics = dummyClickStatistics;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
