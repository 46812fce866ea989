package com.raltevo.simple

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONArray
import org.json.JSONObject

// JSON helpers over one shared Gson: beans to JSON strings for the preferences and back.
object JsonUtils {

    /**
     * One Gson serves all calls; Gson instances are thread-safe.
     */
    private val gson = Gson()

    @JvmStatic
    fun bean2Json(bean: Any?): String = gson.toJson(bean)

    @JvmStatic
    fun toJson(bean: Any?): String = gson.toJson(bean)

    /**
     * Null for an empty or null string and for text that is not valid JSON of the class, so a
     * damaged stored value reads as "nothing stored".
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }

    @JvmStatic
    fun <T> json2Bean(json: String?, clazz: Class<T>): T? = fromJson(json, clazz)

    /** Nested objects become maps and arrays become lists; JSONObject.NULL becomes null. */
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, Any?> {
        // LinkedHashMap keeps the keys in the order the JSONObject yields them.
        val map = LinkedHashMap<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = unwrap(json.opt(key))
        }
        return map
    }

    private fun unwrap(value: Any?): Any? = when (value) {
        // JSONObject.NULL stands for JSON null in org.json and is mapped to Kotlin null.
        null, JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { unwrap(value.opt(it)) }
        else -> value
    }
}
