/*
 * Value object over a 25-byte array. Its hash is fixed at construction from the array passed in.
 * equals compares that hash first and then the bytes each side exposes. Subclasses supply the
 * bytes through getBytes, h() wraps them in a WrappedValue, and equals unwraps the other side's
 * value the same way.
 */
package com.raltevo.simple;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Holds a 25-byte value; equality is decided by the hash and the bytes from {@link #getBytes()}.
 */
public abstract class Interceptor2 extends com.google.android.gms.common.internal.w {
  public final int hash;

  public Interceptor2(byte[] part) {
    // Passes the result of the 25-byte length check to g.a. The stored hash comes from this array,
    // not from getBytes.
    com.google.android.gms.common.internal.g.a(part.length == 25);
    this.hash = Arrays.hashCode(part);
  }

  @Override
  public final WrapperHandle h() {
    byte[] bytes = this.getBytes();
    return new WrappedValue<>(bytes);
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    WrapperHandle wrappedObject;
    if (o != null && o instanceof com.google.android.gms.common.internal.x) {
      try {
        com.google.android.gms.common.internal.x other = (com.google.android.gms.common.internal.x) o;
        // The cheap hash comparison runs first, so the bytes are fetched only when the hashes
        // match.
        if (other.g() != this.hash) {
          return false;
        } else {
          wrappedObject = other.h();
          // A null handle from the other side counts as not equal.
          if (wrappedObject == null) {
            return false;
          } else {
            byte[] otherBytes = (byte[]) WrappedValue.unwrap(wrappedObject);
            return Arrays.equals(this.getBytes(), otherBytes);
          }
        }
      } catch (RemoteException e) {
        // A RemoteException from the other object also counts as not equal.
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public final int g() {
    return this.hash;
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  public abstract byte[] getBytes();

  /**
   * ISO-8859-1 maps each char up to 255 to one byte, and the Java platform must support it, so the
   * AssertionError is not expected in practice.
   */
  public static byte[] latin1Bytes(String str) {
    try {
      return str.getBytes("ISO-8859-1");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
