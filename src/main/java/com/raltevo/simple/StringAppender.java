package com.raltevo.simple;

/**
 * Static helper with no state; calls have no effect beyond the builder passed in.
 */
public final class StringAppender {
    /**
     * Appends {@code key}, {@code value} and {@code literal} to the given StringBuilder.
     *
     * @param builder the builder to receive the concatenated output
     * @param key     the left side of the concatenation
     * @param value   the character placed between both sides
     * @param literal the right side of the concatenation
     */
    public static void appendTriple(
            StringBuilder builder,
            String key,
            char value,
            String literal
    )
    {
        // Parts are appended in order key, value, literal with nothing in between, e.g. "a", '=',
        // "b" gives "a=b".
        builder.append(key);
        builder.append(value);
        builder.append(literal);
    }
}
