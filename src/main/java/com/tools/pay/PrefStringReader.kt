/*
 * Returns the stored string for a key, else defaultValue, or empty when defaultValue is null.
 */
package com.tools.pay

internal class PrefStringReader(
    private val store: PreferenceStore,
    private val defaultValue: String?,
) : (String) -> String? {
    override fun invoke(k: String): String? {
        return store.prefs.getString(k, defaultValue.orEmpty())
    }
}
