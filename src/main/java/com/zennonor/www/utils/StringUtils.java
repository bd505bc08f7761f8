package com.zennonor.www.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * An 11-digit mainland mobile number starting with 13-19.
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The clip is labelled with the app's package name: BaseActivity knows by it the app's own
     * copies and does not offer them back as a search.
     */
    public static void copyInfo(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(context.getPackageName(), text));
    }

    /**
     * "男" -> "1", "女" -> "2", anything else "0" (WeChat's codes).
     */
    public static String gender2Num(String gender) {
        if ("男".equals(gender)) {
            return "1";
        }
        if ("女".equals(gender)) {
            return "2";
        }
        return "0";
    }

    public static String num2Gender(String num) {
        if ("1".equals(num)) {
            return "男";
        }
        if ("2".equals(num)) {
            return "女";
        }
        return "未知";
    }

    /**
     * Member label of a user type (see UserUtils.KEY_*).
     */
    public static String num2UsetType(String userType) {
        if (UserUtils.KEY_BUSINESS.equals(userType)) {
            return "金牌商家";
        }
        if (UserUtils.KEY_COMPANY.equals(userType)) {
            return "运营商";
        }
        if (UserUtils.KEY_EXPERIENCE.equals(userType)) {
            return "试用商家";
        }
        return "普通会员";
    }

    /**
     * A count for display: below 10000 as a whole number, from 10000 in 万 with one decimal
     * ("12345" -> "1.2万"). Empty or "null" gives "0"; other text is returned as it is.
     */
    public static String getSaleText(String sale) {
        if (TextUtils.isEmpty(sale) || "null".equals(sale)) {
            return "0";
        }
        try {
            BigDecimal num = new BigDecimal(sale);
            if (num.compareTo(BigDecimal.valueOf(10000)) < 0) {
                return num.setScale(0, RoundingMode.DOWN).toPlainString();
            }
            return num.divide(BigDecimal.valueOf(10000)).setScale(1, RoundingMode.DOWN).toPlainString() + "万";
        } catch (NumberFormatException e) {
            return sale;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" cut to "yyyy-MM-dd HH:mm"; shorter text is returned as it is.
     */
    public static String getSubDate(String date) {
        if (date == null) {
            return "";
        }
        return date.length() > 16 ? date.substring(0, 16) : date;
    }

    /**
     * How long ago a time was: "刚刚", "5分钟前", "3小时前", "2天前", or the date after 30 days.
     * Takes a timestamp (seconds or milliseconds) or a "yyyy-MM-dd HH:mm:ss" date.
     */
    public static String getBeforeTime(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        String stamp = TextUtils.isDigitsOnly(timestamp) ? timestamp : DateUtils.dateToTimeStamp(timestamp);
        if (stamp.isEmpty()) {
            return timestamp;
        }
        long time = DateUtils.toMillis(stamp);
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Direct commission: price x tkrates% x ratio x the user's commission rate %.
     */
    public static String getIncome(String tkrates, String ratio, String price) {
        return income(tkrates, ratio, price, UserUtils.getCommissionRate());
    }

    /**
     * Indirect commission: price x tkrates% x ratio x the user's indirect rate %.
     */
    public static String getIndirectIncome(String tkrates, String ratio, String price) {
        return income(tkrates, ratio, price, UserUtils.getIndirectRate());
    }

    /**
     * Two decimals, rounded down; "0.00" when a figure is missing or not a number.
     */
    private static String income(String tkrates, String ratio, String price, String userRate) {
        try {
            BigDecimal income = new BigDecimal(price).multiply(new BigDecimal(tkrates))
                    .multiply(new BigDecimal(ratio)).multiply(new BigDecimal(userRate))
                    .divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN);
            return income.toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static boolean string2boolean(String value) {
        return Boolean.parseBoolean(value);
    }
}
