/*
 * Holds a request with two string fields (parent and view id) and an optional LogView message,
 * built on the protobuf lite runtime. Readers see the message through public getters. The private
 * setters change it and are reached only through the nested Builder, which calls copyOnWrite
 * before each change. writeTo and getSerializedSize emit only non-empty strings and a non-null
 * view. Parsing runs in the MERGE_FROM_STREAM loop of dynamicMethod, which the static parseFrom
 * overloads reach through the default instance. One static default instance, made immutable when
 * the class loads, seeds builders, parsers and cleared values.
 */
package com.google.logging.v2;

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

public final class CreateViewRequest extends
    GeneratedMessageLite<CreateViewRequest, CreateViewRequest.Builder> implements
    CreateViewRequestOrBuilder {
  /**
   * Both strings start empty, so the getters and the isEmpty checks in writeTo and
   * getSerializedSize never see null.
   */
  private CreateViewRequest() {
    parent_ = "";
    viewId_ = "";
  }
  public static final int PARENT_FIELD_NUMBER = 1;
  /**
   * Never null: it starts as "", the setters reject null, and parsing stores a read string.
   */
  private String parent_;

  @Override
  public String getParent() {
    return parent_;
  }

  @Override
  public ByteString getParentBytes() {
    // Each call encodes the string again into a new ByteString, because no byte form is cached.
    return ByteString.copyFromUtf8(parent_);
  }

  private void setParent(
      String value) {
    // A null value throws NullPointerException. An empty string is accepted and counts as unset
    // when serialized.
    Objects.requireNonNull(value);

    parent_ = value;
  }

  private void clearParent() {

    // Resets to the default instance's value, which is the "" set by the constructor.
    parent_ = getDefaultInstance().getParent();
  }

  private void setParentBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Invalid UTF-8 is rejected here, before conversion, so parent_ only ever receives decodable
    // text.
    checkByteStringIsUtf8(value);
    parent_ = value.toStringUtf8();

  }

  public static final int VIEW_ID_FIELD_NUMBER = 2;
  private String viewId_;

  @Override
  public String getViewId() {
    return viewId_;
  }

  @Override
  public ByteString getViewIdBytes() {
    return ByteString.copyFromUtf8(viewId_);
  }

  private void setViewId(
      String value) {
    Objects.requireNonNull(value);

    viewId_ = value;
  }

  private void clearViewId() {

    viewId_ = getDefaultInstance().getViewId();
  }

  private void setViewIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    viewId_ = value.toStringUtf8();

  }

  public static final int VIEW_FIELD_NUMBER = 3;
  /**
   * Null means absent. hasView relies on this, because getView never returns null.
   */
  private LogView view_;

  @Override
  public boolean hasView() {
    return view_ != null;
  }

  @Override
  public LogView getView() {
    // An absent view reads as the empty default instance, so callers must use hasView to tell
    // absent from empty.
    return view_ == null ? LogView.getDefaultInstance() : view_;
  }

  private void setView(LogView value) {
    Objects.requireNonNull(value);
    view_ = value;
  }

  private void setView(
      LogView.Builder builderForValue) {
    // Stores the builder's current build result. Later changes to that builder do not reach this
    // message.
    view_ = builderForValue.build();
  }

  /**
   * If a non-default view is already present, value is merged into it: fields set in value
   * overwrite, and fields set only in the current view keep their values. If no view is present,
   * or it is the default instance, value simply replaces it.
   */
  private void mergeView(LogView value) {
    if (view_ != null &&
        view_ != LogView.getDefaultInstance()) {
      view_ =
        LogView.newBuilder(view_).mergeFrom(value).buildPartial();
    } else {
      view_ = value;
    }
  }

  /**
   * After this, hasView returns false and writeTo omits field 3.
   */
  private void clearView() {  view_ = null;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Empty strings are not written, so a field holding "" is read back as the default.
    if (!parent_.isEmpty()) {
      output.writeString(1, getParent());
    }
    if (!viewId_.isEmpty()) {
      output.writeString(2, getViewId());
    }
    // A present view is written even when it holds no fields. It then costs a tag plus a zero
    // length.
    if (view_ != null) {
      output.writeMessage(3, getView());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!parent_.isEmpty()) {
      // The size includes the tag and the length prefix. For example, a 10-byte parent costs 1 + 1
      // + 10 = 12 bytes.
      size += CodedOutputStream.computeStringSize(1, getParent());
    }
    if (!viewId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getViewId());
    }
    if (view_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getView());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreateViewRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates to an inherited helper, with DEFAULT_INSTANCE as the
    // prototype for the result type. Malformed input surfaces as InvalidProtocolBufferException.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateViewRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateViewRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateViewRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateViewRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateViewRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited form first reads a varint length, then parses exactly that many bytes as one
   * message.
   */
  public static CreateViewRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateViewRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateViewRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateViewRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Calling toBuilder on the default instance yields a builder with every field unset.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreateViewRequest prototype) {
    // The prototype's set fields are merged into an empty builder, which copies its values.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateViewRequest, Builder> implements
      CreateViewRequestOrBuilder {
    private Builder() {
      // The builder starts by wrapping the shared default instance. copyOnWrite swaps in a mutable
      // copy before the first write.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getParent() {
      return instance.getParent();
    }

    @Override
    public ByteString getParentBytes() {
      return instance.getParentBytes();
    }

    public Builder setParent(
        String value) {
      // copyOnWrite must run before the mutation, so that neither the default instance nor an
      // already built message is changed.
      copyOnWrite();
      instance.setParent(value);
      return this;
    }

    public Builder clearParent() {
      copyOnWrite();
      instance.clearParent();
      return this;
    }

    public Builder setParentBytes(
        ByteString value) {
      copyOnWrite();
      instance.setParentBytes(value);
      return this;
    }

    @Override
    public String getViewId() {
      return instance.getViewId();
    }

    @Override
    public ByteString getViewIdBytes() {
      return instance.getViewIdBytes();
    }

    public Builder setViewId(
        String value) {
      copyOnWrite();
      instance.setViewId(value);
      return this;
    }

    public Builder clearViewId() {
      copyOnWrite();
      instance.clearViewId();
      return this;
    }

    public Builder setViewIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setViewIdBytes(value);
      return this;
    }

    @Override
    public boolean hasView() {
      return instance.hasView();
    }

    @Override
    public LogView getView() {
      return instance.getView();
    }

    public Builder setView(LogView value) {
      copyOnWrite();
      instance.setView(value);
      return this;
      }

    public Builder setView(
        LogView.Builder builderForValue) {
      copyOnWrite();
      instance.setView(builderForValue);
      return this;
    }

    public Builder mergeView(LogView value) {
      copyOnWrite();
      instance.mergeView(value);
      return this;
    }

    public Builder clearView() {  copyOnWrite();
      instance.clearView();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime dispatches lifecycle operations here: creation, builders, merging, parsing and
    // parser lookup.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateViewRequest();
      }
      case IS_INITIALIZED: {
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
        CreateViewRequest other = (CreateViewRequest) arg1;
        // Each side is passed with its presence flag (non-empty means set). The visitor decides
        // which value to keep.
        parent_ = visitor.visitString(!parent_.isEmpty(), parent_,
            !other.parent_.isEmpty(), other.parent_);
        viewId_ = visitor.visitString(!viewId_.isEmpty(), viewId_,
            !other.viewId_.isEmpty(), other.viewId_);
        view_ = visitor.visitMessage(view_, other.view_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A tag is the field number shifted left by 3, OR the wire type. Here 10 = 1<<3|2
              // means field 1 length-delimited, 18 means field 2 and 26 means field 3.
              case 10: {
                // If a field appears more than once, the last value wins. Invalid UTF-8 fails the
                // parse.
                parent_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                viewId_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                // merge into an already present view instead of replacing it
                LogView.Builder subBuilder = null;
                if (view_ != null) {
                  subBuilder = view_.toBuilder();
                }
                // If field 3 appears twice, the second copy is read fresh and then merged onto the
                // first, instead of discarding it.
                view_ = input.readMessage(LogView.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(view_);
                  view_ = subBuilder.buildPartial();
                }
                break;
              }
              default: {
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The parse error is wrapped with the partly filled message attached, so the fields read
          // so far stay reachable.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Other I/O failures are converted to the same protobuf exception type before wrapping.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Parsing falls through to here, so MERGE_FROM_STREAM returns DEFAULT_INSTANCE after
        // filling this instance.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking on the volatile PARSER. Concurrent first calls
        // synchronize, and only one parser is assigned.
        Parser<CreateViewRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CreateViewRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CreateViewRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any MethodToInvoke value not handled above throws.
    throw new UnsupportedOperationException();
  }


  private static final CreateViewRequest DEFAULT_INSTANCE;
  static {
    CreateViewRequest defaultInstance = new CreateViewRequest();
    DEFAULT_INSTANCE = defaultInstance;
    // The default instance is shared by every builder and parser, so it is frozen once, at class
    // load.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateViewRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The field must be volatile, so a parser assigned inside the lock is fully visible to threads
   * that read it without locking.
   */
  private static volatile Parser<CreateViewRequest> PARSER;

  public static Parser<CreateViewRequest> parser() {
    // This goes through dynamicMethod's GET_PARSER case, which creates the parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
