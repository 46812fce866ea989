/*
 * Defines a protocol buffer lite message with a string in field 1 and two sub-messages: a
 * LogBucket in field 2 and a FieldMask in field 4. It also has static parse entry points, a
 * copy-on-write Builder and the dynamicMethod dispatcher that the lite runtime calls. The string
 * treats empty as unset, while each sub-message is unset when its field is null. hasBucket and
 * hasUpdateMask report that null state, and writeTo and getSerializedSize use it to decide what to
 * encode. The setters are private and reached through Builder, which copies its instance before
 * each change, and the immutable DEFAULT_INSTANCE is the template for parsing and new builders.
 */
package com.google.logging.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FieldMask;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class UpdateBucketRequest extends GeneratedMessageLite<UpdateBucketRequest,
    UpdateBucketRequest.Builder> implements UpdateBucketRequestOrBuilder {
  /**
   * name_ starts empty while bucket_ and updateMask_ stay null, so a new message has no field set.
   */
  private UpdateBucketRequest() {
    name_ = "";
  }
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;
  @java.lang.Override
  public String getName() {
    return name_;
  }
  @java.lang.Override
  public ByteString
      getNameBytes() {
    // Encodes name_ as UTF-8 on every call and returns a new ByteString each time.
    return ByteString.copyFromUtf8(name_);
  }
  private void setName(
      String value) {
    // Null is rejected, so name_ stays non-null for the isEmpty checks during serialization.
    Objects.requireNonNull(value);
    name_ = value;
  }
  private void clearName() {
    // The default name is the empty string, which serialization leaves out.
    name_ = getDefaultInstance().getName();
  }
  private void setNameBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Invalid UTF-8 throws IllegalArgumentException before name_ changes.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }
  public static final int BUCKET_FIELD_NUMBER = 2;
  /**
   * Null means unset. getBucket hides the null, so only hasBucket can tell an unset field from a
   * bucket explicitly set to an empty message.
   */
  private LogBucket bucket_;
  @java.lang.Override
  public boolean hasBucket() {
    return bucket_ != null;
  }
  @java.lang.Override
  public LogBucket getBucket() {
    // Never returns null, so callers can read sub-fields without first checking presence.
    return bucket_ == null ? LogBucket.getDefaultInstance() : bucket_;
  }
  private void setBucket(
      LogBucket value) {
    if

 (value == null) {

      // Passing null fails here instead of quietly clearing the field; clearBucket is the way to
      // unset it.
      throw new NullPointerException();
    }
    bucket_ = value;
    
  }
  private void setBucket(
      LogBucket.Builder builderForValue) {
    // build may throw if the builder's message is not initialized. On success the built message is
    // stored, and later changes to the builder do not reach it.
    bucket_ = builderForValue.build();
    
  }
  private void mergeBucket(LogBucket value) {
    // If nothing is stored, or the stored value is the shared default, value is taken as it is.
    // Otherwise the two are merged field by field, with the fields set in value winning, and
    // buildPartial skips the initialization check.
    if (bucket_ != null &&
        bucket_ != LogBucket.getDefaultInstance()) {
      bucket_ =
        LogBucket.newBuilder(bucket_).mergeFrom(value).buildPartial();
    } else {
      bucket_ = value;
    }
    
  }
  /**
   * Setting the field to null makes hasBucket false and removes field 2 from the output.
   */
  private void clearBucket() { bucket_ = null;

  }
  public static final int UPDATE_MASK_FIELD_NUMBER = 4;
  private FieldMask updateMask_;
  @java.lang.Override
  public boolean hasUpdateMask() {
    return updateMask_ != null;
  }
  @java.lang.Override
  public FieldMask getUpdateMask() {
    return updateMask_ == null ? FieldMask.getDefaultInstance() : updateMask_;
  }
  private void setUpdateMask(
      FieldMask value) {
    if

 (value == null) {

      throw new NullPointerException();
    }
    updateMask_ = value;
    
  }
  private void setUpdateMask(
      FieldMask.Builder builderForValue) {
    updateMask_ = builderForValue.build();
    
  }
  private void mergeUpdateMask(FieldMask value) {
    // Follows the same rule as mergeBucket. Merging FieldMask messages appends the paths of value
    // to the existing paths, so [a] merged with [b] gives [a, b].
    if (updateMask_ != null &&
        updateMask_ != FieldMask.getDefaultInstance()) {
      updateMask_ =
        FieldMask.newBuilder(updateMask_).mergeFrom(value).buildPartial();
    } else {
      updateMask_ = value;
    }
    
  }
  /**
   * Setting the field to null makes hasUpdateMask false and removes field 4 from the output.
   */
  private void clearUpdateMask() { updateMask_ = null;

  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in ascending field-number order: 1, then 2, then 4.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    // Presence decides, not content: a bucket set to the empty default instance is still written
    // as field 2 with a zero-length body.
    if (bucket_ != null) {
      output.writeMessage(2, getBucket());
    }
    if (updateMask_ != null) {
      output.writeMessage(4, getUpdateMask());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the size is first computed, after which the stored
    // total is returned without summing again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (bucket_ != null) {
      // For example, an empty LogBucket adds 2 bytes: one tag byte and one length byte.
      size += CodedOutputStream.computeMessageSize(2, getBucket());
    }
    if (updateMask_ != null) {
      size += CodedOutputStream.computeMessageSize(4, getUpdateMask());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static UpdateBucketRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload gives DEFAULT_INSTANCE to the base class as the template, and
    // malformed input raises InvalidProtocolBufferException.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UpdateBucketRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateBucketRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UpdateBucketRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateBucketRequest parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UpdateBucketRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpdateBucketRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // Reads a varint length prefix first, so several messages can follow one another in one
    // stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UpdateBucketRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpdateBucketRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UpdateBucketRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // toBuilder on the immutable default yields a builder on a fresh mutable copy.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UpdateBucketRequest prototype) {
    // A non-empty name in the prototype is copied, and its set sub-messages are merged into the
    // empty builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UpdateBucketRequest, Builder>
      implements UpdateBucketRequestOrBuilder {
    // Construct using com.google.logging.v2.UpdateBucketRequest.newBuilder()
    private Builder() {
      // The base constructor creates a new mutable instance from this template, so each builder
      // edits its own message.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string name = 1;</code>
     */
    @java.lang.Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 1;</code>
     */
    @java.lang.Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // copyOnWrite gives the builder a fresh copy if build has already handed out its instance,
      // so messages returned earlier do not change.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>.google.logging.v2.LogBucket bucket = 2;</code>
     */
    @java.lang.Override
    public boolean hasBucket() {
      return instance.hasBucket();
    }
    /**
     * <code>.google.logging.v2.LogBucket bucket = 2;</code>
     */
    @java.lang.Override
    public LogBucket getBucket() {
      return instance.getBucket();
    }
    /**
     * <code>.google.logging.v2.LogBucket bucket = 2;</code>
     */
    public Builder setBucket(LogBucket value) {
      copyOnWrite();
      instance.setBucket(value);
      return this;
      }
    /**
     * <code>.google.logging.v2.LogBucket bucket = 2;</code>
     */
    public Builder setBucket(
        LogBucket.Builder builderForValue) {
      copyOnWrite();
      instance.setBucket(builderForValue);
      return this;
    }
    /**
     * <code>.google.logging.v2.LogBucket bucket = 2;</code>
     */
    public Builder mergeBucket(LogBucket value) {
      copyOnWrite();
      // mergeBucket stores a newly built message rather than editing the current bucket in place,
      // so a bucket passed earlier to setBucket is left unchanged.
      instance.mergeBucket(value);
      return this;
    }
    /**
     * <code>.google.logging.v2.LogBucket bucket = 2;</code>
     */
    public Builder clearBucket() {  copyOnWrite();
      instance.clearBucket();
      return this;
    }

    /**
     * <code>.google.protobuf.FieldMask update_mask = 4;</code>
     */
    @java.lang.Override
    public boolean hasUpdateMask() {
      return instance.hasUpdateMask();
    }
    /**
     * <code>.google.protobuf.FieldMask update_mask = 4;</code>
     */
    @java.lang.Override
    public FieldMask getUpdateMask() {
      return instance.getUpdateMask();
    }
    /**
     * <code>.google.protobuf.FieldMask update_mask = 4;</code>
     */
    public Builder setUpdateMask(FieldMask value) {
      copyOnWrite();
      instance.setUpdateMask(value);
      return this;
      }
    /**
     * <code>.google.protobuf.FieldMask update_mask = 4;</code>
     */
    public Builder setUpdateMask(
        FieldMask.Builder builderForValue) {
      copyOnWrite();
      instance.setUpdateMask(builderForValue);
      return this;
    }
    /**
     * <code>.google.protobuf.FieldMask update_mask = 4;</code>
     */
    public Builder mergeUpdateMask(FieldMask value) {
      copyOnWrite();
      // Uses the same path-appending merge as mergeUpdateMask on the message, applied to the
      // builder's own copy.
      instance.mergeUpdateMask(value);
      return this;
    }
    /**
     * <code>.google.protobuf.FieldMask update_mask = 4;</code>
     */
    public Builder clearUpdateMask() {  copyOnWrite();
      instance.clearUpdateMask();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The lite runtime routes instance creation, merging, parsing and parser lookup through this
    // one switch, and any MethodToInvoke value without a case reaches the exception at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UpdateBucketRequest();
      }
      case IS_INITIALIZED: {
        // No field is required, so every instance gives the same answer here without any field
        // being checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        UpdateBucketRequest other = (UpdateBucketRequest) arg1;
        // The name counts as set only when it is non-empty, so in a merge a non-empty name from
        // the other message replaces this one.
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        // visitMessage handles the sub-messages: in a merge, whichever side is set is kept, and
        // the two are combined when both are set.
        bucket_ = visitor.visitMessage(bucket_, other.bucket_);
        updateMask_ = visitor.visitMessage(updateMask_, other.updateMask_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Fields this class does not declare are skipped; skipField returns false at an
                // end-group tag, and that also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the string must be valid UTF-8,
              // and the last occurrence wins.
              case 10: {
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). If a bucket was already read, it
              // becomes a builder so the new record merges into it instead of replacing it, so two
              // field-2 records that set different fields yield one bucket holding both.
              case 18: {
                LogBucket.Builder subBuilder = null;
                if (bucket_ != null) {
                  subBuilder = bucket_.toBuilder();
                }
                // readMessage reads a length prefix and parses exactly that many bytes with
                // LogBucket's parser.
                bucket_ = input.readMessage(LogBucket.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(bucket_);
                  bucket_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), and a repeated field 4 merges
              // into the earlier mask in the same way.
              case 34: {
                FieldMask.Builder subBuilder = null;
                if (updateMask_ != null) {
                  subBuilder = updateMask_.toBuilder();
                }
                updateMask_ = input.readMessage(FieldMask.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateMask_);
                  updateMask_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave as a
            // RuntimeException carrying the partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException so that
            // callers see one exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // When the loop ends, MERGE_FROM_STREAM falls through to this case, so a stream merge
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, together with the volatile PARSER field, creates
        // the parser at most once under concurrent first calls.
        if (PARSER == null) {    synchronized (UpdateBucketRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final UpdateBucketRequest DEFAULT_INSTANCE;
  static {
    // The shared instance is built and frozen during class initialization, before any parse method
    // or newBuilder can use it.
    DEFAULT_INSTANCE = new UpdateBucketRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static UpdateBucketRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UpdateBucketRequest> PARSER;

  public static Parser<UpdateBucketRequest> parser() {
    // getParserForType goes through the GET_PARSER case of dynamicMethod, which creates PARSER
    // lazily.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
