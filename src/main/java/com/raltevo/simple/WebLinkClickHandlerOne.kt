/*
 * Clickable span that, when tapped, starts WebClientActivity with privacy_policy as title and
 * link_private_policy as URL.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.raltevo.simple.module.setting.WebClientActivity

class WebLinkClickHandlerOne : ColorClickableSpan("#FF3B6CFD") {
    override fun onClick(view: View) {
        view.context?.run {
            val bundle = Bundle()
            bundle.putString("title", this.getString(R.string.privacy_policy))
            bundle.putString("url", this.getString(R.string.link_private_policy))
            WebClientActivity.start(this, bundle)
        }
    }
}
