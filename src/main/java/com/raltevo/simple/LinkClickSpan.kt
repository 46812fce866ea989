/*
 * Blue clickable text that opens WebClientActivity with the app guide title and URL from string
 * resources.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.view.View
import com.raltevo.simple.module.setting.WebClientActivity

class LinkClickSpan : ColorClickableSpan("#1F82FF") {
    override fun onClick(widget: View) {
        // With no context the click does nothing.
        val context: Context = widget.context ?: return
        val bundle = Bundle().apply {
            putString("title", context.getString(R.string.title_app_guide))
            putString("url", context.getString(R.string.url_app_guide))
        }
        WebClientActivity.start(context, bundle)
    }
}
