package com.google.logging.v2;

/**
 * <pre>
 * The parameters to CreateBucket.
 * </pre>
 */
public  final class CreateBucketRequest extends
    com.google.protobuf.GeneratedMessageLite<
        CreateBucketRequest, CreateBucketRequest.Builder> implements
    CreateBucketRequestOrBuilder {
  /**
   * Starts with both strings empty and no bucket; a fresh instance serializes to zero bytes.
   */
  private CreateBucketRequest() {
    parent_ = "";
    bucketId_ = "";
  }
  public static final int PARENT_FIELD_NUMBER = 1;
  private java.lang.String parent_;
  /**
   * <pre>
   * The resource in which to create the bucket.
   * </pre>
   *
   * <code>string parent = 1;</code>
   */
  public java.lang.String getParent() {
    return parent_;
  }
  /**
   * <pre>
   * The resource in which to create the bucket.
   * </pre>
   *
   * <code>string parent = 1;</code>
   */
  public com.google.protobuf.ByteString
      getParentBytes() {
    // Encodes a new ByteString on every call; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(parent_);
  }
  /**
   * <pre>
   * The resource in which to create the bucket.
   * </pre>
   *
   * <code>string parent = 1;</code>
   */
  private void setParent(
      java.lang.String value) {
    // Null is rejected here; to unset the field, use clearParent, which restores the empty
    // default.
    if (value == null) {
      throw new NullPointerException();
    }

    parent_ = value;
  }
  /**
   * <pre>
   * The resource in which to create the bucket.
   * </pre>
   *
   * <code>string parent = 1;</code>
   */
  private void clearParent() {

    parent_ = getDefaultInstance().getParent();
  }
  /**
   * <pre>
   * The resource in which to create the bucket.
   * </pre>
   *
   * <code>string parent = 1;</code>
   */
  private void setParentBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before storing, so the stored string re-encodes to
    // the same bytes.
    checkByteStringIsUtf8(value);
    parent_ = value.toStringUtf8();

  }

  public static final int BUCKET_FIELD_NUMBER = 3;
  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  private com.google.logging.v2.LogBucket bucket_;
  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  public boolean hasBucket() {
    // Presence is tracked by null, not by content: a bucket set to an empty LogBucket still counts
    // as present.
    return bucket_ != null;
  }
  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  public com.google.logging.v2.LogBucket getBucket() {
    // Never returns null; an unset bucket reads as the shared default instance.
    return bucket_ == null ? com.google.logging.v2.LogBucket.getDefaultInstance() : bucket_;
  }
  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  private void setBucket(com.google.logging.v2.LogBucket value) {
    if (value == null) {
      throw new NullPointerException();
  }
  bucket_ = value;

  }
  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  private void setBucket(
      com.google.logging.v2.LogBucket.Builder builderForValue) {
    // A null builder fails with NullPointerException on the build call.
    bucket_ = builderForValue.build();

  }
  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  private void mergeBucket(com.google.logging.v2.LogBucket value) {
    // If no bucket is set, or it is the default instance, the value is stored as is; otherwise the
    // value's set fields are merged over the current bucket.
    if (bucket_ != null &&
        bucket_ != com.google.logging.v2.LogBucket.getDefaultInstance()) {
      bucket_ =
        com.google.logging.v2.LogBucket.newBuilder(bucket_).mergeFrom(value).buildPartial();
    } else {
      bucket_ = value;
    }

  }
  /**
   * <pre>
   * The new bucket.
   * </pre>
   *
   * <code>.google.logging.v2.LogBucket bucket = 3;</code>
   */
  private void clearBucket() {  bucket_ = null;

  }

  /**
   * The field number is 2 although the field is declared after bucket (3); the wire order follows
   * field numbers, not declaration order.
   */
  public static final int BUCKET_ID_FIELD_NUMBER = 2;
  private java.lang.String bucketId_;
  /**
   * <pre>
   * A client-assigned identifier such as `"my-bucket"`.
   * </pre>
   *
   * <code>string bucket_id = 2;</code>
   */
  public java.lang.String getBucketId() {
    return bucketId_;
  }
  /**
   * <pre>
   * A client-assigned identifier such as `"my-bucket"`.
   * </pre>
   *
   * <code>string bucket_id = 2;</code>
   */
  public com.google.protobuf.ByteString
      getBucketIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bucketId_);
  }
  /**
   * <pre>
   * A client-assigned identifier such as `"my-bucket"`.
   * </pre>
   *
   * <code>string bucket_id = 2;</code>
   */
  private void setBucketId(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    bucketId_ = value;
  }
  /**
   * <pre>
   * A client-assigned identifier such as `"my-bucket"`.
   * </pre>
   *
   * <code>string bucket_id = 2;</code>
   */
  private void clearBucketId() {

    bucketId_ = getDefaultInstance().getBucketId();
  }
  /**
   * <pre>
   * A client-assigned identifier such as `"my-bucket"`.
   * </pre>
   *
   * <code>string bucket_id = 2;</code>
   */
  private void setBucketIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    bucketId_ = value.toStringUtf8();

  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Empty strings are not written, so an empty field and an unset field look identical on the
    // wire.
    if (!parent_.isEmpty()) {
      output.writeString(1, getParent());
    }
    if (!bucketId_.isEmpty()) {
      output.writeString(2, getBucketId());
    }
    // The bucket is written whenever it is non-null, even if every field in it is empty.
    if (bucket_ != null) {
      output.writeMessage(3, getBucket());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; the first result is cached in
    // memoizedSerializedSize.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!parent_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getParent());
    }
    if (!bucketId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getBucketId());
    }
    if (bucket_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getBucket());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static com.google.logging.v2.CreateBucketRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.google.logging.v2.CreateBucketRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.logging.v2.CreateBucketRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.google.logging.v2.CreateBucketRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.logging.v2.CreateBucketRequest parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.google.logging.v2.CreateBucketRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.logging.v2.CreateBucketRequest parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.google.logging.v2.CreateBucketRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.logging.v2.CreateBucketRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.google.logging.v2.CreateBucketRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every builder starts from the shared immutable default, which copyOnWrite copies before the
    // first change.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.google.logging.v2.CreateBucketRequest prototype) {
    // Copies the prototype's fields by merging them into a default-based builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * The parameters to CreateBucket.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.logging.v2.CreateBucketRequest, Builder> implements
      com.google.logging.v2.CreateBucketRequestOrBuilder {
    // Construct using com.google.logging.v2.CreateBucketRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The resource in which to create the bucket.
     * </pre>
     *
     * <code>string parent = 1;</code>
     */
    public java.lang.String getParent() {
      return instance.getParent();
    }
    /**
     * <pre>
     * The resource in which to create the bucket.
     * </pre>
     *
     * <code>string parent = 1;</code>
     */
    public com.google.protobuf.ByteString
        getParentBytes() {
      return instance.getParentBytes();
    }
    /**
     * <pre>
     * The resource in which to create the bucket.
     * </pre>
     *
     * <code>string parent = 1;</code>
     */
    public Builder setParent(
        java.lang.String value) {
      // Gives the builder its own instance before mutating, so messages already built from it stay
      // unchanged.
      copyOnWrite();
      instance.setParent(value);
      return this;
    }
    /**
     * <pre>
     * The resource in which to create the bucket.
     * </pre>
     *
     * <code>string parent = 1;</code>
     */
    public Builder clearParent() {
      copyOnWrite();
      instance.clearParent();
      return this;
    }
    /**
     * <pre>
     * The resource in which to create the bucket.
     * </pre>
     *
     * <code>string parent = 1;</code>
     */
    public Builder setParentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setParentBytes(value);
      return this;
    }

    /**
     * <pre>
     * The new bucket.
     * </pre>
     *
     * <code>.google.logging.v2.LogBucket bucket = 3;</code>
     */
    public boolean hasBucket() {
      return instance.hasBucket();
    }
    /**
     * <pre>
     * The new bucket.
     * </pre>
     *
     * <code>.google.logging.v2.LogBucket bucket = 3;</code>
     */
    public com.google.logging.v2.LogBucket getBucket() {
      return instance.getBucket();
    }
    /**
     * <pre>
     * The new bucket.
     * </pre>
     *
     * <code>.google.logging.v2.LogBucket bucket = 3;</code>
     */
    public Builder setBucket(com.google.logging.v2.LogBucket value) {
      // Null is rejected by the message's setBucket after the copy.
      copyOnWrite();
      instance.setBucket(value);
      return this;
      }
    /**
     * <pre>
     * The new bucket.
     * </pre>
     *
     * <code>.google.logging.v2.LogBucket bucket = 3;</code>
     */
    public Builder setBucket(
        com.google.logging.v2.LogBucket.Builder builderForValue) {
      copyOnWrite();
      instance.setBucket(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The new bucket.
     * </pre>
     *
     * <code>.google.logging.v2.LogBucket bucket = 3;</code>
     */
    public Builder mergeBucket(com.google.logging.v2.LogBucket value) {
      copyOnWrite();
      instance.mergeBucket(value);
      return this;
    }
    /**
     * <pre>
     * The new bucket.
     * </pre>
     *
     * <code>.google.logging.v2.LogBucket bucket = 3;</code>
     */
    public Builder clearBucket() {  copyOnWrite();
      instance.clearBucket();
      return this;
    }

    /**
     * <pre>
     * A client-assigned identifier such as `"my-bucket"`.
     * </pre>
     *
     * <code>string bucket_id = 2;</code>
     */
    public java.lang.String getBucketId() {
      return instance.getBucketId();
    }
    /**
     * <pre>
     * A client-assigned identifier such as `"my-bucket"`.
     * </pre>
     *
     * <code>string bucket_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getBucketIdBytes() {
      return instance.getBucketIdBytes();
    }
    /**
     * <pre>
     * A client-assigned identifier such as `"my-bucket"`.
     * </pre>
     *
     * <code>string bucket_id = 2;</code>
     */
    public Builder setBucketId(
        java.lang.String value) {
      copyOnWrite();
      instance.setBucketId(value);
      return this;
    }
    /**
     * <pre>
     * A client-assigned identifier such as `"my-bucket"`.
     * </pre>
     *
     * <code>string bucket_id = 2;</code>
     */
    public Builder clearBucketId() {
      copyOnWrite();
      instance.clearBucketId();
      return this;
    }
    /**
     * <pre>
     * A client-assigned identifier such as `"my-bucket"`.
     * </pre>
     *
     * <code>string bucket_id = 2;</code>
     */
    public Builder setBucketIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBucketIdBytes(value);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A new mutable message with empty strings and no bucket, used as the target for parsing
        // and building.
        return new com.google.logging.v2.CreateBucketRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no list or map fields, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        com.google.logging.v2.CreateBucketRequest other = (com.google.logging.v2.CreateBucketRequest) arg1;
        // Presence for the strings is judged by non-emptiness, matching what writeTo sends.
        parent_ = visitor.visitString(!parent_.isEmpty(), parent_,
            !other.parent_.isEmpty(), other.parent_);
        bucketId_ = visitor.visitString(!bucketId_.isEmpty(), bucketId_,
            !other.bucketId_.isEmpty(), other.bucketId_);
        bucket_ = (com.google.logging.v2.LogBucket) visitor.visitMessage(bucket_, other.bucket_);
        MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is (field number << 3) | wire type; a tag of 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). When the field repeats, the last
              // value wins.
              case 10: {
                java.lang.String s = input.readStringRequireUtf8();

                parent_ = s;
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
              case 18: {
                java.lang.String s = input.readStringRequireUtf8();

                bucketId_ = s;
                break;
              }
              // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). A second occurrence is merged
              // into the bucket already read instead of replacing it.
              case 26: {
                com.google.logging.v2.LogBucket.Builder subBuilder = null;
                if (bucket_ != null) {
                  subBuilder = bucket_.toBuilder();
                }
                bucket_ = input.readMessage(com.google.logging.v2.LogBucket.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(bucket_);
                  bucket_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers can inspect what
            // was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are converted to InvalidProtocolBufferException first, so callers
            // see one exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // Also reached by falling through from the stream-merge case once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER, so concurrent callers create at most one
        // parser.
        if (PARSER == null) {    synchronized (com.google.logging.v2.CreateBucketRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<CreateBucketRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
    }
    default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  private static final com.google.logging.v2.CreateBucketRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreateBucketRequest();
    // The default instance is shared by every caller and every new builder, so it is frozen once
    // here.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.google.logging.v2.CreateBucketRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreateBucketRequest> PARSER;

  public static com.google.protobuf.Parser<CreateBucketRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
