/*
 * Provider whose get() returns the one instance given at construction on every call.
 */
package com.raltevo.simple;

public final class InstanceProvider<T> implements Provider {
  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
