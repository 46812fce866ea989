/*
 * Coroutine context element that forwards each uncaught exception to a handler function, held
 * either directly or inside a HandlerHolder; the constructor used sets kind, which picks the
 * branch in handleException.
 */
package com.raltevo.simple;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements ExceptionHandler {
   // 0: target is a Function1, otherwise target is a HandlerHolder
   public final int kind;
   public final Object target;

   public ExceptionHandlerElement(ExceptionHandler.Key key, HandlerHolder holder) {
      super(key);
      this.kind = 1;
      this.target = holder;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable e) {
      switch (this.kind) {
         case 0: {
            Function1 handler = (Function1) this.target;
            if (handler != null) {
               handler.invoke(e);
            }
            return;
         }
         default: {
            // The holder's handler field is read again on every call, so replacing it redirects
            // later exceptions; when the handler is null, the exception is dropped silently.
            Function1 handler = ((HandlerHolder) this.target).handler;
            if (handler != null) {
               handler.invoke(e);
            }
            return;
         }
      }
   }

   public ExceptionHandlerElement(ExceptionHandler.Key key, Function1 function) {
      super(key);
      this.kind = 0;
      this.target = function;
   }
}
