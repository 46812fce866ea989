/*
 * Thread named GmsDynamite that drops to priority 19, Android's lowest, and parks on its own
 * monitor until interrupted.
 */
package com.raltevo.simple;

public final class DynamiteWaitThread extends Thread {

    public DynamiteWaitThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // The loop re-enters wait after any notify or spurious wakeup.
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
                // Interruption ends the thread.
            }
        }
    }
}
