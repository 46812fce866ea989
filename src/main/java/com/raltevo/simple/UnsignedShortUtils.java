/*
 * Reads the element at index i of a raw unsigned-short array, boxes it as UShort and returns what
 * function1 gives back.
 */
package com.raltevo.simple;

import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;

public final class UnsignedShortUtils {
  public static Object withUShortAt(short[] withUShortAt, int i, Function1 function1) {
    return function1.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(withUShortAt, i)));
  }
}
