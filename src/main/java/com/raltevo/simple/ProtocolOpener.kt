package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.base.subscribe.module.web.WebClientActivity

/**
 * Opens a protocol page (service, renewal, privacy, user agreement) of the subscription kit in
 * its WebClientActivity, which reads the "url" and "title" extras.
 */
object ProtocolOpener {

    @JvmStatic
    fun open(context: Context, url: String, title: String) {
        // The intent names the page's class, so it opens in this app's WebClientActivity whatever
        // the address is.
        val intent = Intent(context, WebClientActivity::class.java)
        // Keep these keys in step with what the page reads.
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        // A context that is not an activity can only start the page in a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
