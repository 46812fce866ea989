package com.report.sdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.raltevo.simple.AppConfig;
import com.raltevo.simple.ReportManager;
import com.raltevo.simple.UrlBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-sends the app-log events left in the applog_event table, on the "xh_report" thread. Rows are
 * deleted only after the server accepts them ("ret" 200), so a failed upload keeps them for the
 * next time the app comes to the foreground.
 */
public class AppLogRunnable implements Runnable {
    public static final AppLogRunnable INSTANCE = new AppLogRunnable();
    public static boolean sending = false;

    /** Called by AppLifecycleTracker each time the app comes to the foreground. */
    public static void retryEvents() {
        if (!AppConfig.enabled) {
            return;
        }
        ReportDispatcher.ensureThread();
        ReportDispatcher.handler.removeCallbacks(INSTANCE);
        ReportDispatcher.handler.post(INSTANCE);
    }

    @Override
    public void run() {
        if (sending) {
            return;
        }
        SQLiteDatabase database = ReportDbHelper.getInstance(AppConfig.context).openDatabase();
        if (database == null) {
            return;
        }
        final List<Long> ids = new ArrayList<>();
        JSONArray events = new JSONArray();
        try (Cursor cursor = database.query("applog_event", null, null, null, null, null, "_id ASC", "50")) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String extra = cursor.getString(cursor.getColumnIndexOrThrow("event_extra_events"));
                ids.add(id);
                events.put(extra == null || extra.isEmpty() ? new JSONObject() : new JSONObject(extra));
            }
        } catch (Exception e) {
            return;
        }
        if (ids.isEmpty()) {
            return;
        }
        sending = true;
        JSONObject body = new JSONObject();
        try {
            body.put("events", events);
        } catch (Exception ignored) {
        }
        String url = UrlBuilder.build(AppConfig.context, ReportManager.getBaseUrl() + "/applog");
        new HttpRequest(url, body, new HttpRequest.HttpCallback() {
            @Override
            public void onSuccess(@NonNull JSONObject response) {
                sending = false;
                if (response.optInt("ret") == 200) {
                    ReportDispatcher.ensureThread();
                    ReportDispatcher.handler.post(() -> ReportDbHelper.getInstance(AppConfig.context).deleteEvents("applog_event", ids));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                sending = false;
            }
        }).execute();
    }
}
