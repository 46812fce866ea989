package com.raltevo.simple;

import java.util.ListIterator;

/** Accepts a ListIterator over handlers. */
public interface IteratorConsumer {
  /**
   * @param listIterator A ListIterator over handlers.
   */
  void consume(ListIterator<Handler> listIterator);
}
