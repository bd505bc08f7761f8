/*
 * Keeps the logged-in user's profile as static string fields, each backed by a persisted entry
 * that ShareData stores under a fixed key. Each getter returns its field and reloads it from
 * storage only while the field is empty. Each setter writes both the field and storage.
 * saveUserInfo fills every field from a bean through these setters, loginOut blanks both layers,
 * and isLogin and isBusiness answer from the stored token and user type.
 */
package com.zennonor.www.utils;

import android.text.TextUtils;

import com.zennonor.www.bean.UserInfoBean;
import com.zennonor.www.utils.cache.ShareData;

public class UserUtils {

    /**
     * User type codes that isBusiness compares against getUserType; of these four, only "1" maps
     * to false.
     */
    public static final String KEY_NORMAL = "1";
    public static final String KEY_BUSINESS = "2";
    public static final String KEY_COMPANY = "3";
    public static final String KEY_EXPERIENCE = "4";

    /**
     * A null bean is ignored and the earlier values stay. Every value goes through its setter so
     * the field and storage stay in step. A null from a bean getter is passed on unchanged.
     */
    public static void saveUserInfo(UserInfoBean bean) {
        if (bean != null) {
            setToken(bean.getToken());
            setAvatar(bean.getAvatarUrl());
            setNick(bean.getNickName());
            setGender(bean.getGender());
            setWx(bean.getWxNumber());
            setPhone(bean.getPhone());
            setUserType(bean.getUserType());
            setCommissionRate(bean.getCommissionRate());
            setIndirectRate(bean.getIndirectRate());
            setIsPush(bean.getIsPush());
        }
    }

    /**
     * An empty string here means not loaded, so getToken rereads storage. These fields are public,
     * so assigning one directly changes only memory; storage keeps the old value, and that value
     * comes back once the field is empty.
     */
    public static String token = "";

    /**
     * Checks the stored token rather than the field, so a token placed only in the field does not
     * count as logged in.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(ShareData.getShareStringData("KEY_USER_TOKEN"));
    }

    public static String getToken() {
        // TextUtils.isEmpty treats null like "". While storage is also empty, every call reads
        // storage again.
        if (TextUtils.isEmpty(token)) {
            token = ShareData.getShareStringData("KEY_USER_TOKEN");
        }
        return token;
    }

    public static void setToken(String token) {
        UserUtils.token = token;
        // Writes to storage after the field, so the value survives a restart even though the field
        // does not.
        ShareData.setShareStringData("KEY_USER_TOKEN", token);
    }

    public static String nick = "";

    public static String getNick() {
        if (TextUtils.isEmpty(nick)) {
            nick = ShareData.getShareStringData("KEY_USER_NICK");
        }
        return nick;
    }

    public static void setNick(String nick) {
        UserUtils.nick = nick;
        ShareData.setShareStringData("KEY_USER_NICK", nick);
    }

    public static String gender = "";

    public static String getGender() {
        if (TextUtils.isEmpty(gender)) {
            gender = ShareData.getShareStringData("KEY_USER_GENDER");
        }
        return gender;
    }

    public static void setGender(String gender) {
        UserUtils.gender = gender;
        ShareData.setShareStringData("KEY_USER_GENDER", gender);
    }

    public static String wx = "";

    public static String getWx() {
        if (TextUtils.isEmpty(wx)) {
            wx = ShareData.getShareStringData("KEY_USER_WX");
        }
        return wx;
    }

    public static void setWx(String wx) {
        UserUtils.wx = wx;
        ShareData.setShareStringData("KEY_USER_WX", wx);
    }

    public static String phone = "";

    public static String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = ShareData.getShareStringData("KEY_USER_PHONE");
        }
        return phone;
    }

    public static void setPhone(String phone) {
        UserUtils.phone = phone;
        ShareData.setShareStringData("KEY_USER_PHONE", phone);
    }

    public static String avatar = "";

    public static String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            avatar = ShareData.getShareStringData("KEY_USER_AVATAR");
        }
        return avatar;
    }

    public static void setAvatar(String avatar) {
        UserUtils.avatar = avatar;
        ShareData.setShareStringData("KEY_USER_AVATAR", avatar);
    }

    public static String userType = "";

    /**
     * Follows the same lazy-load pattern as getToken: the field is empty after start-up or after
     * loginOut, so the first call reads KEY_USER_TYPE from storage.
     */
    public static String getUserType() {
        if (TextUtils.isEmpty(userType)) {
            userType = ShareData.getShareStringData("KEY_USER_TYPE");
        }
        return userType;
    }

