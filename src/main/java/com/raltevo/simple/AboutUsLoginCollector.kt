package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.base.subscribe.UserManager
import kotlinx.coroutines.CoroutineScope
import com.raltevo.simple.module.setting.AboutUsActivity

suspend fun collectAboutUsLogin(activity: AboutUsActivity) {
    // Re-runs each time the activity reaches RESUMED, so a login or logout done elsewhere shows on
    // return.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val visibility =
            if (UserManager.isLogin()) View.VISIBLE else View.GONE
        val binding = activity.binding
        // The account removal entry follows the login state.
        binding?.cameraState?.visibility = visibility
    }
}

/**
 * [collectAboutUsLogin] as the block AboutUsActivity launches; the second argument (a
 * continuation in the caller's form) is not used.
 */
class AboutUsLoginCollector(private val activity: AboutUsActivity, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectAboutUsLogin(activity)
}
