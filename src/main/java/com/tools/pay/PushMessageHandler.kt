package com.tools.pay

import com.tools.pay.entity.PushMessage

/**
 * 推送消息回调
 */
interface PushMessageHandler {
    fun onNewMessage(pushMessage: PushMessage)

    fun onNotificationClick(pushMessage: PushMessage)
}
