/*
 * Result listener that removes its key from CompositionCache.taskCache and sets the shared flag to
 * true.
 */
package com.raltevo.simple;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultCallbackImpl implements ResultListener {
  public final int type;
  public final String key;
  public final AtomicBoolean future;

  public ResultCallbackImpl(String key, AtomicBoolean future, int type) {
    this.type = type;
    this.key = key;
    this.future = future;
  }

  @Override
  public final void onResult(Object o) {
    // Type 0 casts the value to Composition, and every other type casts it to Throwable. A value
    // of the wrong type throws ClassCastException before the key is removed.
    switch (type) {
      case 0 -> {
        String finalKey = key;
        AtomicBoolean finalFuture = future;
        Composition composition = (Composition) o;
        ((HashMap) CompositionCache.taskCache).remove(finalKey);
        // The flag is set only after the removal, in both branches.
        finalFuture.set(true);
      }
      default -> {
        String finalKey = key;
        AtomicBoolean finalFuture = future;
        Throwable error = (Throwable) o;
        ((HashMap) CompositionCache.taskCache).remove(finalKey);
        finalFuture.set(true);
      }
    }
  }
}
