/*
 * Reacts to push messages: a new message raises the app-wide new-message flag, and tapping a
 * notification opens the notice center from the application context.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tools.pay.PushMessageHandler
import com.tools.pay.entity.PushMessage
import com.raltevo.simple.module.notice.NoticeCenterActivity
import java.util.Objects

class PushMessageClickHandler(
    val application: MyApplication
) : PushMessageHandler {

    override fun onNewMessage(pushMessage: PushMessage) {
        Objects.toString(pushMessage)
        // Only raises the flag; the message itself is not stored here.
        AppStateHolder.hasNewMessage = true
    }

    override fun onNotificationClick(pushMessage: PushMessage) {
        Objects.toString(pushMessage)
        val context: Context = application
        val intent = Intent(context, NoticeCenterActivity::class.java)
        // Starting from a non-activity context needs a new task
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
