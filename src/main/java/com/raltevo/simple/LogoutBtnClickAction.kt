package com.raltevo.simple

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.setting.LogoutActivity
import kotlinx.coroutines.launch

/**
 * Confirm button of the account removal screen: signs the account out and clears the local pay
 * state; the screen closes on success and stays with a message on failure.
 */
class LogoutBtnClickAction(private val activity: LogoutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            val success = try {
                AccountLogoutHelper.logoutAndClearPay()
            } catch (e: Exception) {
                false
            }
            if (success) {
                activity.finish()
            } else {
                Toast.makeText(activity, R.string.string_network_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
