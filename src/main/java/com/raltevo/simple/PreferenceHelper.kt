/*
 * Single, lazily and synchronously created PreferenceStore instance bound to the preference name
 * below.
 */
package com.raltevo.simple

class PreferenceHelper : PreferenceStore() {
    companion object {
        val instance: PreferenceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PreferenceHelper() }
    }

    override fun getPreferenceName(): String {
        return "DocTransLangSp"
    }
}
