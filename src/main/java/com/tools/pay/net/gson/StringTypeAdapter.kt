/*
 * Gson adapter that turns strings, numbers and booleans into text, for example 42 → "42" and true
 * → "true". JSON null, objects and arrays are consumed and become an empty string, so read never
 * returns null.
 */
package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter?, value: String?) {
        out?.value(value)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): String {
        return when (reader?.peek()) {
            JsonToken.STRING, JsonToken.NUMBER -> reader!!.nextString()
            JsonToken.BOOLEAN -> reader!!.nextBoolean().toString()
            JsonToken.NULL -> {
                reader!!.nextNull()
                ""
            }
            else -> {
                // skipValue consumes an entire object or array, which keeps the reader positioned
                // correctly.
                reader?.skipValue()
                ""
            }
        }
    }
}
