package com.raltevo.simple

import android.content.Context
import com.callaren.phonelogin.PhoneLoginHelper
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import org.json.JSONObject

/**
 * Clicks on the one-key login page's own controls: back closes the page, the privacy check box
 * updates [PhoneLoginHelper.oneKeyPrivacyState], a protocol link opens the protocol page.
 */
class TelemetryRequest(private val state: OneKeyLoginState) : AuthUIControlClickListener {

    override fun onClick(code: String?, context: Context?, jsonString: String?) {
        PhoneLoginHelper2.logDebug(PhoneLoginHelper.TAG, "onClick code=$code json=$jsonString")
        // Missing or malformed JSON falls back to an empty object, so the opt lookups give false
        // or "" instead of throwing.
        val json = try {
            if (jsonString.isNullOrEmpty()) JSONObject() else JSONObject(jsonString)
        } catch (e: Exception) {
            JSONObject()
        }
        // Any other code is only logged.
        when (code) {
            // back / close
            "700000" -> PhoneLoginHelper.mPlCallback?.onClose("one_key_login")
            // privacy check box
            "700003" -> PhoneLoginHelper.oneKeyPrivacyState = json.optBoolean("isChecked")
            // protocol link
            "700004" -> state.openProtocolPage(json.optString("url"), json.optString("name"))
        }
    }
}
