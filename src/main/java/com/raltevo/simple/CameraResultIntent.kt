package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.setting.WebClientActivity

/**
 * Opens the app guide in the web screen (the name is the decompiler's, not the role).
 */
class CameraResultIntent(private val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val bundle = Bundle()
        // These "url" and "title" keys are handed to WebClientActivity.start. Both texts come from
        // resources, so they follow the app's language.
        bundle.putString("url", activity.getString(R.string.url_app_guide))
        bundle.putString("title", activity.getString(R.string.title_app_guide))
        WebClientActivity.start(activity, bundle)
    }
}
