/*
 * Converts an HTTP response body into one Character by reading the whole body as a string and
 * accepting it only when that string has exactly one character.
 */
package com.raltevo.simple;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class CharacterConverter implements Converter {
    public static final CharacterConverter INSTANCE = new CharacterConverter();

    public CharacterConverter() {
    }

    @Override
    public Object convert(Object value) throws IOException {
        String str = ((ResponseBody) value).string();
        // For example a body "x" yields 'x', while "" or "ab" throws an IOException whose message
        // ends with the actual length, 0 or 2.
        if (str.length() == 1) {
            return Character.valueOf(str.charAt(0));
        }
        StringBuilder builder = StringBuilderFactory.create("Expected body of length 1 for Character conversion but was ");
        builder.append(str.length());
        throw new IOException(builder.toString());
    }
}