    public static void setUserType(String userType) {
        UserUtils.userType = userType;
        ShareData.setShareStringData("KEY_USER_TYPE", userType);
    }

    public static String commissionRate = "";

    public static String getCommissionRate() {
        if (TextUtils.isEmpty(commissionRate)) {
            commissionRate = ShareData.getShareStringData("KEY_USER_COMMISSIONRATE");
        }
        return commissionRate;
    }

    public static void setCommissionRate(String commissionRate) {
        UserUtils.commissionRate = commissionRate;
        ShareData.setShareStringData("KEY_USER_COMMISSIONRATE", commissionRate);
    }

    public static String indirectRate = "";

    public static String getIndirectRate() {
        if (TextUtils.isEmpty(indirectRate)) {
            indirectRate = ShareData.getShareStringData("KEY_USER_INDIRECTRATE");
        }
        return indirectRate;
    }

    public static void setIndirectRate(String indirectRate) {
        UserUtils.indirectRate = indirectRate;
        ShareData.setShareStringData("KEY_USER_INDIRECTRATE", indirectRate);
    }

    /**
     * Kept as a string like the other fields; its values are whatever the bean or caller supplies.
     */
    public static String isPush = "";

    public static String getIsPush() {
        if (TextUtils.isEmpty(isPush)) {
            isPush = ShareData.getShareStringData("KEY_IS_PUSH");
        }
        return isPush;
    }

    public static void setIsPush(String isPush) {
        UserUtils.isPush = isPush;
        ShareData.setShareStringData("KEY_IS_PUSH", isPush);
    }

    /**
     * Storage and fields must both be cleared. If only storage were blanked, a getter would keep
     * returning its non-empty cached field and never reread storage. If only the fields were
     * blanked, the next getter call would reload the old value from storage.
     */
    public static void loginOut() {
        ShareData.setShareStringData("KEY_USER_TOKEN", "");
        ShareData.setShareStringData("KEY_USER_NICK", "");
        ShareData.setShareStringData("KEY_USER_PHONE", "");
        ShareData.setShareStringData("KEY_USER_AVATAR", "");
        ShareData.setShareStringData("KEY_USER_GENDER", "");
        ShareData.setShareStringData("KEY_USER_WX", "");
        ShareData.setShareStringData("KEY_USER_TYPE", "");
        ShareData.setShareStringData("KEY_USER_COMMISSIONRATE", "");
        ShareData.setShareStringData("KEY_USER_INDIRECTRATE", "");
        ShareData.setShareStringData("KEY_IS_PUSH", "");
        token = "";
        nick = "";
        gender = "";
        wx = "";
        phone = "";
        avatar = "";
        userType = "";
        commissionRate = "";
        indirectRate = "";
        isPush = "";
    }

    /**
     * Reads through getUserType, so it reflects the stored type even before any setter has run.
     * For example, a stored "3" returns true, while "1", "" or any code not listed returns false.
     */
    public static boolean isBusiness() {
        switch (getUserType()) {
            case KEY_NORMAL:
                return false;
            case KEY_BUSINESS:
                return true;
            case KEY_COMPANY:
                return true;
            case KEY_EXPERIENCE:
                return true;
            default:
                return false;
        }
    }

}
