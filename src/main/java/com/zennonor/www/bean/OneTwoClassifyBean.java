/*
 * A first-level category that carries its child categories in list. sected is the only writable
 * field and holds selection state, defaulting to false, so one category can be marked as chosen.
 */
package com.zennonor.www.bean;

import java.util.List;

public class OneTwoClassifyBean {

    private String id;
    private String imgUrl;
    private String name;
    private List<ListBean> list;
    private boolean sected;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isSected() {
        return sected;
    }

    public void setSected(boolean sected) {
        this.sected = sected;
    }

    /**
     * A child category with only an id, an image URL and a name; it has no selection flag.
     */
    public static class ListBean {

        private String id;
        private String imgUrl;
        private String name;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }
    }
}
