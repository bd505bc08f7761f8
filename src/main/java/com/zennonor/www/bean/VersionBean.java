/*
 * Update information: download URL, version code and name, update text, and forceCode. The codes
 * are Strings, so comparing versions needs numeric parsing, because as text "10" sorts before "9".
 */
package com.zennonor.www.bean;

public class VersionBean {

    private String downloadUrl;
    private String forceCode;
    private String versionCode;
    private String updateInfor;
    private String versionName;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getForceCode() {
        return forceCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateInfor() {
        return updateInfor;
    }

    public String getVersionName() {
        return versionName;
    }
}
