/*
 * Shows a long, centered toast with a custom layout from any thread and keeps only the latest one
 * visible. Calls from a background thread are posted to MainHandler, and every display cancels the
 * previous toast held in the static field before creating a new one.
 */
package com.tools.pay.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.pay.MainHandler;
import com.tools.pay.PaySdk;
import com.tools.pay.R;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(final CharSequence text) {
        // Compares threads to decide whether the toast can be built here or must be posted to the
        // main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showToastInternal(text);
        } else {
            MainHandler.handler.post(() -> runShowToast(text));
        }
    }

    /**
     * Entry point used by the posted runnable to show the toast on the main thread.
     */
    public static void runShowToast(final CharSequence text) {
        showToastOnMain(text);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private static void showToastOnMain(final CharSequence toastMsg) {
        showToastInternal(toastMsg);
    }

    public static void showToast(int stringRes) {
        // Resolves the string through PaySdk's context, then follows the same thread check.
        showToast(PaySdk.INSTANCE.getContext().getString(stringRes));
    }

    private static void showToastInternal(CharSequence s) {
        // Cancelling first stops toasts from queuing up when messages arrive quickly.
        ToastUtils.cancel();
        Context context = PaySdk.INSTANCE.getContext();
        toast = Toast.makeText(context, s, Toast.LENGTH_LONG);
        // Inflated with a null parent, so the layout's root layout parameters are not applied; the
        // text goes into the toast_content view.
        View v = LayoutInflater.from(context).inflate(R.layout.pay_sdk_view_toast, null);
        TextView content = v.findViewById(R.id.toast_content);
        content.setText(s);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
