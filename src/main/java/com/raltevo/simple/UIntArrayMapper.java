/*
 * Reads the unsigned value at index from a UIntArray's backing int array, boxes it as UInt, and
 * returns the mapper's result. An index out of range throws ArrayIndexOutOfBoundsException.
 */
package com.raltevo.simple;

import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.jvm.functions.Function1;

public final class UIntArrayMapper {
    public static Object applyAt(int[] array, int index, Function1<? super UInt, ?> mapper) {
        return mapper.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(array, index)));
    }
}
