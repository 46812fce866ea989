/*
 * Adapts a Kotlin function from Throwable to Unit as a CompletionNode. Both invoke and
 * onCompletion forward the throwable to that same handler.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableHandlerAdapter extends CompletionNode {
  public final Function1<Throwable, Unit> handler;
  
  @Override
  public Object invoke(Object paramObject) {
    Throwable throwable = (Throwable)paramObject;
    this.handler.invoke(throwable);
    // Returns Unit.INSTANCE to satisfy the Object result of the function-style call.
    return Unit.INSTANCE;
  }
  
  @Override
  public void onCompletion(Throwable paramThrowable) {
    this.handler.invoke(paramThrowable);
  }
  
  public ThrowableHandlerAdapter(Function1<? super Throwable, Unit> handler) {
    // A function that accepts any supertype of Throwable also accepts a Throwable, so it can be
    // stored and called as the narrower type.
    this.handler = (Function1<Throwable, Unit>)handler;
  }
}
