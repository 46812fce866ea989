/*
 * Turns a value into an OkHttp JSON request body. It writes the value with a Gson TypeAdapter,
 * through a UTF-8 writer, into an in-memory buffer. The buffer's bytes then become the body.
 */
package com.raltevo.simple;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GsonRequestBodyConverter<T> implements Converter {
  /**
   * Content type attached to every body this converter creates.
   */
  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    DataBuffer buffer = new DataBuffer();
    // Characters are encoded as UTF-8 and passed through a stream adapter into the buffer.
    OutputStreamWriter writer = new OutputStreamWriter(new DataBufferOutputStream(buffer), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, (T) value);
    // Closing flushes the writer, so every byte is in the buffer before it is read; skipping this
    // could cut the JSON short.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
