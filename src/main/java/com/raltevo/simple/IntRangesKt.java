/*
 * Returns an iterator over the inclusive range from..to, which is empty when from exceeds to.
 */
package com.raltevo.simple;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class IntRangesKt {
  public static IntIterator rangeIterator(int from, int to) {
    return (new IntRange(from, to)).iterator();
  }
}
