package com.zennonor.www.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * "2019-05-20 10:00:00", "2019-05-20" or a timestamp (seconds or milliseconds) gives
     * "2019.05.20". Null or empty gives "".
     */
    public static String getDateDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(date)) {
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(toMillis(date)));
        }
        return (date.length() > 10 ? date.substring(0, 10) : date).replace('-', '.');
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") to milliseconds as a string; "" when it does not
     * parse.
     */
    public static String dateToTimeStamp(String date) {
        try {
            String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A timestamp of up to 10 digits is taken as seconds, a longer one as milliseconds.
     */
    static long toMillis(String timestamp) {
        long time = Long.parseLong(timestamp);
        return timestamp.length() <= 10 ? time * 1000 : time;
    }
}
