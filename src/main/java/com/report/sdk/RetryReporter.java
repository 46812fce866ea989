/*
 * Base for a report that is sent to a subclass-defined URL and resent with growing delays until
 * the subclass accepts the response. A persisted per-event-key count drives the delay and caps
 * attempts at 100. sendReport stores the next count, scheduleRetry reads it to pick the delay, and
 * every unaccepted result routes back into scheduleRetry. Delayed starts and retries are posted to
 * the main thread's handler.
 */
package com.report.sdk;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.raltevo.simple.AppConfig;
import com.raltevo.simple.AppLifecycleTracker;
import com.raltevo.simple.LifecycleListener;
import com.raltevo.simple.PromotionPlanRetryTask;
import com.raltevo.simple.RootPostAction;
import com.raltevo.simple.UrlBuilder;

import org.json.JSONObject;

public abstract class RetryReporter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Run once and cleared by the foreground listener the next time the app returns to the
     * foreground.
     */
    public Runnable pendingTask = null;
    public static boolean enabled = false;

    public abstract boolean canReport();

    public abstract @NonNull String getEventKey();

    public abstract @NonNull String getReportUrl();

    public abstract boolean handleResponse(@NonNull JSONObject jsonObject);

    /**
     * Bumps the stored count to retryCount + 1 and records the send time before the request, so
     * the count advances even if the request never completes. The URL carries retryCount as a
     * query parameter and the body is an empty JSON object.
     */
    public void sendReport(final int retryCount) {
        ReportPrefs.getPrefs().edit().putInt("key_event_count_" + getEventKey(), retryCount + 1).apply();
        ReportPrefs.saveEventTime(getEventKey(), System.currentTimeMillis());
        String realUrl = UrlBuilder.build(AppConfig.context, getReportUrl() + "?retryCount=" + retryCount);
        new HttpRequest(realUrl, new JSONObject(), new HttpRequest.HttpCallback() {
            @Override
            public void onSuccess(@NonNull JSONObject response) {
                // Only a ret of 200 with a data object that handleResponse accepts ends the cycle;
                // every other response, like a failure, schedules another attempt.
                if (response.optInt("ret") == 200) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        if (RetryReporter.this.handleResponse(data)) {
                            return;
                        }
                    }
                }
                RetryReporter.this.scheduleRetry(false);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                RetryReporter.this.scheduleRetry(false);
            }
        }).execute();
    }

    /**
     * Does nothing when canReport is false. Each call posts a RootPostAction for this reporter
     * after delay and adds a new foreground listener, so calling it twice registers two listeners.
     */
    public void postWhenReady(final long delay) {
        if (canReport()) {
            this.handler.postDelayed(new RootPostAction(this), delay);
            LifecycleListener foregroundCallback = new LifecycleListener() {
                @Override
                public void onForegroundChanged(boolean inForeground) {
                    if (inForeground) {
                        Runnable pendingTask = RetryReporter.this.pendingTask;
                        if (pendingTask != null) {
                            pendingTask.run();
                            RetryReporter.this.pendingTask = null;
                        }
                    }
                }
            };
            // When no lifecycle tracker is configured, the listener is dropped and never runs
            // pendingTask.
            AppLifecycleTracker lifecycleTracker = AppConfig.lifecycleTracker;
            if (lifecycleTracker != null) {
                lifecycleTracker.listeners.add(foregroundCallback);
            }
        }
    }

    /**
     * Chooses the wait from the stored count: below 3 it is 1 s, below 5 it is 3 s, below 10 it is
     * 10 s, below 20 it is 15 s, below 30 it is 60 s, otherwise 120 s. For example, a count of 7
     * waits 10 s. With fromActivity the wait is 0 and sendReport runs at once.
     */
    public void scheduleRetry(boolean fromActivity) {
        int eventCount = ReportPrefs.getEventCount(getEventKey());
        // From a count of 100 upward no further attempt is made. On the direct path
        // sendReport(eventCount) stores eventCount + 1, so each attempt moves the count toward
        // that cap.
        if (eventCount < 100) {
            long retryInterval = 120000;
            if (!fromActivity) {
                if (eventCount < 3) {
                    retryInterval = 1000;
                } else if (eventCount < 5) {
                    retryInterval = 3000;
                } else if (eventCount < 10) {
                    retryInterval = 10000;
                } else if (eventCount < 20) {
                    retryInterval = 15000;
                } else if (eventCount < 30) {
                    retryInterval = 60000;
                }
            } else {
                retryInterval = 0;
            }
            long delaySeconds = retryInterval / 1000;
            getEventKey();
            AppConfig.isLogEnabled();
            if (fromActivity) {
                sendReport(eventCount);
            } else {
                // The delayed retry is a PromotionPlanRetryTask holding this reporter and the
                // count read above.
                this.handler.postDelayed(new PromotionPlanRetryTask(this, eventCount), retryInterval);
            }
        } else {
            getEventKey();
            AppConfig.isLogEnabled();
        }
    }
}
