/*
 * Wraps a HeldResource in a pooled, lockable shell. obtain takes a shell from POOL, marks it
 * acquired and stores the resource, and reads are forwarded to that resource. The inner resource
 * is recycled and the shell returned to the pool only after both recycle and unlock have run, in
 * either order. Both methods synchronize on the shell.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.Objects;

public final class PooledLockedResource<Z> implements HeldResource<Z>, ObjectPools.Poolable {

  public static final Pools.Pool<PooledLockedResource<?>> POOL = ObjectPools.create(20, new ObjectPools.Factory() {
    @Override
    public Object create() {
      return new PooledLockedResource<>();
    }
  });
  public final StateChecker stateVerifier = new StateChecker.Default();
  public boolean isAcquired;
  public boolean isRecycled;
  public HeldResource<Z> resource;

  @NonNull
  public static <Z> PooledLockedResource<Z> obtain(HeldResource<Z> resource) {
    PooledLockedResource<Z> pooledLockedResource = (PooledLockedResource) ((ObjectPools.FactoryPool) POOL).acquire();
    // Fails with NullPointerException if the pool hands back null.
    Objects.requireNonNull(pooledLockedResource, "Argument must not be null");
    // Resets both flags, since a shell taken from the pool may carry state from its last use.
    pooledLockedResource.isRecycled = false;
    pooledLockedResource.isAcquired = true;
    pooledLockedResource.resource = resource;
    return pooledLockedResource;
  }

  @Override
  public int getSize() {
    return this.resource.getSize();
  }

  @Override
  @NonNull
  public Class<Z> getResourceClass() {
    return this.resource.getResourceClass();
  }

  @Override
  @NonNull
  public StateChecker getVerifier() {
    return this.stateVerifier;
  }

  @Override
  @NonNull
  public Z get() {
    return this.resource.get();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();
    isRecycled = true;
    // While the shell is still acquired, recycling only records isRecycled. Example: recycle
    // followed by unlock recycles the resource when unlock runs; unlock followed by recycle does
    // it here at once.
    if (!isAcquired) {
      resource.recycle();
      // The reference is dropped before release, so a shell in the pool holds no resource until
      // obtain sets one.
      resource = null;
      ((ObjectPools.FactoryPool) POOL).release(this);
    }
  }

  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();
    if (!isAcquired) {
      // A second unlock on the same acquisition throws here.
      throw new IllegalStateException("Already unlocked");
    }

    // Cleared before calling recycle, so recycle takes the branch that recycles the resource and
    // releases the shell.
    isAcquired = false;
    if (isRecycled) {
      recycle();
    }
  }
}
