/*
 * Exposes one static key builder made from five short strings.
 */
package com.raltevo.simple;

public class ConfigKeys {

    public static final KeyStrings.KeyBuilder keys =
            ((KeyStrings.KeyBuilder) null).of("nm", "c", "o", "tr", "hd");
}
