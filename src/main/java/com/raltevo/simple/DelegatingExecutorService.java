/*
 * Forwards each ExecutorService call it defines to the delegate held by ExecutorServiceDecorator,
 * casting this to that class on every call. It works only when the runtime object is an
 * ExecutorServiceDecorator; any other subclass gets a ClassCastException on its first call. The
 * methods are final, so subclasses cannot change the forwarding. execute is not overridden here,
 * so a concrete subclass has to supply it.
 */
package com.raltevo.simple;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingExecutorService implements ExecutorService {

    @Override
    public final boolean awaitTermination(final long n, final TimeUnit timeUnit) throws InterruptedException {
        // Waits on the delegate, so the result is true only if the delegate terminates within the
        // timeout.
        return ((ExecutorServiceDecorator) this).delegate.awaitTermination(n, timeUnit);
    }

    @Override
    public final List invokeAll(final Collection collection) throws InterruptedException {
        return ((ExecutorServiceDecorator) this).delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(final Collection collection) throws InterruptedException, ExecutionException {
        return ((ExecutorServiceDecorator) this).delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return ((ExecutorServiceDecorator) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((ExecutorServiceDecorator) this).delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        ((ExecutorServiceDecorator) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the delegate's list of tasks that never started.
        return ((ExecutorServiceDecorator) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(final Runnable runnable) {
        // Futures come straight from the delegate, so cancelling one acts on the delegate's task.
        return ((ExecutorServiceDecorator) this).delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        // Even toString is forwarded, so logs show the delegate's description rather than this
        // wrapper.
        return ((ExecutorServiceDecorator) this).delegate.toString();
    }

    @Override
    public final List invokeAll(final Collection collection, final long n, final TimeUnit timeUnit) throws InterruptedException {
        return ((ExecutorServiceDecorator) this).delegate.invokeAll(collection, n, timeUnit);
    }

    @Override
    public final Object invokeAny(final Collection collection, final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((ExecutorServiceDecorator) this).delegate.invokeAny(collection, n, timeUnit);
    }

    @Override
    public final Future submit(final Runnable runnable, final Object o) {
        return ((ExecutorServiceDecorator) this).delegate.submit(runnable, o);
    }

    @Override
    public final Future submit(final Callable callable) {
        return ((ExecutorServiceDecorator) this).delegate.submit(callable);
    }
}
