package com.velvaza.education.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date texts: the weekday of a date and a child's age.
 */
public class TimeUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * @return the weekday, e.g. "星期一"
     */
    public static String dateToWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The age today of someone born on birthday, in whole years and months ("3岁2个月" with the
     * units 岁/个月/天), or months and days under a year, or days under a month. A part that is 0
     * is left out, but for "0天" on the birthday itself. An unknown birthday gives "".
     */
    public static String getDetailOld(Date birthday, String yearUnit, String monthUnit, String dayUnit) {
        if (birthday == null) {
            return "";
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
        int days = now.get(Calendar.DAY_OF_MONTH) - born.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar lastMonth = (Calendar) now.clone();
            lastMonth.add(Calendar.MONTH, -1);
            days += lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        if (years > 0) {
            return years + yearUnit + (months > 0 ? months + monthUnit : "");
        }
        if (months > 0) {
            return months + monthUnit + (days > 0 ? days + dayUnit : "");
        }
        return Math.max(days, 0) + dayUnit;
    }
}
