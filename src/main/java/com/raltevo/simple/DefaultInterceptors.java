/*
 * Holds the fixed interceptor array: PRIMARY first, then SECONDARY.
 */
package com.raltevo.simple;

public final class DefaultInterceptors {
  public static final Interceptor2[] interceptors = { DefaultInterceptorSet.PRIMARY, DefaultInterceptorSet.SECONDARY };
}
