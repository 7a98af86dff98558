/*
 * Stateless helpers that convert between millisecond timestamps and formatted strings, check a
 * year, month and day against the device's current date, and give the length of a month. Months
 * are 1–12 throughout.
 */
package com.seldevex.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     *根据时间戳获取日期
     *
     * @param nS 时间戳
     * @param pattern 时间格式
     */
    public static String timeStamp2Date(long nS, String pattern) {
        // A zero timestamp gives "" instead of the epoch date.
        if (nS == 0) {
            return "";
        }
        String formatType = (pattern == null || pattern.isEmpty()) ? "yyyy-MM-dd HH:mm:ss" : pattern;
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);

        return sdf.format(new Date(nS));
    }

    /**
     * 根据指定日期获取对应的时间戳
     * @param dateString 指定日期
     * @param formatType 时间显示格式
     * @return
     */
    public static long date2TimeStamp(String dateString, String formatType) {
        /* yyyy-MM-dd HH:mm:ss */
        long timeStempt = 0;
        // Any failure, including a bad pattern, null input or a parse error, leaves the result at
        // 0, so callers cannot tell failure apart from the epoch.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatType);
            timeStempt = sdf.parse(dateString).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStempt;
    }


    /**
     * 根据年月判断是如否与当前年月相等
     * @param year
     * @param month
     * @return
     */
    public static boolean isCurrentYearAndMonth(int year, int month) {
        // month is 1-based; it is compared with Calendar.MONTH + 1.
        boolean bool = true;
        Calendar systemCalendar = Calendar.getInstance();
        int currentYear = systemCalendar.get(Calendar.YEAR);// 当前年份
        int currentMonth = systemCalendar.get(Calendar.MONTH) + 1;// 当前月份
        if (year != currentYear || month != currentMonth) {// 年月不等
            bool = false;
        }
        return bool;
    }
    
    /**
     * 根据年月日判断是如否与当天相等
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static boolean isCurrentDay(int year, int month, int day) {
        boolean bool = true;
        Calendar systemCalendar = Calendar.getInstance();
        int currentYear = systemCalendar.get(Calendar.YEAR);// 当前年份
        int currentMonth = systemCalendar.get(Calendar.MONTH) + 1;// 当前月份
        int currentDay = systemCalendar.get(Calendar.DAY_OF_MONTH);// 当前日
        // The year, month and day must all match for the result to stay true.
        if ((year != currentYear || month != currentMonth)||currentDay != day) {// 年月日不等
            bool = false;
        }
        return bool;
    }

    /**
     * 获取指定月份的天数
     * 
     * @return
     */
    public static int getDaysOfMonth(int year, int month) {
        // Returns the number of days in a 1-based month. Values outside 1–12 fall through to 0.
        switch (month) {
        case 1:
        case 3:
        case 5:
        case 7:
        case 8:
        case 10:
        case 12:
            return 31;
        case 4:
        case 6:
        case 9:
        case 11:
            return 30;
        case 2:
            // && binds tighter than ||, so a year is a leap year if it is divisible by 4 and not
            // by 100, or if it is divisible by 400; a century year not divisible by 400 gets 28
            // days, and one divisible by 400 gets 29.
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
                return 29;
            else
                return 28;
        }
        return 0;
    }


}
