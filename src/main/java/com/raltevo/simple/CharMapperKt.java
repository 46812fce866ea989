/*
 * Applies a function to the character at an index and returns its result.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function1;

public final class CharMapperKt {
    public static Object mapChar(CharSequence charSequence, int i, Function1 function1) {
        return function1.invoke(Character.valueOf(charSequence.charAt(i)));
    }
}
