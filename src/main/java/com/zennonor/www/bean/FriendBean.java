/*
 * Carries a list of ListBean friend entries plus an int total and an inviterName. It has only
 * getters and no constructor, so every field keeps its default (null, or 0 for total) unless it is
 * filled reflectively.
 */
package com.zennonor.www.bean;

import java.util.List;

public class FriendBean {

    private String inviterName;
    private List<ListBean> list;
    /**
     * total is independent of list.size(), and nothing here keeps the two equal.
     */
    private int total;

    public String getInviterName() {
        return inviterName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One friend row; its inviterName is a separate field from the outer bean's and may hold a
     * different value.
     */
    public static class ListBean {

        private String avatarUrl;
        private String createData;
        private String inviterName;
        private String nickName;
        private String userType;
        private String wxNumber;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCreateData() {
            return createData;
        }

        public String getInviterName() {
            return inviterName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserType() {
            return userType;
        }

        public String getWxNumber() {
            return wxNumber;
        }
    }
}
