/*
 * Executor whose execute fetches the empty coroutine context and then throws a
 * NullPointerException, as toString does.
 */
package com.raltevo.simple;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineExecutor implements Executor {
   @Override
   public void execute(Runnable runnable) {
      EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
      throw null;
   }

   @Override
   public String toString() {
      throw null;
   }
}
