/*
 * Shared singleton Component implementation that adds no members of its own.
 */
package com.raltevo.simple;

public final class NoopComponentImpl implements Component {
  public static final NoopComponentImpl INSTANCE = new NoopComponentImpl();

}
