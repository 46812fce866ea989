/*
 * Reads a retry delay from a JSON object and returns it as a FixedRetryDelayResponse. The delay
 * may be a number or a numeric string. Any other field is skipped, and the reader is closed on
 * every exit path.
 */
package com.raltevo.simple;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Reader;

public abstract class RetryDelayResponse {

  @NonNull
  public static RetryDelayResponse parse(@NonNull Reader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // Only names at the top level of the object are checked, and parsing stops at the first
        // nextRequestWaitMillis.
        if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
          if (jsonReader.peek() == JsonToken.STRING) {
            // A quoted value such as "5000" is parsed with Long.parseLong, so a non-numeric string
            // throws NumberFormatException rather than IOException.
            return new FixedRetryDelayResponse(Long.parseLong(jsonReader.nextString()));
          }
          return new FixedRetryDelayResponse(jsonReader.nextLong());
        } else {
          jsonReader.skipValue();
        }
      }
      // An object that ends without the field fails with IOException after every other field has
      // been skipped.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // The finally block closes the JsonReader even after a return or an exception.
      jsonReader.close();
    }
  }

  /**
   * Gets the delay before the next client request retry should occur.
   */
  public abstract long getRetryDelayMillis();
}
