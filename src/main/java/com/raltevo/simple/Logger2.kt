package com.raltevo.simple

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's logcat logger: every call takes a tag and a message.
 */
object Logger2 {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    /** Warning level. */
    @JvmStatic
    fun b(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        // Same as debug: a plain Log.d.
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /** Report events ("event = pay_show", ...). */
    @JvmStatic
    fun event(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /** One plain line, as given. */
    @JvmStatic
    fun enableLog(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * A body: a JSON object or array is indented first, then every line goes out on its own;
     * anything else is logged line by line unchanged.
     */
    @JvmStatic
    fun logAll(tag: String, msg: String) {
        // Trimmed only to detect JSON; other text is logged untrimmed.
        val text = msg.trim()
        val formatted = try {
            when {
                // Malformed JSON throws, and the catch logs msg as given.
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> msg
            }
        } catch (e: Exception) {
            msg
        }
        // One Log.d per line. An empty message still logs one empty line.
        formatted.lines().forEach { Log.d(tag, it) }
    }
}
