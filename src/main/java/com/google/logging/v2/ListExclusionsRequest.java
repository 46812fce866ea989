/*
 * Holds a three-field request message (a parent string, a page token string and an int page size)
 * and converts it to and from the protocol buffer wire format. A single frozen default instance is
 * the prototype: builders start from it, every parseFrom overload hands it to the library, and
 * dynamicMethod answers the library's calls for new instances, builders, merges, stream parsing
 * and the parser. Outside parsing and merging, the fields change only through private setters that
 * the Builder calls after copyOnWrite. Fields at their defaults (empty string, zero) are neither
 * written nor counted in the size.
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

public final class ListExclusionsRequest extends GeneratedMessageLite<ListExclusionsRequest, ListExclusionsRequest.Builder> implements ListExclusionsRequestOrBuilder {
    /**
     * Shared prototype, frozen by the static block, that getDefaultInstance, newBuilder and every
     * parse method start from.
     */
    private static final ListExclusionsRequest DEFAULT_INSTANCE = new ListExclusionsRequest();
    /**
     * Wire field numbers; writeTo, getSerializedSize and the tag checks in MERGE_FROM_STREAM use
     * the literals 1, 2 and 3 that match these constants.
     */
    public static final int PAGE_SIZE_FIELD_NUMBER = 3;
    public static final int PAGE_TOKEN_FIELD_NUMBER = 2;
    public static final int PARENT_FIELD_NUMBER = 1;
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked lock publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser<ListExclusionsRequest> PARSER;
    private int pageSize_;
    /**
     * Empty string is the default and is never serialized; setters refuse null, so the isEmpty
     * calls in writeTo, getSerializedSize and VISIT never see null.
     */
    private String pageToken_ = "";
    private String parent_ = "";

    /**
     * Mutates its own message instance; each setter calls copyOnWrite first so a message already
     * returned from build is not altered by later changes.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ListExclusionsRequest, Builder> implements ListExclusionsRequestOrBuilder {
        private Builder() {
            super(ListExclusionsRequest.DEFAULT_INSTANCE);
        }

        public String getParent() {
            return ((ListExclusionsRequest) this.instance).getParent();
        }

        public ByteString getParentBytes() {
            return ((ListExclusionsRequest) this.instance).getParentBytes();
        }

        public Builder setParent(String value) {
            // Without this call the change would also reach a message already handed out by build.
            copyOnWrite();
            ((ListExclusionsRequest) this.instance).setParent(value);
            return this;
        }

        public Builder setParentBytes(ByteString value) {
            copyOnWrite();
            ((ListExclusionsRequest) this.instance).setParentBytes(value);
            return this;
        }

        public Builder clearParent() {
            copyOnWrite();
            ((ListExclusionsRequest) this.instance).clearParent();
            return this;
        }

        public String getPageToken() {
            return ((ListExclusionsRequest) this.instance).getPageToken();
        }

        public ByteString getPageTokenBytes() {
            return ((ListExclusionsRequest) this.instance).getPageTokenBytes();
        }

        public Builder setPageToken(String value) {
            copyOnWrite();
            ((ListExclusionsRequest) this.instance).setPageToken(value);
            return this;
        }

        public Builder setPageTokenBytes(ByteString value) {
            copyOnWrite();
            ((ListExclusionsRequest) this.instance).setPageTokenBytes(value);
            return this;
        }

        public Builder clearPageToken() {
            copyOnWrite();
            ((ListExclusionsRequest) this.instance).clearPageToken();
            return this;
        }

        public int getPageSize() {
            return ((ListExclusionsRequest) this.instance).getPageSize();
        }

        /**
         * Any int is stored, negatives included; once serialized, zero cannot be told apart from
         * never set.
         */
        public Builder setPageSize(int value) {
            copyOnWrite();
            ((ListExclusionsRequest) this.instance).setPageSize(value);
            return this;
        }

        public Builder clearPageSize() {
            copyOnWrite();
            ((ListExclusionsRequest) this.instance).clearPageSize();
            return this;
        }
    }

    static {
        // Freezes the prototype before any builder or parser can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ListExclusionsRequest() {
    }

    public String getParent() {
        return this.parent_;
    }

    public ByteString getParentBytes() {
        // Encodes to UTF-8 on each call rather than caching; "ab" gives a two-byte ByteString.
        return ByteString.copyFromUtf8(this.parent_);
    }

    private void setParent(String value) {
        // Refusing null keeps parent_ non-null for the isEmpty checks elsewhere.
        if (value == null) {
            throw new NullPointerException();
        }
        this.parent_ = value;
    }

    private void setParentBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 rather than storing a lossy decode.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.parent_ = value.toStringUtf8();
    }

    private void clearParent() {
        // Resets to the default's empty string, which writeTo then leaves out.
        this.parent_ = getDefaultInstance().getParent();
    }

    public String getPageToken() {
        return this.pageToken_;
    }

    public ByteString getPageTokenBytes() {
        return ByteString.copyFromUtf8(this.pageToken_);
    }

    private void setPageToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.pageToken_ = value;
    }

    private void setPageTokenBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.pageToken_ = value.toStringUtf8();
    }

    private void clearPageToken() {
        this.pageToken_ = getDefaultInstance().getPageToken();
    }

    public int getPageSize() {
        return this.pageSize_;
    }

    private void setPageSize(int value) {
        this.pageSize_ = value;
    }

    private void clearPageSize() {
        // Zero is the default, so after clearing, the field is left out of writeTo.
        this.pageSize_ = 0;
    }

    /**
     * Writes fields in number order and skips defaults, so an all-default message writes no bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.parent_.isEmpty()) {
            // Parent "ab" is written as tag byte 10, length byte 2, then the two UTF-8 bytes.
            output.writeString(1, getParent());
        }
        if (!this.pageToken_.isEmpty()) {
            output.writeString(2, getPageToken());
        }
        if (this.pageSize_ != 0) {
            // Written as a varint: 100 takes one byte after the tag, while a negative value is
            // sign-extended to ten bytes.
            output.writeInt32(3, this.pageSize_);
        }
    }

    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        // -1 means not yet computed; any other cached value is returned as is.
        if (i != -1) {
            return i;
        }
        i = 0;
        if (!this.parent_.isEmpty()) {
            // Must count exactly what writeTo emits: parent "ab" (4 bytes) plus pageSize 100 (2
            // bytes) gives 6.
            i = 0 + CodedOutputStream.computeStringSize(1, getParent());
        }
        if (!this.pageToken_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(2, getPageToken());
        }
        if (this.pageSize_ != 0) {
            i += CodedOutputStream.computeInt32Size(3, this.pageSize_);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public static ListExclusionsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListExclusionsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListExclusionsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListExclusionsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListExclusionsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListExclusionsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListExclusionsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListExclusionsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListExclusionsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListExclusionsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListExclusionsRequest prototype) {
        // Copies the prototype's non-default fields onto a fresh builder; its default fields leave
        // the builder's defaults unchanged.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static ListExclusionsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListExclusionsRequest> parser() {
        // Goes through GET_PARSER in dynamicMethod, which creates the parser once.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single dispatch point the protobuf lite runtime calls for instance creation, merging, stream
     * parsing and parser lookup; arg0 and arg1 mean different things in each case.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean z = true;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListExclusionsRequest();
            case IS_INITIALIZED:
                // Returns the default instance without inspecting any field, since none of the
                // three fields has to be present.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze: the fields are immutable strings and an int.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ListExclusionsRequest other = (ListExclusionsRequest) arg1;
                // Each flag tells the visitor whether that side holds a non-default value; in a
                // merge, other's non-default value replaces this one, so pageSize 10 merged with
                // other's 0 stays 10, while other's 5 gives 5.
                boolean z2 = !this.parent_.isEmpty();
                String str = this.parent_;
                boolean z3 = !other.parent_.isEmpty();
                this.parent_ = visitor.visitString(z2, str, z3, other.parent_);
                this.pageToken_ = visitor.visitString(!this.pageToken_.isEmpty(), this.pageToken_, !other.pageToken_.isEmpty(), other.pageToken_);
                boolean z4 = this.pageSize_ != 0;
                int i = this.pageSize_;
                // z starts true and is cleared only when other's page size is the zero default.
                if (other.pageSize_ == 0) {
                    z = false;
                }
                this.pageSize_ = visitor.visitInt(z4, i, z, other.pageSize_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type: 10
                        // is field 1 length-delimited, 18 is field 2 length-delimited, 24 is field
                        // 3 varint, and 0 means end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // A repeated occurrence overwrites the earlier one, so the last
                                // value in the stream wins.
                                this.parent_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.pageToken_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                this.pageSize_ = input.readInt32();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod declares no checked exceptions;
                        // the partly read message travels with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures become the same protocol-buffer exception type before
                        // wrapping.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked read avoids synchronization once PARSER is set; the second check
                // inside the lock stops two threads each creating one.
                if (PARSER == null) {
                    synchronized (ListExclusionsRequest.class) {
                        if (PARSER == null) {
                            // The parser uses the default instance as the template for the
                            // messages it creates.
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any method kind not listed above is unsupported by this message.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
