/*
 * Shared transformer that casts its input to a byte array, throwing ClassCastException otherwise.
 */
package com.raltevo.simple;

public final class ByteArrayExtractor implements Transformer{
  public static final ByteArrayExtractor INSTANCE = new ByteArrayExtractor();
  @Override
  public final Object apply(Object obj){
	return (byte[])obj;
  }
}
