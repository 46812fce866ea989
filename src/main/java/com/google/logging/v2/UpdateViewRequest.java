/*
 * Holds one request as a protobuf-lite message with three fields: a name string (field 1), an
 * optional log view (field 2) and an optional field mask (field 4). The message is read-only from
 * outside. Its Builder edits a private copy through copyOnWrite and then calls the private setters
 * on that copy. writeTo and getSerializedSize encode only the fields that are set. dynamicMethod
 * is the hook the lite runtime calls to create instances and builders, merge, parse from a stream
 * and supply the parser. All static parse and builder methods start from the shared default
 * instance, which the static block freezes.
 */
package com.google.logging.v2;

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

public final class UpdateViewRequest extends GeneratedMessageLite<UpdateViewRequest, UpdateViewRequest.Builder> implements UpdateViewRequestOrBuilder {
    /**
     * Shared prototype that every parseFrom call, newBuilder and clearName start from; the static
     * block makes it immutable, so it must never be edited directly.
     */
    private static final UpdateViewRequest DEFAULT_INSTANCE = new UpdateViewRequest();
    /**
     * Field numbers used on the wire. A length-delimited field gets the tag number times 8 plus 2,
     * so field 1 reads as tag 10, field 2 as 18 and field 4 as 34.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Created lazily in GET_PARSER; volatile so a thread that sees it non-null also sees the fully
     * built parser.
     */
    private static volatile Parser<UpdateViewRequest> PARSER = null;
    public static final int UPDATE_MASK_FIELD_NUMBER = 4;
    public static final int VIEW_FIELD_NUMBER = 2;
    /**
     * Never null, because both setters reject null; an empty string counts as unset and is left
     * out of the encoding.
     */
    private String name_ = "";
    /**
     * Null means unset; getUpdateMask substitutes the default mask, so only hasUpdateMask can tell
     * unset apart from an empty mask.
     */
    private FieldMask updateMask_;
    private LogView view_;

