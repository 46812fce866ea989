/*
 * Click handler that opens WebClientActivity from the about-us screen and ignores the clicked
 * view, passing the privacy policy URL and title string resources in a Bundle under the keys "url"
 * and "title".
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.setting.WebClientActivity

class AboutUsLinkAction(val activity: AboutUsActivity) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        val bundle = Bundle()
        bundle.putString("url", activity.getString(R.string.privacy_policy_url))
        bundle.putString("title", activity.getString(R.string.privacy_policy_title))
        WebClientActivity.start(activity, bundle)
    }
}
