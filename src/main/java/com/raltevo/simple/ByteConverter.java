/*
 * Reads the whole response body as text and parses it as a decimal Byte, throwing
 * NumberFormatException for non-numeric text or values outside -128 to 127.
 */
package com.raltevo.simple;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ByteConverter implements Converter {
    public static final ByteConverter INSTANCE = new ByteConverter();
    @Override public Object convert(Object value) throws IOException {
        return Byte.valueOf(((ResponseBody) value).string());
    }
}
