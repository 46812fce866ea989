package com.report.sdk;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.raltevo.simple.DelegatingRunnable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * One POST of a JSON body to the report server. The reply must be a JSON object; the callback is
 * called on the main thread, with code 0 for every failure (network, HTTP status, bad JSON).
 */
public class HttpRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    public final String url;
    public final JSONObject body;
    public final HttpCallback callback;

    public HttpRequest(String url, JSONObject body, HttpCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Sends the request in the background. */
    public void execute() {
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(body != null ? body.toString() : "{}", JSON))
                    .build();
        } catch (Exception e) {
            fail(e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        throw new IOException("http " + response.code());
                    }
                    final JSONObject json = new JSONObject(responseBody.string());
                    MAIN.post(new DelegatingRunnable(HttpRequest.this, json));
                } catch (Exception e) {
                    fail(e);
                }
            }
        });
    }

    private void fail(final Exception e) {
        MAIN.post(new DelegatingRunnable(this, e));
    }

    public interface HttpCallback {
        void onSuccess(@NonNull JSONObject response);

        void onFailure(int errorCode, String errorMsg);
    }
}
