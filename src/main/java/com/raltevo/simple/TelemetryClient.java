/*
 * Client for sending TelemetryData through the Play services API layer. A static ApiInfo named
 * ClientTelemetry.API ties a TelemetryClientBuilder to a client key, and the constructor binds a
 * context and options to it with default settings. sendTelemetry packs the data into a
 * TelemetryRequest with the telemetry feature, wraps it with a new TaskSource and this client's
 * API key, posts it to the API manager's handler and returns the source's task.
 */
package com.raltevo.simple;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends ApiClient2<TelemetryOptions> implements TelemetryApi {

    public static final ApiInfo<TelemetryOptions> API;

    static {
        final ApiInfo.ClientKey builder = new ApiInfo.ClientKey<>();
        final TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();

        API = new ApiInfo<>("ClientTelemetry.API", clientBuilder, builder);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ApiClient2.Settings.DEFAULT_SETTINGS);
    }

    public final TaskImpl sendTelemetry(TelemetryData telemetryData) {
        com.google.android.gms.common.api.internal.c.a taskBuilder = new com.google.android.gms.common.api.internal.c.a<>();
        taskBuilder.a_5 = new Feature[]{FeatureHolder.TELEMETRY_FEATURE};
        taskBuilder.a = new TelemetryRequest(telemetryData);
        taskBuilder.a_6 = false;
        final com.google.android.gms.common.api.internal.f registration =
                new com.google.android.gms.common.api.internal.f(taskBuilder, taskBuilder.a_5, taskBuilder.a_6, 0);
        // The caller gets this source's task, not a result; sendTelemetry does not wait for the
        // send.
        TaskSource taskSource = new TaskSource<>();
        com.google.android.gms.common.api.internal.b taskResultManager = this.apiManager;
        ApiKey apiKey = this.apiKey;

        if (taskResultManager == null) {
            throw null;
        }
        final com.google.android.gms.common.api.internal.h redirectApiTask =
                new com.google.android.gms.common.api.internal.h(2, registration, taskSource, apiKey);
        Handler handler = taskResultManager.a_16;
        // sendMessage only enqueues, so the request runs later on the handler's thread; the
        // message carries the wrapped task, the value read from b_3 and this client.
        handler.sendMessage(handler.obtainMessage(4, new TaskMessage(redirectApiTask, taskResultManager.b_3.get(), this)));

        return taskSource.task;
    }
}