    /**
     * Each mutator first calls copyOnWrite, so a message already returned by build, or the shared
     * default, is never changed in place.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UpdateViewRequest, Builder> implements UpdateViewRequestOrBuilder {
        private Builder() {
            // Starts out wrapping the default instance; the first copyOnWrite swaps in a mutable
            // copy before any field is written.
            super(UpdateViewRequest.DEFAULT_INSTANCE);
        }

        @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
        public String getName() {
            // Getters read the wrapped instance directly, so they reflect every earlier setter
            // call without building.
            return ((UpdateViewRequest) this.instance).getName();
        }

        @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
        public ByteString getNameBytes() {
            return ((UpdateViewRequest) this.instance).getNameBytes();
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).setName(value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).clearName();
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).setNameBytes(value);
            return this;
        }

        @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
        public boolean hasUpdateMask() {
            return ((UpdateViewRequest) this.instance).hasUpdateMask();
        }

        @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
        public FieldMask getUpdateMask() {
            return ((UpdateViewRequest) this.instance).getUpdateMask();
        }

        public Builder setUpdateMask(FieldMask value) {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).setUpdateMask(value);
            return this;
        }

        public Builder setUpdateMask(FieldMask.Builder builderForValue) {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).setUpdateMask(builderForValue);
            return this;
        }

        public Builder mergeUpdateMask(FieldMask value) {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).mergeUpdateMask(value);
            return this;
        }

        public Builder clearUpdateMask() {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).clearUpdateMask();
            return this;
        }

        @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
        public boolean hasView() {
            return ((UpdateViewRequest) this.instance).hasView();
        }

        @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
        public LogView getView() {
            return ((UpdateViewRequest) this.instance).getView();
        }

        public Builder setView(LogView value) {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).setView(value);
            return this;
        }

        public Builder setView(LogView.Builder builderForValue) {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).setView(builderForValue);
            return this;
        }

        public Builder mergeView(LogView value) {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).mergeView(value);
            return this;
        }

        public Builder clearView() {
            copyOnWrite();
            ((UpdateViewRequest) this.instance).clearView();
            return this;
        }
    }

    private UpdateViewRequest() {
    }

    @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
    public String getName() {
        return this.name_;
    }

    @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
    public ByteString getNameBytes() {
        // Encodes to UTF-8 on every call, with no cached bytes.
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        // A null argument reaches the throw below, which raises NullPointerException, and name_ is
        // left unchanged.
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw null;
    }

    private void clearName() {
        // Resets to the default instance's name, the empty string, which writeTo then skips.
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        if (value != null) {
            // Rejects bytes that are not valid UTF-8 before anything is stored, so name_ always
            // holds a decodable string.
            checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
    public boolean hasUpdateMask() {
        return this.updateMask_ != null;
    }

    @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
    public FieldMask getUpdateMask() {
        FieldMask fieldMask = this.updateMask_;
        // Never returns null, so callers can read nested values without a check.
        return fieldMask == null ? FieldMask.getDefaultInstance() : fieldMask;
    }

    private void setUpdateMask(FieldMask value) {
        if (value != null) {
            this.updateMask_ = value;
            return;
        }
        throw null;
    }

    private void setUpdateMask(FieldMask.Builder builderForValue) {
        // Snapshots the builder now; later edits to that builder do not reach this message.
        this.updateMask_ = builderForValue.build();
    }

    private void mergeUpdateMask(FieldMask value) {
        FieldMask fieldMask = this.updateMask_;
        // If the mask is unset or is the shared default, the argument is taken as is. Otherwise
        // the two are merged, and because paths is repeated, existing paths ["a"] merged with
        // ["b"] give ["a","b"].
        if (fieldMask == null || fieldMask == FieldMask.getDefaultInstance()) {
            this.updateMask_ = value;
        } else {
            // buildPartial skips the initialization check that build would apply.
            this.updateMask_ = FieldMask.newBuilder(this.updateMask_).mergeFrom(value).buildPartial();
        }
    }

    private void clearUpdateMask() {
        this.updateMask_ = null;
    }

    @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
    public boolean hasView() {
        return this.view_ != null;
    }

    @Override // com.google.logging.v2.UpdateViewRequestOrBuilder
    public LogView getView() {
        LogView logView = this.view_;
        return logView == null ? LogView.getDefaultInstance() : logView;
    }

    private void setView(LogView value) {
        if (value != null) {
            this.view_ = value;
            return;
        }
        throw null;
    }

    private void setView(LogView.Builder builderForValue) {
        this.view_ = builderForValue.build();
    }

    private void mergeView(LogView value) {
        LogView logView = this.view_;
        // Same rule as mergeUpdateMask: an unset or default view is replaced outright. Otherwise
        // the set fields of value overwrite the matching singular fields of the current view.
        if (logView == null || logView == LogView.getDefaultInstance()) {
            this.view_ = value;
        } else {
            this.view_ = LogView.newBuilder(this.view_).mergeFrom(value).buildPartial();
        }
    }

    private void clearView() {
        this.view_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending number order, 1, 2, then 4, and any that are unset
        // produce no bytes at all.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (this.view_ != null) {
            output.writeMessage(2, getView());
        }
        if (this.updateMask_ != null) {
            output.writeMessage(4, getUpdateMask());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; otherwise the cached size is returned
        // without walking the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.name_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (this.view_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getView());
        }
        if (this.updateMask_ != null) {
            size2 += CodedOutputStream.computeMessageSize(4, getUpdateMask());
        }
        // Caches the result so that repeated calls made during serialization cost nothing.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Every parseFrom overload hands the default instance to the lite runtime, which fills a new
     * instance through the MERGE_FROM_STREAM case.
     */
    public static UpdateViewRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateViewRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateViewRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateViewRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateViewRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateViewRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can share one stream.
     */
    public static UpdateViewRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateViewRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateViewRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateViewRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateViewRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder wraps the frozen default until its first edit makes a copy.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpdateViewRequest prototype) {
        // Copies the prototype's set fields into a new builder; the prototype itself is left
        // unchanged.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateViewRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateViewRequest other = (UpdateViewRequest) arg1;
                // The presence flags passed in are simply whether each name is non-empty, matching
                // how writeTo decides whether to emit it.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.view_ = (LogView) visitor.visitMessage(this.view_, other.view_);
                this.updateMask_ = (FieldMask) visitor.visitMessage(this.updateMask_, other.updateMask_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    z = true;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Read fields until end of input or an unskippable tag
                while (!z) {
                    try {
                        // A tag of 0 means the end of the input, which stops the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            z = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 as a length-delimited value, which must be valid
                            // UTF-8 or parsing fails.
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // If a view was already read, the new occurrence is merged into it
                            // rather than replacing it, so a field 2 that appears twice on the
                            // wire combines both occurrences.
                            LogView.Builder builder = this.view_ != null ? (LogView.Builder) this.view_.toBuilder() : null;
                            this.view_ = (LogView) input.readMessage(LogView.parser(), extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.view_);
                                this.view_ = (LogView) builder.buildPartial();
                            }
                        } else if (tag == 34) {
                            // Same merge-on-repeat rule for field 4, tag 34.
                            FieldMask.Builder subBuilder = this.updateMask_ != null ? (FieldMask.Builder) this.updateMask_.toBuilder() : null;
                            this.updateMask_ = (FieldMask) input.readMessage(FieldMask.parser(), extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.updateMask_);
                                this.updateMask_ = (FieldMask) subBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            // Unknown tags are skipped; skipField returns false on an end-group
                            // tag, which ends the loop.
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error in an unchecked exception and attaches the partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same text before they are wrapped.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: at most one parser is created even when several threads
                // race here.
                if (PARSER == null) {
                    synchronized (UpdateViewRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static UpdateViewRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateViewRequest> parser() {
        // Goes through getParserForType, which ends up in the GET_PARSER case.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Freezes the shared prototype once, when the class loads, before any builder or parser
        // can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
