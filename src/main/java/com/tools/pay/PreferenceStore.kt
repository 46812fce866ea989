/*
 * Keeps SDK flags and identifiers in a private SharedPreferences file named "pay_sdk", which is
 * opened lazily on first use. Each var delegates to a PreferenceProperty. A get reads the stored
 * value every time, and a set writes it asynchronously with apply(), so nothing is cached in
 * memory. saveCustomData stores arbitrary maps as Gson JSON under per-token keys.
 */
package com.tools.pay

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal object PreferenceStore {
    /**
     * PaySdk.context must be available before the first read or write of any property.
     */
    val prefs: SharedPreferences by lazy {
        PaySdk.context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE)
    }

    /**
     * isFirstOpen and notificationSwitch default to true, and the other boolean flags default to
     * false.
     */
    var isFirstOpen by booleanProperty("k_isfstop", true)
    var hasRegister by booleanProperty("k_hasregis")
    var isVip by booleanProperty("k_isvpi")
    var isLogin by booleanProperty("k_islgin")
    var pushDeviceToken by stringProperty("k_pualdtk")
    var notificationSwitch by booleanProperty("k_notienble", true)
    var deviceToken by stringProperty("k_pdtk")
    var userId by stringProperty("k_uid")
    var isNewUser by booleanProperty("k_newuser", false)
    var businessUserId by stringProperty("k_busuid")

    /**
     * A null token is rendered as the text null, so the key becomes "k_custom_null".
     */
    fun saveCustomData(token: String?, data: Map<String, Any?>?) {
        // Null data removes the entry; writes and removal both use "k_custom_" plus token.
        val success = if (data == null) {
            prefs.edit()
                .remove("k_custom_${token}")
        } else {
            prefs.edit()
                .putString(
                    "k_custom_" + token,
                    GsonHolder.gson().toJson(data),
                )
        }
        success.apply()
    }

    /**
     * A null key falls back to the property name, but every property here passes an explicit key.
     */
    class PreferenceProperty<V>(
        private val key: String?,
        private val decode: (String) -> V,
        private val encode: (String, V) -> Unit,
    ) : ReadWriteProperty<Any, V> {

        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            val pKey = key ?: property.name
            return decode(pKey)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
            val pKey = key ?: property.name
            encode(pKey, value)
        }
    }

    /**
     * A null defaultValue fails the == true test, so the flag reads as false.
     */
    private fun booleanProperty(key: String, defaultValue: Boolean? = null) = PreferenceProperty(
        key = key,
        decode = { k -> prefs.getBoolean(k, defaultValue == true) },
        encode = { k, v -> prefs.edit().putBoolean(k, v).apply() },
    )

    private fun stringProperty(key: String) = PreferenceProperty<String?>(
        key = key,
        decode = PrefStringReader(this, null),
        encode = SharedPrefsWriter(this),
    )
}
