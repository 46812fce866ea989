/*
 * Read-only accessors for field 1, shared by the message and its Builder so that either can be
 * read through one type.
 */
package com.google.logging.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UndeleteBucketRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string name = 1;</code>
   */
  String getName();
  /**
   * <code>string name = 1;</code>
   */
  ByteString
      getNameBytes();
}
