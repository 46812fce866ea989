/*
 * Narrows Encoder to one that writes through an ObjectEncoderContext, adding no methods.
 */
package com.raltevo.simple;

public interface ObjectEncoder2<T> extends Encoder<T, ObjectEncoderContext> {

}
