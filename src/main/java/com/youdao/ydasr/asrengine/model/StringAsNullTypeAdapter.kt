package com.youdao.ydasr.asrengine.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * For object fields the server may send as a plain string instead (for example `"result": ""`
 * on an error reply): any string value reads as null; objects are read as usual.
 */
class StringAsNullTypeAdapter : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                // Writing is unchanged; a null field is written as null, never as a string.
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.STRING) {
                    // skipValue consumes the string; returning without it would leave the reader
                    // on the string and break the rest of the object.
                    reader.skipValue()
                    return null
                }
                return delegate.read(reader)
            }
        }
    }
}
