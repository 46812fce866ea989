/*
 * Holds a list-views request as a protobuf-lite message with three fields: parent (field 1,
 * string), page token (field 2, string) and page size (field 3, int32). It converts that message
 * to and from the protobuf wire format. Publicly the message offers only getters for its fields,
 * so callers set values through the nested Builder, which forwards to the message's private
 * setters. Serialization writes only fields that differ from their defaults, in field-number
 * order, and caches the computed size. Parsing goes through the static parseFrom overloads or the
 * lazily built parser, which reach dynamicMethod's stream-merge branch.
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

public final class ListViewsRequest extends GeneratedMessageLite<ListViewsRequest, ListViewsRequest.Builder> implements ListViewsRequestOrBuilder {
    /**
     * Shared immutable empty message, built in the static block; builders, parsers and the clear
     * methods all start from or read defaults from it.
     */
    private static final ListViewsRequest DEFAULT_INSTANCE;
    public static final int PAGE_SIZE_FIELD_NUMBER = 3;
    public static final int PAGE_TOKEN_FIELD_NUMBER = 2;
    public static final int PARENT_FIELD_NUMBER = 1;
    /**
     * Created on first GET_PARSER request under a class lock; volatile so the unlocked first check
     * sees a fully constructed parser.
     */
    private static volatile Parser<ListViewsRequest> PARSER;
    private int pageSize_;
    /**
     * Strings start as "" rather than null, so writeTo, getSerializedSize and the visitor can call
     * isEmpty directly; empty means unset on the wire.
     */
    private String pageToken_ = "";
    private String parent_ = "";

    /**
     * Wraps a message instance; every mutator calls copyOnWrite first, so the shared default
     * instance it starts from is never changed in place.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ListViewsRequest, Builder> implements ListViewsRequestOrBuilder {
        private Builder() {
            super(ListViewsRequest.DEFAULT_INSTANCE);
        }

        public String getParent() {
            // Reads go straight to the wrapped instance and copy nothing.
            return ((ListViewsRequest) this.instance).getParent();
        }

        public ByteString getParentBytes() {
            return ((ListViewsRequest) this.instance).getParentBytes();
        }

        public Builder setParent(String value) {
            copyOnWrite();
            ((ListViewsRequest) this.instance).setParent(value);
            return this;
        }

        public Builder clearParent() {
            copyOnWrite();
            ((ListViewsRequest) this.instance).clearParent();
            return this;
        }

        public Builder setParentBytes(ByteString value) {
            copyOnWrite();
            ((ListViewsRequest) this.instance).setParentBytes(value);
            return this;
        }

        public String getPageToken() {
            return ((ListViewsRequest) this.instance).getPageToken();
        }

        public ByteString getPageTokenBytes() {
            return ((ListViewsRequest) this.instance).getPageTokenBytes();
        }

        public Builder setPageToken(String value) {
            copyOnWrite();
            ((ListViewsRequest) this.instance).setPageToken(value);
            return this;
        }

        public Builder clearPageToken() {
            copyOnWrite();
            ((ListViewsRequest) this.instance).clearPageToken();
            return this;
        }

        public Builder setPageTokenBytes(ByteString value) {
            copyOnWrite();
            ((ListViewsRequest) this.instance).setPageTokenBytes(value);
            return this;
        }

        public int getPageSize() {
            return ((ListViewsRequest) this.instance).getPageSize();
        }

        public Builder setPageSize(int value) {
            copyOnWrite();
            ((ListViewsRequest) this.instance).setPageSize(value);
            return this;
        }

        public Builder clearPageSize() {
            copyOnWrite();
            ((ListViewsRequest) this.instance).clearPageSize();
            return this;
        }
    }

    private ListViewsRequest() {
    }

    public String getParent() {
        return this.parent_;
    }

    /**
     * Encodes the stored String to UTF-8 on every call rather than caching the bytes.
     */
    public ByteString getParentBytes() {
        return ByteString.copyFromUtf8(this.parent_);
    }

    /**
     * Null is rejected with NullPointerException; an empty string is accepted and makes the field
     * count as unset when serialized.
     */
    private void setParent(String value) {
        if (value != null) {
            this.parent_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearParent() {
        // Resets to the default instance's value, the empty string.
        this.parent_ = getDefaultInstance().getParent();
    }

    private void setParentBytes(ByteString value) {
        if (value != null) {
            // Bytes that are not valid UTF-8 are rejected before decoding, so the field only ever
            // holds text that re-encodes to the same bytes.
            checkByteStringIsUtf8(value);
            this.parent_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getPageToken() {
        return this.pageToken_;
    }

    public ByteString getPageTokenBytes() {
        return ByteString.copyFromUtf8(this.pageToken_);
    }

    /**
     * Same null rule as setParent: null throws, and "" means unset.
     */
    private void setPageToken(String value) {
        if (value != null) {
            this.pageToken_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearPageToken() {
        this.pageToken_ = getDefaultInstance().getPageToken();
    }

    private void setPageTokenBytes(ByteString value) {
        if (value != null) {
            // Same UTF-8 check as setParentBytes.
            checkByteStringIsUtf8(value);
            this.pageToken_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public int getPageSize() {
        return this.pageSize_;
    }

    /**
     * No range check: zero and negative values are stored as given, and zero is the value writeTo
     * treats as unset.
     */
    private void setPageSize(int value) {
        this.pageSize_ = value;
    }

    private void clearPageSize() {
        this.pageSize_ = 0;
    }

    /**
     * Default-valued fields are skipped, so an all-default message writes zero bytes; present
     * fields go out in order 1, 2, 3.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.parent_.isEmpty()) {
            output.writeString(1, getParent());
        }
        if (!this.pageToken_.isEmpty()) {
            output.writeString(2, getPageToken());
        }
        if (this.pageSize_ != 0) {
            output.writeInt32(3, this.pageSize_);
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until first computed, then returned as is. Example: parent
        // "a" costs 1 tag byte + 1 length byte + 1 data byte = 3, and page size 50 costs 1 tag
        // byte + 1 varint byte = 2, so the total is 5.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.parent_.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, getParent());
        }
        if (!this.pageToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getPageToken());
        }
        if (this.pageSize_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.pageSize_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static ListViewsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Each overload parses with the default instance as prototype; malformed input raises
        // InvalidProtocolBufferException.
        return (ListViewsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListViewsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListViewsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListViewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ListViewsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListViewsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListViewsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListViewsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ListViewsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListViewsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListViewsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListViewsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        // Reads a varint length prefix first, then parses exactly that many bytes as one message.
        return (ListViewsRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListViewsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListViewsRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListViewsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (ListViewsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListViewsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListViewsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Builder starts from the empty default instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListViewsRequest prototype) {
        // Copies the prototype's non-default fields into a fresh builder via mergeFrom.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Single dispatch point the protobuf-lite runtime calls for new instances, builders, merging,
     * stream parsing and parser lookup. Branches that break rather than return end up returning
     * DEFAULT_INSTANCE.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListViewsRequest();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ListViewsRequest other = (ListViewsRequest) arg1;
                // Each field is passed with a has-flag for this and other message (x ^ true is !x,
                // so the flag is true for non-empty strings and non-zero sizes), and the visitor
                // decides the resulting value from those flags.
                this.parent_ = visitor.visitString(this.parent_.isEmpty() ^ true, this.parent_, other.parent_.isEmpty() ^ true, other.parent_);
                this.pageToken_ = visitor.visitString(this.pageToken_.isEmpty() ^ true, this.pageToken_, other.pageToken_.isEmpty() ^ true, other.pageToken_);
                boolean z = this.pageSize_ != 0;
                int i = this.pageSize_;
                boolean z2 = other.pageSize_ != 0;
                this.pageSize_ = visitor.visitInt(z, i, z2, other.pageSize_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // A tag is field number << 3 | wire type: 10 is 1<<3|2 (parent, length-delimited),
                // 18 is 2<<3|2 (page token) and 24 is 3<<3|0 (page size, varint). Tag 0 means end
                // of input.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Strings must be valid UTF-8 or parsing fails; a repeated field
                            // overwrites the earlier value.
                            this.parent_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.pageToken_ = input.readStringRequireUtf8();
                        } else if (tag != 24) {
                            // Unknown fields are skipped rather than rejected; skipField returns
                            // false on an end-group tag, which also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.pageSize_ = input.readInt32();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures are rethrown unchecked with the partly filled message attached;
                        // plain IOExceptions are first wrapped as InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked creation: the second null check inside the lock keeps two threads
                // from each building a parser.
                if (PARSER == null) {
                    synchronized (ListViewsRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        ListViewsRequest defaultInstance = new ListViewsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        // The default instance is frozen before any caller can reach it through getDefaultInstance
        // or newBuilder.
        defaultInstance.makeImmutable();
    }

    public static ListViewsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListViewsRequest> parser() {
        // Goes through GET_PARSER, so every call returns the same lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
