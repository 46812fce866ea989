/*
 * Deprecated ResourceTarget base whose onDestroy does nothing, so subclasses need not override it.
 */
package com.raltevo.simple;

@Deprecated
public abstract class LifecycleTarget<Z> implements ResourceTarget<Z> {

  @Override
  public void onDestroy() {}
}
