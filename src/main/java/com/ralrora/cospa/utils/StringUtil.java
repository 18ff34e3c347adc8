package com.ralrora.cospa.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Anchored, so spaces, dashes or a country prefix make it fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * An order left in one state this long ends by itself.
     */
    private static final long ORDER_TIME_LIMIT = 7L * 24 * 60 * 60 * 1000;

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 12345 gives "12,345".
     */
    public static String formatComma(long number) {
        return new DecimalFormat("#,##0").format(number);
    }

    /**
     * Counts from 10000 up are shown in 万 with one decimal: 12345 gives "1.2w".
     */
    public static String numberCovert(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // The pattern 0.# drops a trailing zero: 20000 gives "2w" and 99999 gives "10w".
        return new DecimalFormat("0.#").format(number / 10000.0) + "w";
    }

    /**
     * How long ago a time in seconds was, as the app shows it elsewhere.
     */
    public static String getDiffTime(Context context, long second) {
        return DateUtil.getPopularTime(second);
    }

    /**
     * A time in seconds as year, month, day, hour and minute.
     */
    public static String getFormTime(Context context, long second) {
        return DateUtil.formatDate(DateUtil.DATE_FORMAT_YMDHM, second);
    }

    /**
     * Days, hours and minutes left of the order time limit from a start in milliseconds. Once the
     * limit has passed the minutes are negative.
     */
    public static long[] getSurplusTime(long startMillis) {
        // For example, a start 6 days 22 h 30 min ago leaves 1 h 30 min, which gives {0, 1, 30}.
        long left = startMillis + ORDER_TIME_LIMIT - System.currentTimeMillis();
        if (left < 0) {
            // Overdue time rounds up to whole minutes and goes in the last slot. For example, 30 s
            // late gives {0, 0, -1}.
            return new long[]{0, 0, -((-left + 59999) / 60000)};
        }
        long minutes = left / 60000;
        // Remaining time is rounded down to whole minutes.
        return new long[]{minutes / (24 * 60), minutes / 60 % 24, minutes % 60};
    }

    /**
     * A price split at the dot into whole and two-digit fraction: "12.5" gives {"12", "50"}, an
     * empty price {"0", "00"}.
     */
    public static String[] split(String price) {
        if (TextUtils.isEmpty(price)) {
            return new String[]{"0", "00"};
        }
        String[] parts = price.split("\\.", 2);
        String fraction = parts.length > 1 ? parts[1] : "";
        // The fraction is cut, not rounded: "12.345" gives {"12", "34"}.
        fraction = (fraction + "00").substring(0, 2);
        // ".5" gives {"0", "50"}.
        return new String[]{parts[0].isEmpty() ? "0" : parts[0], fraction};
    }
}
