/*
 * Returns the owner's Lifecycle; a null owner throws NullPointerException at the call.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleUtils {
  @NonNull
  public static Lifecycle lifecycleOf(LifecycleRegistryOwner lifecycleRegistryOwner) {
    return lifecycleRegistryOwner.getLifecycle();
  }
}
