// Stand-in for the Umeng SDK (push): the push service is absent here, so registration and the push switch fail.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;

public class PushAgent {
    public static final String NOT_AVAILABLE = "-1";

    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private boolean packageListenerEnable = true;

    private PushAgent() {}

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        callback.onFailure(NOT_AVAILABLE, "push service not available");
    }

    public void enable(UPushSettingCallback callback) {
        callback.onFailure(NOT_AVAILABLE, "push service not available");
    }

    public void disable(UPushSettingCallback callback) {
        callback.onFailure(NOT_AVAILABLE, "push service not available");
    }

    /**
     * Opens nothing here; Umeng opens the system notification settings.
     */
    public void openNotificationSettings() {
    }

    public void setPackageListenerEnable(boolean enable) {
        packageListenerEnable = enable;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
