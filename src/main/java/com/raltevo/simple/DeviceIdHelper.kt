/*
 * Builds a prefixed device id and saves it under the preference key "key_udid".
 */
package com.raltevo.simple

import java.util.UUID

object DeviceIdHelper {

    var deviceId = ""
        private set

    fun createDeviceId(prefix: String, id: String): String {
        // A blank id gives a random UUID. Any other id gives a name-based UUID, so the same id
        // always maps to the same result. Dashes are removed, so prefix "a" yields "a" plus 32 hex
        // characters.
        deviceId = if (id.isBlank()) {
            // 使用UUID保证的唯一性，来自随机数
            "$prefix${UUID.randomUUID().toString().replace("-", "")}"
        } else {
            // 保证device id的唯一性，相同的real device id 保证生成的device id 相同
            "$prefix${UUID.nameUUIDFromBytes(id.toByteArray()).toString().replace("-", "")}"
        }
        // apply() writes asynchronously, while the field is already updated for the return value.
        AppPrefs.instance.preferences.edit().putString("key_udid", deviceId).apply()
        return deviceId
    }
}
