/*
 * Defines a protocol buffer lite message with one string field, number 1, along with static parse
 * entry points, a copy-on-write Builder and the dynamicMethod dispatcher that the lite runtime
 * calls to create instances, merge, parse from a stream and supply the parser. The setters are
 * private to the message, and callers reach them only through Builder, which copies its instance
 * before each change. The static initializer builds an immutable DEFAULT_INSTANCE. That instance
 * is the template for parsing and new builders, and it is the value clearName restores.
 * Serialization leaves out an empty name, and the encoded size is cached after it is first
 * computed.
 */
package com.google.logging.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class UndeleteBucketRequest extends GeneratedMessageLite<UndeleteBucketRequest,
    UndeleteBucketRequest.Builder> implements UndeleteBucketRequestOrBuilder {
  /**
   * name_ starts as the empty string, the proto3 default, so getName never returns null and the
   * isEmpty checks in writeTo and getSerializedSize always have a value to test.
   */
  private UndeleteBucketRequest() {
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
    // Encodes name_ as UTF-8 on every call and returns a new ByteString rather than a cached one.
    return ByteString.copyFromUtf8(name_);
  }
  private void setName(
      String value) {
    // Null is rejected with NullPointerException, so name_ stays non-null for the isEmpty checks
    // during serialization.
    Objects.requireNonNull(value);
    name_ = value;
  }
  private void clearName() {
    // The default instance's name is the empty string, so clearing restores the unset state that
    // serialization leaves out.
    name_ = getDefaultInstance().getName();
  }
  private void setNameBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Throws IllegalArgumentException for bytes that are not valid UTF-8 before name_ is touched,
    // so a failed call keeps the old value.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // An empty name equals the proto3 default and is not written, so a message with an empty name
    // serializes to zero bytes.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the size is first computed, so the sum below runs once
    // per instance and later calls return the stored total.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!name_.isEmpty()) {
      // For example, the name "abc" costs one tag byte, one length byte and three data bytes, so
      // size becomes 5.
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static UndeleteBucketRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload gives DEFAULT_INSTANCE to the base class as the template, and
    // malformed input raises InvalidProtocolBufferException.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UndeleteBucketRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UndeleteBucketRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UndeleteBucketRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UndeleteBucketRequest parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UndeleteBucketRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UndeleteBucketRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // Reads a varint length prefix before the message bytes, which lets several messages follow
    // one another in one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UndeleteBucketRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UndeleteBucketRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UndeleteBucketRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // toBuilder on the immutable default instance yields a builder on a fresh mutable copy, and
    // the cast narrows the base class's return type.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UndeleteBucketRequest prototype) {
    // Merges the prototype into an empty builder: a non-empty name in the prototype is copied, and
    // an empty one leaves the default.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UndeleteBucketRequest, Builder>
      implements UndeleteBucketRequestOrBuilder {
    // Construct using com.google.logging.v2.UndeleteBucketRequest.newBuilder()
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
        return new UndeleteBucketRequest();
      }
      case IS_INITIALIZED: {
        // No field is required, so every instance gives the same answer here without any field
        // being checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // The only field is an immutable String, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        UndeleteBucketRequest other = (UndeleteBucketRequest) arg1;
        // Each side counts as set only when its name is non-empty. In a merge, the other name
        // replaces this one only if it is set, so "a" merged with "" stays "a".
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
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
                // Fields this class does not declare are skipped rather than rejected; skipField
                // returns false at an end-group tag, and that also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The string must be valid UTF-8,
              // and if the field repeats, the last value wins.
              case 10: {
                String s = input.readStringRequireUtf8();

                name_ = s;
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
        // the parser at most once even when the first calls run concurrently.
        if (PARSER == null) {    synchronized (UndeleteBucketRequest.class) {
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


  private static final UndeleteBucketRequest DEFAULT_INSTANCE;
  static {
    // The shared instance is built and frozen during class initialization, before any parse method
    // or newBuilder can use it.
    DEFAULT_INSTANCE = new UndeleteBucketRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static UndeleteBucketRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UndeleteBucketRequest> PARSER;

  public static Parser<UndeleteBucketRequest> parser() {
    // getParserForType goes through the GET_PARSER case of dynamicMethod, which creates PARSER
    // lazily.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
