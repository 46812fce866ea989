/*
 * Measures wall-clock elapsed time. start records System.currentTimeMillis together with
 * descriptive labels, and end subtracts that start time from the current time.
 */
package com.youdao.audio.util;

public class TimeStats {
    private static final String TAG = "TimeStats";
    private long startTime = 0;
    private String[] infos;

    public TimeStats(long startTime, String... infos) {
        this.startTime = startTime;
        this.infos = infos;
    }

    /**
     * 获取运行时间，单位毫秒
     */
    public static long end(TimeStats stats, String... moreInfos) {
        // The result is in milliseconds. Because currentTimeMillis follows the system clock, a
        // clock change between start and end can make the result negative or too large.
        long runningTime = System.currentTimeMillis() - stats.startTime;
        StringBuilder builder = new StringBuilder();
        if (stats.infos != null) {
            for (String string : stats.infos) {
                builder.append(string + " : ");
            }
        }
        if (moreInfos != null) {
            for (String string : moreInfos) {
                builder.append(string + " : ");
            }
        }
        return runningTime;
    }

    public static TimeStats start(String... info) {
        return new TimeStats(System.currentTimeMillis(), info);
    }

}
