package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Thread pool sizes derived from the CPU count, plus an executor that runs tasks on the main thread.
 */
public final class ThreadPools {

  /**
   * Shared instance; the pool sizes themselves are static and fixed when the class loads.
   */
  public static final ThreadPools INSTANCE = new ThreadPools();

  public static final int CORE_POOL_SIZE;

  public static final int MAX_POOL_SIZE;

  static {
    // Example: with 4 processors, the core size is 5 and the max size is 9.
    final int cpuCount = Runtime.getRuntime().availableProcessors();
    CORE_POOL_SIZE = cpuCount + 1;
    MAX_POOL_SIZE = cpuCount * 2 + 1;
  }

  public final Executor mainThreadExecutor = new MainThreadExecutor();

  public static final class MainThreadExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
      // A new Handler on the main looper is made per call, so this may be called from any thread.
      new Handler(Looper.getMainLooper()).post(command);
    }
  }
}
