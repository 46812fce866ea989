/*
 * Provides one lazily created, synchronized preference store whose preference name is always
 * AllLanguageSp.
 */
package com.raltevo.simple

/**
 * 全语言的 SharedPreferences 存储
 */
class AllLanguageSp : PreferenceStore() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AllLanguageSp() }
    }

    override fun getPreferenceName(): String {
        return "AllLanguageSp"
    }
}
