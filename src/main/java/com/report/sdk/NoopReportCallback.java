/*
 * Callback that does nothing on success or failure; the RequestSource given to the constructor is
 * not kept, so results are dropped.
 */
package com.report.sdk;

import androidx.annotation.NonNull;

import com.raltevo.simple.RequestSource;

import org.json.JSONObject;

public class NoopReportCallback implements HttpRequest.HttpCallback {
    public NoopReportCallback(RequestSource source) {
    }

    @Override public void onSuccess(@NonNull JSONObject jSONObject) {
    }

    @Override public void onFailure(int errorCode, String errorMsg) {
    }
}
