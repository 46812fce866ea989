/*
 * Clickable span that, when tapped, starts WebClientActivity with subscribe_agreement_link as
 * title and link_private_agreement as URL; a view without a context does nothing.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.raltevo.simple.module.setting.WebClientActivity

class WebLinkClickHandlerTwo : ColorClickableSpan("#FF3B6CFD") {
    override fun onClick(view: View) {
        view.context?.run {
            val bundle = Bundle()
            bundle.putString("title", this.getString(R.string.subscribe_agreement_link))
            bundle.putString("url", this.getString(R.string.link_private_agreement))
            WebClientActivity.start(this, bundle)
        }
    }
}
