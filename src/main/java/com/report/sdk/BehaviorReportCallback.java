/*
 * Handles the HTTP result of one behavior-event upload whose row ids it holds. Success clears
 * BehaviorReporter.flushing, deletes those rows from behavior_event and restarts the worker.
 * Failure clears the flag and reposts retryTask after 30 seconds on BehaviorReporter.handler,
 * which startWorker must already have created.
 */
package com.report.sdk;

import androidx.annotation.NonNull;

import com.raltevo.simple.AppConfig;

import java.util.List;

import org.json.JSONObject;

public class BehaviorReportCallback implements HttpRequest.HttpCallback {
    public final List<Long> ids;

    public BehaviorReportCallback(List<Long> ids) {
        this.ids = ids;
    }

    @Override public void onSuccess(@NonNull JSONObject response) {
        BehaviorReporter.flushing = false;
        ReportDbHelper.getInstance(AppConfig.context).deleteEvents("behavior_event", ids);
        BehaviorReporter.startWorker();
    }

    @Override public void onFailure(int errorCode, String errorMsg) {
        BehaviorReporter.flushing = false;
        BehaviorReporter.handler.postDelayed(BehaviorReporter.retryTask, 30000);
    }
}
