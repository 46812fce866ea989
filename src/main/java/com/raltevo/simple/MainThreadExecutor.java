/*
 * Executor that posts each command to a LooperHandler on the main looper, so commands run on the
 * main thread.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

  public final Handler handler = new LooperHandler(Looper.getMainLooper());

  @Override
  public final void execute(@NonNull Runnable command) {
    // post returns at once, so the command runs later even when the caller is already on the main
    // thread.
    handler.post(command);
  }

}
