/*
 * Writes a String value into a ValueSink through the INSTANCE singleton. Both arguments are cast,
 * so a value that is not a String fails with ClassCastException.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class StringEncoder implements ObjectWriter {
  public static final StringEncoder INSTANCE = new StringEncoder();
  
  @Override
  public void write(Object paramObject, Object paramContext) throws IOException {
    String value = (String)paramObject;
    ValueSink valueSink = (ValueSink)paramContext;
    FieldEncoders.SharedEncoder sharedEncoder = FieldEncoders.SHARED_ENCODER;
    valueSink.add(value);
  }
}
