/*
 * Formats and compares timestamps, most of them given as seconds since the epoch and multiplied by
 * 1000 before use. The formatting methods share one SimpleDateFormat and apply their own pattern
 * before each format, because the instance keeps whichever pattern was applied last.
 * getPopularTime and getSystemLetterTime pick a relative label, a weekday or a full date from how
 * long ago the time was. The difference methods turn second or Date ranges into whole minutes,
 * hours or days.
 */
package com.ralrora.cospa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    public static final String DATE_FORMAT_YMDHMS   = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_YM       = "yyyy-MM";
    public static final String DATE_FORMAT_Y        = "yyyy";
    public static final String DATE_FORMAT_YMD      = "yyyy-MM-dd";
    public static final String DATE_FORMAT_MD       = "MM-dd";
    public static final String DATE_FORMAT_YMDHM    = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_YMDHM_   = "yy-MM-dd HH:mm";
    public static final String DATE_FORMAT_MDHM     = "MM月dd日 HH:mm";
    public static final String DATE_FORMAT_HM    = "HH:mm";
    public static final String DATE_FORMAT_MS    = "mm:ss";
    public static final String DATE_FORMAT_MESSAGE = "MM月dd日";
    public static final String DATE_FORMAT_YMD_SPECTOR = "yyyy/MM/dd";

    /**
     * Holds the pattern of the last call; every method applies its own pattern first, so nothing
     * depends on what is left here.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat();

    public static String formatDate(String pattern, Date date) {
        dateFormat.applyPattern(pattern);
        return dateFormat.format(date);
    }

    public static String formatDate(String pattern, long second) {
        dateFormat.applyPattern(pattern);
        // The seconds are scaled to milliseconds and passed as a Number, which SimpleDateFormat
        // formats as epoch milliseconds.
        return dateFormat.format(second * 1000);
    }

    public static String getMessageDate(long second) {
        dateFormat.applyPattern("yyyy-MM-dd");
        // Compares the calendar day of the time with today's: the same day gives hours and
        // minutes, and any other day gives month and day.
        if (dateFormat.format(second * 1000).equals(dateFormat.format(System.currentTimeMillis()))) {
            dateFormat.applyPattern(DATE_FORMAT_HM);
        } else {
            dateFormat.applyPattern(DATE_FORMAT_MESSAGE);
        }
        return dateFormat.format(second * 1000);
    }

    public static int getTimeMinuteDifference (long start, long end) {
        // Arguments are seconds. Integer division truncates toward zero, so 3,599 seconds gives
        // 59, and an end before the start gives a negative count.
        return (int) ((end - start) / 60);
    }

    public static int getTimeHuorDifference (long start, long end) {
        // Built on the truncated minute count, so 7,140 seconds becomes 119 minutes and then 1
        // hour.
        return getTimeMinuteDifference(start, end) / 60;
    }

    public static int getTimeDayDifference (long start, long end) {
        return getTimeHuorDifference(start, end) / 24;
    }

    public static int getTimeMinuteDifference (Date start, Date end) {
        // Date milliseconds are cut to seconds first, so sub-second parts are dropped.
        return getTimeMinuteDifference(start.getTime() / 1000, end.getTime() / 1000);
    }

    public static int getTimeHuorDifference (Date start, Date end) {
        return getTimeHuorDifference(start.getTime() / 1000, end.getTime() / 1000);
    }

    public static int getTimeDayDifference (Date start, Date end) {
        return getTimeDayDifference(start.getTime() / 1000, end.getTime() / 1000);
    }

    /**
     * Reads the current wall-clock fields in GMT+08:00 and writes them into a date string. It then
     * parses that string with the formatter's default time zone and returns the epoch seconds as
     * text. A ParseException yields an empty string.
     */
    public static String getTimeStamp() {
        String re_time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            Calendar current = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            int year = current.get(Calendar.YEAR);
            int month = current.get(Calendar.MONTH) + 1;
            int day = current.get(Calendar.DAY_OF_MONTH);
            int hour = current.get(Calendar.HOUR_OF_DAY);
            int minute = current.get(Calendar.MINUTE);
            int second = current.get(Calendar.SECOND);
            if (month < 10) {
                // 如果月份是个位数，转换成两位，如：2014-08-08
                d = sdf.parse(year + "-0" + month + "-" + day + "  " + hour + ":" + minute + ":" + second);
            } else {
                // 10,11,12月不用转换！
                d = sdf.parse(year + "-" + month + "-" + day + "  " + hour + ":" + minute + ":" + second);
            }
            long l = d.getTime();
            re_time = String.valueOf(l / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            re_time = "";
        }
        return re_time;
    }

    public static String getPopularTime(Long second) {

        // Null or negative input yields an empty string.
        if (second != null && second >= 0) {
            long currentTime = System.currentTimeMillis();
            long historyTime = second * 1000;
            long diff = currentTime - historyTime;
            // Buckets: under one minute gives the just-now label, under an hour whole minutes,
            // under a day whole hours, under seven days whole days, under fourteen days the
            // one-week label, and anything older the full date and time. For example, a diff of
            // 5,400,000 ms (90 minutes) fails the hour test and gives 5,400,000 / 3,600,000 = 1
            // hour.
            if (diff < 60 * 1000) {
                return "刚刚";
            }
            if (diff < 60 * 60 * 1000) {
                diff = diff / 60  / 1000;
                return diff + "分钟前";
            }

            if (diff < 24 * 60 * 60 * 1000) {
                diff = diff / 60 / 60 / 1000;
                return diff + "小时前";
            }

            // These products use int arithmetic; 14 days is 1,209,600,000 ms, still below the int
            // maximum.
            if (diff < 7 * 24 * 60 * 60 * 1000) {
                diff = diff / 24 / 60 / 60 / 1000;
                return diff + "天前";
            }

            if (diff < 14 * 24 * 60 * 60 * 1000) {
                return "一周前";
            }

            return formatDate(DATE_FORMAT_YMDHMS, second);
        }

        return "";
    }

    public static String getSystemLetterTime (Long second) {
        if (second != null && second >= 0) {
            long historyTime = second * 1000;
            long currentTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            // Hour of day in the default time zone. Only whole hours count, so at 10:45 the first
            // threshold is 36,000,000 ms.
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            long diff = currentTime - historyTime;
            // Times within that span before now show only HH:mm.
            if (diff < currentHour * 60 * 60 * 1000) {
                return formatDate(DATE_FORMAT_HM, second);
            }
            // The bound is (currentHour + 8640) * 60,000 ms; at 10 o'clock that is 519,000,000 ms,
            // about six days. Times inside it show a weekday name plus HH:mm.
            if (diff < (currentHour + 144 * 60) * 60 * 1000) {
                calendar.setTimeInMillis(historyTime);
                String week = "";
                // Calendar numbers the days from 1 for Sunday to 7 for Saturday, matching the
                // cases in order.
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        week = "星期天";
                        break;
                    case 2:
                        week = "星期一";
                        break;
                    case 3:
                        week = "星期二";
                        break;
                    case 4:
                        week = "星期三";
                        break;
                    case 5:
                        week = "星期四";
                        break;
                    case 6:
                        week = "星期五";
                        break;
                    case 7:
                        week = "星期六";
                        break;
                }
                return week + "  " + formatDate(DATE_FORMAT_HM, second);
            }

            // Older times show the full date with hours and minutes.
            return formatDate(DATE_FORMAT_YMDHM, second);
        }
        return "";
    }
}
