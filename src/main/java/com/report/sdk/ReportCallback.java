/*
 * Callback for a report_event upload, holding the ids that were sent. On success it clears
 * ReportDispatcher.flushing, deletes those rows and calls flush again. On failure it clears the
 * flag and posts flush on the dispatcher's handler to run 30 seconds later.
 */
package com.report.sdk;

import androidx.annotation.NonNull;

import com.raltevo.simple.AppConfig;

import java.util.List;

import org.json.JSONObject;

public class ReportCallback implements HttpRequest.HttpCallback {
    public final List<Long> ids;

    public ReportCallback(List<Long> list) {
        this.ids = list;
    }

    @Override public void onSuccess(@NonNull JSONObject jSONObject) {
        ReportDispatcher.flushing = false;
        ReportDbHelper.getInstance(AppConfig.context).deleteEvents("report_event", this.ids);
        ReportDispatcher.flush();
    }

    @Override public void onFailure(int errorCode, String errorMsg) {
        ReportDispatcher.flushing = false;
        ReportDispatcher.handler.postDelayed(ReportDispatcher::flush, 30000);
    }
}
