package com.raltevo.simple

import com.raltevo.simple.module.splash.SplashActivity

/**
 * Answers the splash privacy dialog: agreeing stores the consent and starts the app's services;
 * declining closes the splash screen, so the app does not start.
 */
class PrivacyAgreeListener(private val activity: SplashActivity) : PrivacyDialog.PrivacyDialogListener {

    override fun onAgree() {
        // Consent is stored before the services start, so it is kept even if starting them fails.
        CacheStore.INSTANCE.putBoolean("k_uapy", true)
        activity.startAppServices()
    }

    override fun onDisagree() {
        activity.finish()
    }
}
