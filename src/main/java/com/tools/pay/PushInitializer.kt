/*
 * Initializes the push SDK for a phone device, then registers the device and installs click and
 * message handlers.
 */
package com.tools.pay

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.tools.pay.PayPush.NotificationClickHandler
import com.tools.pay.PayPush.NotificationMessageHandler
import com.tools.pay.PayPush.RegisterCallback

/**
 * 推送初始化工具
 */
internal suspend fun initializePush(
    context: Context,
    appKey: String,
    channel: String,
    messageSecret: String,
    pushMessageHandler: PushMessageHandler?
) {
    // This runs first so the PushAgent calls below act on an initialized SDK.
    UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, messageSecret)
    PushAgent.getInstance(context).setPackageListenerEnable(false)
    PushAgent.getInstance(context).register(RegisterCallback())
    // The same handler, which may be null, is used for both click and message handling.
    PushAgent.getInstance(context)
        .setNotificationClickHandler(NotificationClickHandler(pushMessageHandler))
    PushAgent.getInstance(context)
        .setMessageHandler(NotificationMessageHandler(pushMessageHandler))
}
