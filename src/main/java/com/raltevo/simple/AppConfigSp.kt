/*
 * Names the backing preference store "AppConfigSp" and shares one instance of it, created lazily
 * under a lock.
 */
package com.raltevo.simple

class AppConfigSp : PreferenceStore() {
    override fun getPreferenceName(): String {
        return "AppConfigSp"
    }

    companion object {
        val instance: AppConfigSp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfigSp() }
    }
}
