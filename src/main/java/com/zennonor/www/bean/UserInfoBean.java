/*
 * Serializable user profile, so it can travel whole as a Serializable extra or be written with
 * Java serialization. Every field, including phone, token and the two rate values, is a String
 * read only through getters.
 */
package com.zennonor.www.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String avatarUrl;
    private String city;
    /**
     * Both commissionRate and indirectRate are text and need parsing before they can be used as
     * numbers.
     */
    private String commissionRate;
    private String country;
    private String gender;
    private String indirectRate;
    private String isPush;
    private String language;
    private String nickName;
    private String openId;
    private String phone;
    private String province;
    /**
     * token is a plain String inside the object and goes along with it whenever the object is
     * serialized.
     */
    private String token;
    private String userType;
    private String wxNumber;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCity() {
        return city;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public String getIndirectRate() {
        return indirectRate;
    }

    public String getIsPush() {
        return isPush;
    }

    public String getLanguage() {
        return language;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getToken() {
        return token;
    }

    public String getUserType() {
        return userType;
    }

    public String getWxNumber() {
        return wxNumber;
    }
}
