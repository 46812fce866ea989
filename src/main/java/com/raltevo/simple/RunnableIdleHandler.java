/*
 * Runs a wrapped Runnable when its message queue goes idle. Returning false removes the handler,
 * so the task runs at most once.
 */
package com.raltevo.simple;

import android.os.MessageQueue;

public final class RunnableIdleHandler implements MessageQueue.IdleHandler {
  public final Runnable task;
  
  @Override
  public final boolean queueIdle() {
    this.task.run();
    return false;
  }
  
  public RunnableIdleHandler(Runnable task) {
    this.task = task;
  }
}
