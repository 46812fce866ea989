package com.report.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.raltevo.simple.AppConfig;

/**
 * The report SDK's own preferences: per-event send counts and last send times.
 */
public class ReportPrefs {
    private static final String NAME = "report_sdk";

    public static SharedPreferences getPrefs() {
        return AppConfig.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveEventTime(String eventKey, long time) {
        getPrefs().edit().putLong("key_event_time_" + eventKey, time).apply();
    }

    /** How many times the event has been sent; RetryReporter writes it before each send. */
    public static int getEventCount(String eventKey) {
        return getPrefs().getInt("key_event_count_" + eventKey, 0);
    }
}
