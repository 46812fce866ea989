/*
 * On click, it opens the web page activity with the team URL and a title, both taken from string
 * resources.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.setting.WebClientActivity

/**
 * 打开网页
 */
class OpenWebPageLambda(
    val activity: AboutUsActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The extension lambda fills a fresh Bundle under the url and title keys, and that bundle
        // is passed to WebClientActivity.start.
        val args: Bundle.() -> Unit = {
            putString("url", activity.getString(R.string.url_team))
            putString("title", activity.getString(R.string.info_at_us))
        }
        val bundle = Bundle()
        args(bundle)
        WebClientActivity.start(activity, bundle)
    }
}
