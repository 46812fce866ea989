/*
 * Reads the use-case event callback option from a UseCaseEventConfig, either with no fallback or
 * with one the caller supplies.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public final class UseCaseEventCallbacks {
  @NonNull
  public static UseCase.EventCallback getEventCallback(UseCaseEventConfig paramUseCaseEventConfig) {
    // This one-argument retrieveOption overload has no fallback value.
    return paramUseCaseEventConfig.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
  }
  
  @Nullable
  public static UseCase.EventCallback getEventCallbackOrDefault(UseCaseEventConfig paramUseCaseEventConfig, UseCase.EventCallback paramEventCallback) {
    // The caller's default is returned when the option is unset, so the result is null if that
    // default is null.
    return paramUseCaseEventConfig.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, paramEventCallback);
  }
}
