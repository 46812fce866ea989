package com.youdao.ydasr.asrengine.model

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * An empty string value reads as null; every other value goes to the normal adapter for the type.
 */
class EmptyStringAsNullTypeAdapter : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the delegate never calls back into it.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                // Writing is unchanged; a null value is written as null, never as "".
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.STRING) {
                    val text = reader.nextString()
                    // The string is already consumed, so it is wrapped back into a tree for the
                    // delegate: "" gives null, "12" for an Int field still gives 12.
                    return if (text.isEmpty()) null else delegate.fromJsonTree(JsonPrimitive(text))
                }
                return delegate.read(reader)
            }
        }
    }
}
