package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.setting.WebClientActivity

/**
 * Opens the user agreement in the web screen.
 */
class AboutUsWebLinkClick(private val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val bundle = Bundle()
        // The URL and title travel under the keys "url" and "title", so renaming a key here needs
        // the same change where they are read.
        bundle.putString("url", activity.getString(R.string.ts_user_url))
        bundle.putString("title", activity.getString(R.string.ts_user_agreement))
        WebClientActivity.start(activity, bundle)
    }
}
