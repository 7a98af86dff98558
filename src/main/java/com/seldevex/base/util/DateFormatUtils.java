/*
 * Static helpers that parse, format, shift and compare date and time strings, mostly in
 * "yyyy-MM-dd HH:mm" or "yyyy-MM-dd", against the device clock. Each method builds its own
 * SimpleDateFormat, so no formatter or other state is shared between calls. Unless a time zone is
 * set, parsing and formatting use the device's default zone. Several methods call one another:
 * getYear through getMinute go through parseTimeStringToDate and convertDateToString, and
 * isThePreviousDay calls getTimeBalance. One method reads the Date header of an HTTP response, and
 * one reads the system 12/24-hour setting.
 */
package com.seldevex.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class DateFormatUtils {
    /**
     * Returns the current time minus the parsed time, in milliseconds, so the result is positive
     * when the given minute is in the past; for example, a time 30 minutes before now gives about
     * 1800000. The input has no seconds, so the parsed moment sits at second zero, while the
     * current time keeps its seconds and milliseconds.
     */
    public static long getTimeBalance(String time)throws ParseException {
        long mss=0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        // An unparseable string throws ParseException to the caller before any subtraction is
        // done.
        c2.setTime(sdf.parse(time));
        Date d1 = c1.getTime();
        Date d2 = c2.getTime();
        mss = d1.getTime() - d2.getTime();
        return mss;
    }
    /**
     * Returns the time of day from a server's Date header as milliseconds since midnight in the
     * default zone; for example, 08:30:15 gives 8*3600000 + 30*60000 + 15000 = 30615000. This is
     * at most 86399000, which fits in an int. Any exception while connecting gives 0.
     */
    public static int getNowTimeTotalMillisecond() throws IOException {
        int total=0;
        URLConnection uc = null;
        try {
            URL url = new URL("http://www.baidu.com");
            uc = url.openConnection();
            uc.connect();
            Date date = new Date(uc.getDate());
            // URLConnection.getDate returns 0 when there is no Date header, and the fields are
            // then read from the epoch instant in the local zone.
            total=date.getHours()*1000*60*60+date.getMinutes()*60*1000+date.getSeconds()*1000;
        }catch (Exception e){
            // 获取失败时返回 0
        } finally {
            // uc is still null if the URL or the connection could not be created; instanceof is
            // false for null, so disconnect is skipped.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
        return total;
    }


    /**
     * Adds totalTime minutes to beginTime and formats the result back to minute precision; for
     * example, "... 10:00" with 90 gives "... 11:30". A negative totalTime moves the time
     * backwards.
     */
    public static String dateCalculate(String beginTime,int totalTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        /*动态时间进行修改*/
        calendar.setTime(Objects.requireNonNull(sdf.parse(beginTime)));
        long startTime = calendar.getTime().getTime();
        // The multiplication is done in long.
        long endTimes = startTime + totalTime * 60L * 1000;
        return sdf.format(new Date(endTimes));
    }

    /**
     * Returns the minute that lies two thirds of the way from beginTime to endTime; for example,
     * 09:00 to 12:00 gives a total of 10800000 ms, two thirds of that is 7200000, and the result
     * is 11:00. If endTime is before beginTime, the result lies before beginTime.
     */
    public static String dateCalculateTwoThirds(String beginTime, String endTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        calendarStart.setTime(Objects.requireNonNull(sdf.parse(beginTime)));
        calendarEnd.setTime(Objects.requireNonNull(sdf.parse(endTime)));
        // 获取时间差（毫秒为单位）
        long startTimes = calendarStart.getTime().getTime();
        long endTimes = calendarEnd.getTime().getTime();
        // 计算2/3的时间差
        long totalDuration = endTimes - startTimes;
        // The division is done in double and cast back, which truncates toward zero; for example,
        // 10:00 to 10:10 gives 400000 ms, so 10:06:40, which formats as "10:06".
        long twoThirdsDuration = (long) (totalDuration * 2.0 / 3.0);
        // 计算起始时间加上2/3时间差后的时间
        Calendar targetStartCalendar = calendarStart;
        // targetStartCalendar is the same object as calendarStart, so this overwrites the start
        // calendar; startTimes was read into a local first.
        targetStartCalendar.setTimeInMillis(startTimes + twoThirdsDuration);
        // 打印时间差和计算后的时间
        Log.d("总时长", "totalDuration: " + totalDuration);
        Log.d("2/3的时长", "twoThirdsDuration: " + twoThirdsDuration);
        Log.d("计算后的时间", "targetStartCalendar: " + targetStartCalendar.getTime());
        return sdf.format(targetStartCalendar.getTime());
    }

    /**
     * True when the date part of time is today, or when the full minute value is now or later.
     * time must be a full "yyyy-MM-dd HH:mm" string, because getTimeBalance parses the minutes. A
     * string shorter than 10 characters fails in substring.
     */
    public static boolean isThePreviousDay(String time)throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // 解析结果不参与比较，只校验格式
        Calendar.getInstance().setTime(df.parse(time));
        Date times = calendar.getTime();
        df.format(times);
        // Because || short-circuits, getTimeBalance is only called when the date part is not
        // today; getTimeBalance(time) <= 0 means the parsed time is not before now.
        if(time.substring(0,10).equals(df.format(times))|| DateFormatUtils.getTimeBalance(time)<=0){
            return true;
        }
        return false;
    }
    /**
     * True only when time is exactly today's "yyyy-MM-dd" string. Extra characters, a different
     * layout or null all give false.
     */
    public static boolean isSameDay(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String currentDate = dateFormat.format(calendar.getTime());
        if(currentDate.equals(time)){
            return true;
        }
        return false;
    }
    /**
     * Computed the same way as isSameDay: an exact string match against today's "yyyy-MM-dd".
     */
    public static boolean isCurrentDay(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String currentDate = dateFormat.format(calendar.getTime());
        if(currentDate.equals(time)){
            return true;
        }
        return false;
    }



    /**
     * 将格式为 yyyy-MM-dd HH:mm 的字符串转换为时间，为空时返回当前时间
     * 
     * @param timeString
     * @return
     */
    public static Date parseTimeStringToDate(String timeString) {
        String formatType = "yyyy-MM-dd HH:mm";
        // Starts as the current time, which is returned both for null or empty input and, because
        // the catch leaves it untouched, for a string that fails to parse.
        Date date = new Date();

        if (timeString == null || timeString.equals("")) {
            return date;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(formatType);

        try {
            date = new Date(formatter.parse(timeString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将时间按指定格式转换为字符串
     * 
     * @param dateDate
     * @param formatType
     * @return
     */
    public static String convertDateToString(Date dateDate, String formatType) {

        // A null date gives null rather than an exception.
        if (dateDate == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.format(dateDate);
    }

    /**
     * 获取 时间 日  格式  “yyyy-MM-dd HH:mm”  的 年
     * 
     */
    public static String getYear(String date) {
        // Because parseTimeStringToDate falls back to now, empty or unparseable input yields the
        // current year instead of "". The reformatted string is laid out as "yyyy-MM-dd HH:mm", so
        // characters 0–4 are the year.
        Date mDate = parseTimeStringToDate(date);     
        String timeString = convertDateToString(mDate, "yyyy-MM-dd HH:mm");
        if (timeString != null && !timeString.equals("") && timeString.length() >= 16) {
            return timeString.substring(0, 4);
        }
        return "";
    }

    /**
     * 获取 时间  格式  “yyyy-MM-dd HH:mm”  的 月
     * 
     */
    public static String getMonth(String date) {
        // Characters 5–7 of the reformatted "yyyy-MM-dd HH:mm" string are the two-digit month, for
        // example "03". Bad input gives the current month.
        Date mDate = parseTimeStringToDate(date);
        String timeString = convertDateToString(mDate, "yyyy-MM-dd HH:mm");
        if (timeString != null && !timeString.equals("") && timeString.length() >= 16) {
            return timeString.substring(5, 7);
        }
        return "";
    } 
    /**
     * 获取时间 日  格式  “yyyy-MM-dd HH:mm”  的 日
     * 
     */
    public static String getDay(String date) {
        // Characters 8–10 are the zero-padded day of the month.
        Date mDate = parseTimeStringToDate(date);
        String timeString = convertDateToString(mDate, "yyyy-MM-dd HH:mm");
        if (timeString != null && !timeString.equals("") && timeString.length() >= 16) {
            return timeString.substring(8, 10);
        }
        return "";
    }

    /**
     * 获取时间 日  格式  “yyyy-MM-dd HH:mm”  的  the hour
     * 
     */
    public static String getHour(String date) {
        // Characters 11–13 are the hour in 24-hour form (00–23).
        Date mDate = parseTimeStringToDate(date);
        String timeString = convertDateToString(mDate, "yyyy-MM-dd HH:mm");
        if (timeString != null && !timeString.equals("") && timeString.length() >= 16) {
            return timeString.substring(11, 13);
        }
        return "";
    }

    /**
     * 获取时间  日  格式  “yyyy-MM-dd HH:mm”  的 分钟
     * 
     */
    public static String getMinute(String date) {
        // Characters 14–16 are the minutes.
        Date mDate = parseTimeStringToDate(date);
        String timeString = convertDateToString(mDate, "yyyy-MM-dd HH:mm");
        if (timeString != null && !timeString.equals("") && timeString.length() >= 16) {
            return timeString.substring(14,16);
        }
        return "";
    }

    /**
     * 毫秒格式化时间
     */
    public static String format(long milliseconds, String pattern) {
        Date d = new Date(milliseconds);
        // The Chinese locale only affects pattern letters that produce text, such as month or
        // weekday names; digits are unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        return sdf.format(d);
    }

    /**
     * 指定时间转化为毫秒时间戳
     *
     * @param timeString 时间字符串
     * @param format     时间格式
     */
    public static String formatLong(String timeString, String format) {
        String dateTimeStamp = "";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        try {
            // The timestamp is returned as a decimal string. A ParseException leaves it as "", so
            // callers must check for "" before converting it to a number.
            dateTimeStamp = String.valueOf(sdf.parse(timeString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTimeStamp;
    }

    /**
     * 按GMT+8:00时区解析服务器端的时间字符串。
     *
     * @param serverDateString
     * @param format
     *
     * @return
     */
    public static Date parseServerTime(String serverDateString, String format) {
        if (format == null || format.isEmpty()) {
            // A null or empty format falls back to a pattern that includes seconds.
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        // Parsing uses a fixed GMT+8 offset whatever the device zone is, so the same string gives
        // the same instant on every device.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        Date date = null;
        try {
            // Any exception, including one from a null string or a bad pattern, is caught, and the
            // method returns null.
            date = sdf.parse(serverDateString);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 将某种格式的时间转换为另一种时间格式
     *
     * @param sourceDateString 需要转换的以源时间格式组成的时间字符串
     * @param sourceFormat     源时间格式方式表达式
     * @param targetFormat     欲转换目的时间格式
     *
     * @return 目的时间格式的字符串, if source date format is not match,return empty string
     */
    public static String convertDateFormat(String sourceDateString, String sourceFormat, String targetFormat) {
        SimpleDateFormat sourceFormatter = new SimpleDateFormat(sourceFormat);
        SimpleDateFormat targetFormatter = new SimpleDateFormat(targetFormat);

        Date sourceDate = null;
        try {
            sourceDate = sourceFormatter.parse(sourceDateString);
        } catch (ParseException e) {
            LogUtils.e(e.getLocalizedMessage());
        }
        // An unparseable source string is logged, and the method returns "" instead of a formatted
        // value.
        if (sourceDate == null) {
            return "";
        }

        return targetFormatter.format(sourceDate);
    }

    /**
     *  将时间戳转化为指定格式的日期,如果时间戳为空 则返回 00:00；
     *
     *  @param millisecondTime
     *  @ param timeStyle      转化后的时间格式,如yyyy-MM-dd hh:mm:ss
     */
    public static String transferLongToDate(String timeStyle, Long millisecondTime) {
        // The Long is unboxed here, so null throws NullPointerException. Zero and negative values
        // return "00:00" without formatting.
        if (millisecondTime < 1) {
            return "00:00";
        }
        // The English locale makes text fields such as month names come out in English.
        SimpleDateFormat sdf = new SimpleDateFormat(timeStyle, Locale.ENGLISH);
        Date date = new Date(millisecondTime);
        return sdf.format(date);
    }

    /**
     * 根据时间戳获取 年份
     *
     * @param millisecondTime
     * return 年份 xxxx
     */
    public static String getYear(long millisecondTime) {
        // The year is taken in the device's default zone, so an instant near New Year can give
        // different years on devices in different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millisecondTime));
        int year = calendar.get(Calendar.YEAR);
        return String.valueOf(year);
    }

    /**
     * 根据时间戳 获取月份 英文缩写
     *
     * @param millisecondTime
     * return 月份 Jan,Feb, ...
     */
    public static String getMonth(long millisecondTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millisecondTime));
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12.
        int month = calendar.get(Calendar.MONTH) + 1;
        String m = "";

        // Months 1–11 are matched explicitly, and the default branch is reached only by 12.
        switch (month) {
            case 1:
                m = "Jan";
                break;
            case 2:
                m = "Feb";
                break;
            case 3:
                m = "Mar";
                break;
            case 4:
                m = "Apr";
                break;
            case 5:
                m = "May";
                break;
            case 6:
                m = "Jun";
                break;
            case 7:
                m = "Jul";
                break;
            case 8:
                m = "Aug";
                break;
            case 9:
                m = "Sep";
                break;
            case 10:
                m = "Oct";
                break;
            case 11:
                m = "Nov";
                break;
            default:
                m = "Dec";
                break;
        }
        return m;
    }

    /**
     * 根据时间戳 获取 日期
     *
     * @param millisecondTime
     * return 日 x / xx
     */
    public static String getDay(long millisecondTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millisecondTime));
        // The day is not zero-padded, so the fifth gives "5".
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(day);
    }
    /**
     * 获取两个时间相差的整天数
     *
     * @param dateFormer 早的日期--减数
     * @param dateLatter 晚的日期--被减数
     * @return 返回相差的天数，当 dateFormer > dateLatter 时，为负数。
     */
    public static int getGapDayCount(Date dateFormer, Date dateLatter) {    //通过毫秒数差计算
        // Counts whole 24-hour blocks, not calendar days. Integer division truncates toward zero,
        // so a gap of 47 hours gives 1, -47 hours gives -1, and 23:00 to 01:00 the next day gives
        // 0.
        int gapCount = 0;
        Calendar calendarFormer = Calendar.getInstance();
        calendarFormer.setTime(dateFormer);
        Calendar calendarLatter = Calendar.getInstance();
        calendarLatter.setTime(dateLatter);
        // 86400000 为1天的毫秒数
        gapCount = (int) ((calendarLatter.getTime().getTime() - calendarFormer.getTime().getTime()) / 86400000);
        return gapCount;
    }

    /**
     * 获取两个时间的小时差
     *
     * @param dateFormer 早的日期--减数
     * @param dateLatter 晚的日期--被减数
     * @return 返回相差的小时数，当 dateFormer > dateLatter 时，为负数。
     */
    public static int getGapHoursCount(Date dateFormer, Date dateLatter) {    //通过毫秒数差计算
        // Counts whole hours, truncated toward zero; for example, 119 minutes gives 1, and -119
        // minutes gives -1.
        int gapCount = 0;
        Calendar calendarFormer = Calendar.getInstance();
        calendarFormer.setTime(dateFormer);
        Calendar calendarLatter = Calendar.getInstance();
        calendarLatter.setTime(dateLatter);
        // 3600000 为1小时的毫秒数
        gapCount = (int) ((calendarLatter.getTime().getTime() - calendarFormer.getTime().getTime()) / 3600000);
        return gapCount;
    }

    /**
     * 获取两个时间戳相差的整秒数
     *
     * @param dateFormer 被减数
     * @param dateLatter 减数
     * @return 返回相差的秒数，当 dateFormer < dateLatter 时，为负数。
     */
    public static double getDateGapCount(long dateFormer, long dateLatter) {    //通过毫秒数差计算
        double gapCount = 0;
        // The division is done in long before the value is widened to double, so fractions are
        // dropped: 2500 ms gives 2.0, and -2500 ms gives -2.0.
        gapCount = (dateFormer-dateLatter)/1000L;
        return gapCount;
    }


    public static String stringToString(Date dataDate)
    {
        // Formats a Date to a date-only "yyyy-MM-dd" string. Hours and minutes are discarded.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(dataDate);
    }


    public static Date stringToDate(String strTime) throws Exception
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Parses a date-only string to midnight of that day in the default zone, and throws
        // ParseException on bad input.
        return formatter.parse(strTime);
    }


    public static Date stringToDateYMDHM(String strTime) throws Exception
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.parse(strTime);
    }


    public static Calendar stringTimeToCalendar(String strTime) throws Exception
    {
        // The input must include seconds ("yyyy-MM-dd HH:mm:ss"), unlike most methods here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dtime = sdf.parse(strTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dtime);
        return cal;
    }

    public static String getHourMine(Calendar calendar) throws Exception{
        String rs = "";
        // Only the minute is zero-padded; the hour is not. So 9:05 gives "9:05" and 14:30 gives
        // "14:30". HOUR_OF_DAY gives 0–23.
        if(calendar.get(Calendar.MINUTE)<10){
            rs = calendar.get(Calendar.HOUR_OF_DAY)+":0"+calendar.get(Calendar.MINUTE);

        }else{
            rs = calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);

        }
        return rs;
    }


    /**
     * 时间字符串加N天并返回字符串
     */
    public static String plusDay(int num , String startDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//自己设置时间格式就行

        Date date = format.parse(startDate);
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Calendar.add rolls across month and year ends, so adding 1 to the last day of a month
        // gives the first day of the next month. A negative num moves back.
        ca.add(Calendar.DATE, num);
        return format.format(ca.getTime());
    }

    /**
     * 日期增加N天并返回字符串
     */
    public static String plusDayFromCurrent(int num) {
        Date date = new Date();
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        String sformat = ft.format(date);
        System.out.println("现在的日期是：" + sformat);
        Calendar ca = Calendar.getInstance();
        // Counts from the current moment, not from midnight, but only the date is formatted, so
        // the time of day does not show in the result.
        ca.add(Calendar.DATE, num);// num为增加的天数，可以改变的
        date = ca.getTime();
        String enddate = ft.format(date);
        System.out.println("增加天数以后的日期：" + enddate);
        return enddate;
    }


    /// 当前时间与传入时间对比
    public static boolean contrastDate(String contrastDate) throws ParseException {
        // True only when now is strictly before the given minute. An equal time gives false,
        // because Date.compareTo returns -1, 0 or 1.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //当前系统时间
        Calendar calBegin = Calendar.getInstance();
        Calendar calOff = Calendar.getInstance();
        calOff.setTime(simpleDateFormat.parse(contrastDate));
        Date beginTime=calBegin.getTime();
        Date closeTime=calOff.getTime();
        //取时间
        if (beginTime.compareTo(closeTime) == -1) {
            return true;//允许
        } else {
            return false;
        }
    }

    /// 当前时间与传入时间对比 numArgs 需要增加的天数，正数则+负数则- contrastDate 对比天数
    public static boolean contrastDate(String contrastDate, int numArgs) throws ParseException {
        // The date-only string parses to midnight, and numArgs days are then added; for example,
        // today with numArgs 1 gives tomorrow at 00:00, which is true for any time today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //当前系统时间
        Calendar calBegin = Calendar.getInstance();
        Calendar calOff = Calendar.getInstance();
        calOff.setTime(simpleDateFormat.parse(contrastDate));
        calOff.add(calOff.DATE, numArgs);

        Date beginTime=calBegin.getTime();
        Date closeTime=calOff.getTime();
        //取时间
        if (beginTime.compareTo(closeTime) == -1) {
            return true;//允许
        } else {
            return false;
        }
    }

    /**
     * Returns both input strings unchanged, with the later date first. Equal dates take the else
     * branch, so dateTwo comes first.
     */
    public static List<String> compareTime(String dateOne, String dateTwo) throws ParseException {

        List<String> compareList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calBegin = Calendar.getInstance();
        Calendar calOff = Calendar.getInstance();
        calBegin.setTime(simpleDateFormat.parse(dateOne));
        calOff.setTime(simpleDateFormat.parse(dateTwo));

        Date beginTime=calBegin.getTime();
        Date closeTime=calOff.getTime();
        // 较晚的日期排在前面
        if (beginTime.compareTo(closeTime) > 0) {

            compareList.add(dateOne);
            compareList.add(dateTwo);
        } else {
            compareList.add(dateTwo);
            compareList.add(dateOne);
        }
        return compareList;
    }


     /**
      * True when (yearFuture, monthFuture) is not before the current year and month; a later year
      * matches any month, and the current year needs monthFuture >= the 1-based current month.
      */
     public static boolean isNowAndFutureYearAndMonth(int yearFuture, int monthFuture) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

         if (yearFuture < year) {
             return false;
         }  else {
             return yearFuture > year || monthFuture >= month;
         }
     }

    /*
     * 返回当天已过的毫秒数
     */
    public static int twelveHoursSystemCorrect(Context context){
        // Returns milliseconds since local midnight; for example, 13:05:00 gives 13*3600000 +
        // 5*60000 = 47100000. Date.getHours returns 0–23 in every branch, so the value does not
        // depend on the 12/24-hour setting.
        int dateCount = 0;
        ContentResolver resolver = context.getContentResolver();
        String timeSetting = Settings.System.getString(resolver, Settings.System.TIME_12_24);
        Date currentTime = new Date(System.currentTimeMillis());
        // Putting the constant first in the equals call means that if TIME_12_24 is unset and
        // null, the else branch runs without an exception.
        if("24".equals(timeSetting)){
            dateCount = (currentTime.getHours())*1000*60*60+(currentTime.getMinutes())*60*1000+(currentTime.getSeconds())*1000;
        } else {
            Calendar calendar = Calendar.getInstance();
            int amORpm = calendar.get(Calendar.AM_PM);
            if(amORpm == Calendar.AM){
                //上午
                dateCount = (currentTime.getHours())*1000*60*60+(currentTime.getMinutes())*60*1000+(currentTime.getSeconds())*1000;
            }else {
                //下午
                dateCount = (currentTime.getHours())*1000*60*60+(currentTime.getMinutes())*60*1000+(currentTime.getSeconds())*1000;
            }
        }

        return dateCount;
    }


}
