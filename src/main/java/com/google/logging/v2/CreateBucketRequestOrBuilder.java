package com.google.logging.v2;

/**
 * Read view shared by the message and its builder. In both shown implementations, the string
 * getters never return null and getBucket never returns null; use hasBucket to tell whether a
 * bucket is set.
 */
public interface CreateBucketRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * The resource in which to create the bucket.
   * </pre>
   *
   * <code>string parent = 1;</code>
   */
  java.lang.String getParent();
  /**
   * <pre>
   * The resource in which to create the bucket.
   * </pre>
   *
   * <code>string parent = 1;</code>
   */
  com.google.protobuf.ByteString
      getParentBytes();

  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  boolean hasBucket();
  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  com.google.logging.v2.LogBucket getBucket();

  /**
   * <pre>
   * A client-assigned identifier such as `"my-bucket"`.
   * </pre>
   *
   * <code>string bucket_id = 2;</code>
   */
  java.lang.String getBucketId();
  /**
   * <pre>
   * A client-assigned identifier such as `"my-bucket"`.
   * </pre>
   *
   * <code>string bucket_id = 2;</code>
   */
  com.google.protobuf.ByteString
      getBucketIdBytes();
}
