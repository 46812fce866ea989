/*
 * Writes each key and string value, saving it through apply without waiting.
 */
package com.tools.pay

/**
 * SharedPreferences写入函数包装。
 */
internal class SharedPrefsWriter(
    private val prefs: PreferenceStore
) : (String, String?) -> Unit {
    override fun invoke(k: String, v: String?) {
        prefs.prefs.edit().putString(k, v).apply()
    }
}
