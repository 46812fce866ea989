package com.google.logging.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.FieldMask;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by UpdateBucketRequest and its Builder. The has-methods report
 * presence for the message fields; the getters return defaults when those fields are unset.
 */
public interface UpdateBucketRequestOrBuilder extends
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

  /**
   * <code>.google.logging.v2.LogBucket bucket = 2;</code>
   */
  boolean hasBucket();
  /**
   * <code>.google.logging.v2.LogBucket bucket = 2;</code>
   */
  LogBucket getBucket();

  /**
   * <code>.google.protobuf.FieldMask update_mask = 4;</code>
   */
  boolean hasUpdateMask();
  /**
   * <code>.google.protobuf.FieldMask update_mask = 4;</code>
   */
  FieldMask getUpdateMask();
}
