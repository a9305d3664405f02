/*
 * Formats a Date as text in a caller-given pattern and returns Calendar objects set to now or to
 * now plus a number of days. Each call builds fresh objects, so no state is shared between calls.
 */
package com.lorlerio.huishou.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：格式化时间，给时间选择器提供起止日期
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 按格式返回当前时间，例如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String forNowDate(String pattern) {
        return getTime(new Date(), pattern);
    }

    /**
     * 按格式返回指定时间
     */
    public static String getTime(Date date, String pattern) {
        // A new SimpleDateFormat per call, because that class is not thread-safe; Locale.CHINA
        // fixes the language of names printed by pattern letters such as MMM or EEE.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(date);
    }

    /**
     * 当前时间
     */
    public static Calendar formatNowDate() {
        return Calendar.getInstance();
    }

    /**
     * 当前时间往后推若干天
     *
     * @param days 天数
     */
    public static Calendar formatAddOtherDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year ends: from the last day of a month, adding 1 gives the
        // first of the next month, and negative days move back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }
}
