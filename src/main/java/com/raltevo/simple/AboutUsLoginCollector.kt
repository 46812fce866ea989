package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.base.subscribe.UserManager
import com.raltevo.simple.module.setting.AboutUsActivity

suspend fun collectAboutUsLogin(activity: AboutUsActivity) {
    // Re-runs each time the activity reaches RESUMED, so a login or logout done elsewhere shows on
    // return.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val visibility =
            if (UserManager.isLogin()) View.VISIBLE else View.GONE
        val binding = activity.binding
        // Both the login and logout views follow the same login state.
        binding?.loginLayout?.visibility = visibility
        binding?.logoutView?.visibility = visibility
    }
}
