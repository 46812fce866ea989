/*
 * Turns a millisecond count into hour, minute, second and hundredth fields, each zero-padded to at
 * least two digits. getCountDownTime returns them as a four-item list, and getCountDownTimeStr
 * joins them with colons. format divides the millisecond input by the size of the chosen unit.
 */
package com.base.subscribe.utils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public final class CountDownTimeUtils {

    /**
     * This one list is cleared and refilled by every getCountDownTime call, so a list returned
     * earlier changes when the method is called again.
     */
    private static final List<String> mList = new ArrayList<>();
    public static final long TIME_HOUR_1 = 1000 * 60 * 60;
    public static final long TIME_MINUTE_1 = 1000 * 60;
    public static final long TIME_SECOND_1 = 1000;
    public static final int UNIT_MILLISECOND = 0;
    public static final int UNIT_SECOND = 1;
    public static final int UNIT_MINUTE = 2;
    public static final int UNIT_HOUR = 3;
    public static final String SPLIT_TAG = ":";

    /**
     * Throwing here stops instances even when the constructor is reached by reflection.
     */
    private CountDownTimeUtils() {
        throw new AssertionError("u can't instantiate me...");
    }

    private static List<String> formatCountDownStr(long mHMillis) {
        mList.clear();
        // Zero or negative input gives four "00" entries instead of negative fields.
        if (mHMillis <= 0) {
            mList.addAll(Arrays.asList("00", "00", "00", "00"));
            return mList;
        }

        // The cast truncates toward zero, and hours are not wrapped at 24, so 100 hours gives
        // "100".
        int hour = (int) (format(mHMillis, UNIT_HOUR));
        // The remainder after whole hours leaves only the minutes part, so 3723450 ms becomes
        // 123450 ms, which is 2 minutes.
        int minute = (int) (format((mHMillis % TIME_HOUR_1), UNIT_MINUTE));
        int second = (int) (format((mHMillis % TIME_MINUTE_1), UNIT_SECOND));
        // This holds hundredths of a second, so 450 ms becomes 45.
        int millisecond = (int) (mHMillis % TIME_SECOND_1) / 10;


        String hourStr = hour < 10 ? "0" + hour : hour + "";
        mList.add(hourStr);
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        mList.add(minuteStr);
        String secondStr = second < 10 ? "0" + second : second + "";
        mList.add(secondStr);
        String millisecondStr = millisecond < 10 ? "0" + millisecond : millisecond + "";
        mList.add(millisecondStr);
        return mList;
    }

    public static List<String> getCountDownTime(long mHMillis) {
        return formatCountDownStr(mHMillis);
    }

    /**
     * Builds the same four fields as formatCountDownStr but returns them joined by SPLIT_TAG and
     * leaves mList untouched.
     */
    public static String getCountDownTimeStr(long mHMillis) {
        if (mHMillis <= 0)
            return "00:00:00:00";

        int hour = (int) (format(mHMillis, UNIT_HOUR));
        int minute = (int) (format((mHMillis % TIME_HOUR_1), UNIT_MINUTE));
        int second = (int) (format((mHMillis % TIME_MINUTE_1), UNIT_SECOND));
        int millisecond = (int) (mHMillis % TIME_SECOND_1) / 10;

        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String secondStr = second < 10 ? "0" + second : second + "";
        String millisecondStr = millisecond < 10 ? "0" + millisecond : millisecond + "";
        return hourStr + SPLIT_TAG + minuteStr + SPLIT_TAG + secondStr + SPLIT_TAG + millisecondStr;
    }


    //将毫秒换算为指定单位
    public static double format(long mHMillis, int type) {
        // UNIT_MILLISECOND and any unknown type code return the input unchanged as a double.
        double value = mHMillis;
        switch (type) {
            case UNIT_MILLISECOND:
                break;
            case UNIT_SECOND:
                value = mHMillis * 1.0 / 1000;
                break;
            case UNIT_MINUTE:
                value = mHMillis * 1.0 / (1000 * 60);
                break;
            case UNIT_HOUR:
                // For example, 5400000 ms gives 1.5, which callers truncate to 1 with an int cast.
                value = mHMillis * 1.0 / (1000 * 60 * 60);
                break;
            default:
                break;
        }
        return value;
    }

}
