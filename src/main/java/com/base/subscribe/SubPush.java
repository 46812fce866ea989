/*
 * Exposes push and in-app notification calls through one singleton, forwarding each to
 * PayPush.INSTANCE. Only the notification switch keeps state here: a static flag that the getter
 * returns and the setter updates before passing the value on.
 */
package com.base.subscribe;

import com.tools.pay.PayPush;
import com.tools.pay.entity.PushMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * 推送接口，转发到 PayPush。
 */
public final class SubPush {
    public static final SubPush INSTANCE = new SubPush();

    /**
     * Starts true and changes only through setNotificationSwitch; the getter returns this copy
     * without asking PayPush.
     */
    private static boolean notificationSwitch = true;

    private SubPush() {
    }

    /** 打开通知设置。 */
    public final void openNotificationSettings() {
        PayPush.INSTANCE.openNotificationSettings();
    }

    /** 应用内通知开关。 */
    public final boolean getNotificationSwitch() {
        return notificationSwitch;
    }

    /** 设置应用内通知开关，并同步到 PayPush。 */
    public final void setNotificationSwitch(boolean value) {
        notificationSwitch = value;
        PayPush.INSTANCE.setNotificationSwitch(value);
    }

    public final void enablePush(boolean enable, Function1<? super Boolean, Unit> callback) {
        PayPush.INSTANCE.enablePush(enable, callback);
    }

    /**
     * Each method from here down takes a Kotlin Continuation and returns Object, as a suspend call
     * appears from Java. The result is either returned directly, or a suspension marker is
     * returned and the continuation receives the result later.
     */
    public final Object getUnReadCount(Continuation<? super Integer> continuation) {
        return PayPush.INSTANCE.getUnReadCount(continuation);
    }

    public final Object markRead(String messageId, Continuation<? super Boolean> continuation) {
        return PayPush.INSTANCE.markRead(messageId, continuation);
    }

    public final Object getMessageList(int page, int pageSize, Continuation<? super List<PushMessage>> continuation) {
        return PayPush.INSTANCE.getMessageList(page, pageSize, continuation);
    }

    public final Object getMessageById(String messageId, Continuation<? super PushMessage> continuation) {
        return PayPush.INSTANCE.getMessageById(messageId, continuation);
    }
}
