package com.raltevo.simple;

/**
 * Stateless singleton that returns its input cast to byte[], and throws ClassCastException for
 * other types.
 */
public final class ByteArrayIdentityFunction implements ByteArrayFunction {
  public static final ByteArrayIdentityFunction INSTANCE = new ByteArrayIdentityFunction();

  @Override
  public final Object apply(Object input) {
    return (byte[]) input;
  }
}
