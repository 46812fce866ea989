/*
 * Gson adapter that reads a BigDecimal from either a number or a numeric string. It never returns
 * null: blank or unparsable strings, JSON null and any other token all become BigDecimal.ZERO.
 */
package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

class BigDecimalTypeAdapter : TypeAdapter<BigDecimal>() {
    override fun write(out: JsonWriter?, value: BigDecimal?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): BigDecimal {
        return when (reader?.peek()) {
            JsonToken.NUMBER, JsonToken.STRING -> {
                val str = reader!!.nextString()
                // "12.50" parses to 12.50, while "abc" or "  " falls back to 0.
                if (str.isNullOrBlank()) BigDecimal.ZERO else (str.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            }
            JsonToken.NULL -> {
                reader!!.nextNull()
                BigDecimal.ZERO
            }
            else -> {
                // Skipping consumes the whole object or array, so the reader stays aligned for the
                // next field.
                reader?.skipValue()
                BigDecimal.ZERO
            }
        }
    }
}
