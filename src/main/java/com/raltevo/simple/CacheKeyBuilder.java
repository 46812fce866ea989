package com.raltevo.simple;

/**
 * Joins two parts into one string (cache file names, log tags, price texts); a null part counts
 * as "null", as in string concatenation.
 */
public final class CacheKeyBuilder {

    private CacheKeyBuilder() {
    }

    /**
     * All three methods give the same result. For example, ("a", null) yields "anull".
     */
    public static String append(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String build(String first, String second) {
        return first + second;
    }
}
