package com.google.logging.v2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 *
 *
 * <pre>
 * The response from ListViews.
 * </pre>
 * <p>
 * Protobuf type {@code google.logging.v2.ListViewsResponse}
 */
public final class ListViewsResponse extends com.google.protobuf.GeneratedMessageLite<
        ListViewsResponse, ListViewsResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:google.logging.v2.ListViewsResponse)
        ListViewsResponseOrBuilder {
    /**
     * Both fields start at their proto3 defaults: an empty list and an empty token. Serialization
     * treats these as absent.
     */
    private ListViewsResponse() {
        views_ = emptyProtobufList();
        nextPageToken_ = "";
    }

    /**
     * Merging ORs this word from the other message, but no accessor in this class reads or sets
     * it.
     */
    private int bitField0_;
    public static final int VIEWS_FIELD_NUMBER = 1;
    /**
     * Holds the views. Once this message is made immutable, the list rejects edits. Mutators must
     * call ensureViewsIsMutable first, which swaps in a copy.
     */
    private com.google.protobuf.Internal.ProtobufList<LogView> views_;

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    @java.lang.Override
    public java.util.List<LogView> getViewsList() {
        // Hands out the internal list itself. After makeImmutable, callers cannot change it
        // through this reference.
        return views_;
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    public java.util.List<? extends LogViewOrBuilder> getViewsOrBuilderList() {
        // Returns the same list as getViewsList. LogView values are offered through their
        // read-only interface.
        return views_;
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    @java.lang.Override
    public int getViewsCount() {
        return views_.size();
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    @java.lang.Override
    public LogView getViews(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getViewsCount() minus 1.
        return views_.get(index);
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    public LogViewOrBuilder getViewsOrBuilder(
            int index) {
        return views_.get(index);
    }

    /**
     * Copy-on-first-write: a shared or frozen list is replaced by a modifiable copy before any
     * change. The copy keeps the original list, and any message sharing it, untouched.
     */
    private void ensureViewsIsMutable() {
        // Only copies when needed, so repeated edits on an already modifiable list cost nothing
        // extra.
        if (!views_.isModifiable()) {
            views_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(views_);
        }
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void setViews(
            int index, LogView value) {
        // Fails fast with a NullPointerException on a null value, so a null element never enters
        // the list.
        value.getClass();
        ensureViewsIsMutable();
        // Replaces an existing element only. The index must already exist, so this cannot grow the
        // list.
        views_.set(index, value);
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void setViews(
            int index, LogView.Builder builderForValue) {
        ensureViewsIsMutable();
        // Stores a snapshot built at this moment. Later changes to the builder do not reach this
        // message.
        views_.set(index, builderForValue.build());
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void addViews(LogView value) {
        // Null check comes before the list is copied, so a rejected call leaves the list as it
        // was.
        value.getClass();
        ensureViewsIsMutable();
        views_.add(value);
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void addViews(
            int index, LogView value) {
        value.getClass();
        ensureViewsIsMutable();
        // Index may equal the current size, which appends. Anything larger throws.
        views_.add(index, value);
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void addViews(
            LogView.Builder builderForValue) {
        ensureViewsIsMutable();
        // Builds the element now. The stored view does not follow later edits to builderForValue.
        views_.add(builderForValue.build());
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void addViews(
            int index, LogView.Builder builderForValue) {
        ensureViewsIsMutable();
        views_.add(index, builderForValue.build());
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void addAllViews(
            Iterable<? extends LogView> values) {
        // The list is made modifiable before the bulk add.
        ensureViewsIsMutable();
        // Appends every element of values in iteration order.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, views_);
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void clearViews() {
        // Resets to the shared empty list rather than clearing in place. A list shared with
        // another message is never emptied under it.
        views_ = emptyProtobufList();
    }

    /**
     *
     *
     * <pre>
     * A list of views.
     * </pre>
     * <p>
     * {@code repeated .google.logging.v2.LogView views = 1;}
     */
    private void removeViews(int index) {
        ensureViewsIsMutable();
        // Later elements shift down by one. An index out of range throws.
        views_.remove(index);
    }

    public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;
    /**
     * Never null: it starts as an empty string, and both setters reject null.
     */
    private String nextPageToken_;

    /**
     *
     *
     * <pre>
     * To retrieve the next page of views, set
     * [ListViewsRequest.page_token] to this value.
     * </pre>
     * <p>
     * {@code string next_page_token = 2;}
     */
    @java.lang.Override
    public String getNextPageToken() {
        // An empty result means the token is unset.
        return nextPageToken_;
    }

    /**
     *
     *
     * <pre>
     * To retrieve the next page of views, set
     * [ListViewsRequest.page_token] to this value.
     * </pre>
     * <p>
     * {@code string next_page_token = 2;}
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNextPageTokenBytes() {
        // Encodes the token as UTF-8 into a new ByteString on each call.
        return com.google.protobuf.ByteString.copyFromUtf8(nextPageToken_);
    }

    /**
     *
     *
     * <pre>
     * To retrieve the next page of views, set
     * [ListViewsRequest.page_token] to this value.
     * </pre>
     * <p>
     * {@code string next_page_token = 2;}
     */
    private void setNextPageToken(
            String value) {
        // A null token is rejected here. Use clearNextPageToken to unset it.
        value.getClass();
        nextPageToken_ = value;
    }

    /**
     *
     *
     * <pre>
     * To retrieve the next page of views, set
     * [ListViewsRequest.page_token] to this value.
     * </pre>
     * <p>
     * {@code string next_page_token = 2;}
     */
    private void clearNextPageToken() {
        // Restores the default value, an empty string, which marks the field as absent.
        nextPageToken_ = getDefaultInstance().getNextPageToken();
    }

    /**
     *
     *
     * <pre>
     * To retrieve the next page of views, set
     * [ListViewsRequest.page_token] to this value.
     * </pre>
     * <p>
     * {@code string next_page_token = 2;}
     */
    private void setNextPageTokenBytes(
            com.google.protobuf.ByteString value) {
        value.getClass();
        // Bytes that are not valid UTF-8 are rejected before the field changes, so the string
        // field never holds undecodable data.
        checkByteStringIsUtf8(value);
        nextPageToken_ = value.toStringUtf8();
    }

    /**
     * Writes fields in field-number order: every view as field 1, then the token as field 2.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < views_.size(); i++) {
            output.writeMessage(1, views_.get(i));
        }
        // Proto3 omits a string equal to its default. An empty token produces no bytes on the
        // wire.
        if (!nextPageToken_.isEmpty()) {
            output.writeString(2, getNextPageToken());
        }
    }

    /**
     * Size is cached after the first computation. Any path that changes fields after that point
     * would leave memoizedSerializedSize stale.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed. Zero is a valid cached size for an empty message.
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < views_.size(); i++) {
            // Each view counts its tag, its length prefix and its body.
            size += CodedOutputStream.computeMessageSize(1, views_.get(i));
        }
        // Mirrors the skip rule in writeTo, so the computed size matches the bytes actually
        // written.
        if (!nextPageToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getNextPageToken());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parseFrom overloads start from the default instance and throw
     * InvalidProtocolBufferException on malformed input.
     */
    public static ListViewsResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ListViewsResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListViewsResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ListViewsResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListViewsResponse parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ListViewsResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed message, so several messages can share one stream.
     */
    public static ListViewsResponse parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListViewsResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListViewsResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ListViewsResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts as a copy of the empty default message.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListViewsResponse prototype) {
        // Starts empty, then merges prototype: its views are appended and a non-empty token is
        // taken.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * The response from ListViews.
     * </pre>
     * <p>
     * Protobuf type {@code google.logging.v2.ListViewsResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ListViewsResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:google.logging.v2.ListViewsResponse)
            ListViewsResponseOrBuilder {
        // Construct using com.google.logging.v2.ListViewsResponse.newBuilder()
        private Builder() {
            // The builder edits a private copy of the message, produced by copyOnWrite before each
            // change.
            super(DEFAULT_INSTANCE);
        }


        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        @java.lang.Override
        public java.util.List<LogView> getViewsList() {
            // Wraps the list read-only, so the builder's state can only change through its own
            // methods.
            return java.util.Collections.unmodifiableList(
                    instance.getViewsList());
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        @java.lang.Override
        public int getViewsCount() {
            return instance.getViewsCount();
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        @java.lang.Override
        public LogView getViews(int index) {
            return instance.getViews(index);
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder setViews(
                int index, LogView value) {
            // Every mutator first copies the instance if it may be shared with a built message. A
            // message already built is never changed afterwards.
            copyOnWrite();
            instance.setViews(index, value);
            return this;
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder setViews(
                int index, LogView.Builder builderForValue) {
            copyOnWrite();
            instance.setViews(index,
                    builderForValue);
            return this;
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder addViews(LogView value) {
            copyOnWrite();
            instance.addViews(value);
            return this;
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder addViews(
                int index, LogView value) {
            copyOnWrite();
            instance.addViews(index, value);
            return this;
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder addViews(
                LogView.Builder builderForValue) {
            copyOnWrite();
            instance.addViews(builderForValue);
            return this;
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder addViews(
                int index, LogView.Builder builderForValue) {
            copyOnWrite();
            instance.addViews(index, builderForValue);
            return this;
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder addAllViews(
                Iterable<? extends LogView> values) {
            copyOnWrite();
            instance.addAllViews(values);
            return this;
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder clearViews() {
            // Clearing also copies first, so a message already built keeps its views.
            copyOnWrite();
            instance.clearViews();
            return this;
        }

        /**
         *
         *
         * <pre>
         * A list of views.
         * </pre>
         * <p>
         * {@code repeated .google.logging.v2.LogView views = 1;}
         */
        public Builder removeViews(int index) {
            copyOnWrite();
            instance.removeViews(index);
            return this;
        }

        /**
         *
         *
         * <pre>
         * To retrieve the next page of views, set
         * [ListViewsRequest.page_token] to this value.
         * </pre>
         * <p>
         * {@code string next_page_token = 2;}
         */
        @java.lang.Override
        public String getNextPageToken() {
            return instance.getNextPageToken();
        }

        /**
         *
         *
         * <pre>
         * To retrieve the next page of views, set
         * [ListViewsRequest.page_token] to this value.
         * </pre>
         * <p>
         * {@code string next_page_token = 2;}
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getNextPageTokenBytes() {
            return instance.getNextPageTokenBytes();
        }

        /**
         *
         *
         * <pre>
         * To retrieve the next page of views, set
         * [ListViewsRequest.page_token] to this value.
         * </pre>
         * <p>
         * {@code string next_page_token = 2;}
         */
        public Builder setNextPageToken(
                String value) {
            copyOnWrite();
            instance.setNextPageToken(value);
            return this;
        }

        /**
         *
         *
         * <pre>
         * To retrieve the next page of views, set
         * [ListViewsRequest.page_token] to this value.
         * </pre>
         * <p>
         * {@code string next_page_token = 2;}
         */
        public Builder clearNextPageToken() {
            copyOnWrite();
            instance.clearNextPageToken();
            return this;
        }

        /**
         *
         *
         * <pre>
         * To retrieve the next page of views, set
         * [ListViewsRequest.page_token] to this value.
         * </pre>
         * <p>
         * {@code string next_page_token = 2;}
         */
        public Builder setNextPageTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws here, and the builder's token is left unchanged.
            instance.setNextPageTokenBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:google.logging.v2.ListViewsResponse)
    }

    /**
     * Dispatches the library's per-message operations for this type.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh, modifiable message with default fields, used as the target for building
                // and parsing.
                return new ListViewsResponse();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the views list. The token is an immutable String and needs no step.
                views_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ListViewsResponse other = (ListViewsResponse) arg1;
                // For a merge, the other message's views are appended after this message's views.
                views_ = visitor.visitList(views_, other.views_);
                // A non-empty token in the other message takes precedence. An empty one leaves
                // this message's token as it was.
                nextPageToken_ = visitor.visitString(!nextPageToken_.isEmpty(), nextPageToken_,
                        !other.nextPageToken_.isEmpty(), other.nextPageToken_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number shifted left by 3, combined with the wire
                        // type. A tag of 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = (1 << 3) | 2: field 1 with length-delimited wire type, one
                            // LogView per occurrence.
                            case 10: {
                                // Each parsed view is appended, so repeated occurrences accumulate
                                // in order.
                                if (!views_.isModifiable()) {
                                    views_ = GeneratedMessageLite.mutableCopy(views_);
                                }
                                views_.add(input.readMessage(LogView.parser(), extensionRegistry));
                                break;
                            }
                            // 18 = (2 << 3) | 2: field 2, length-delimited. A later occurrence
                            // overwrites an earlier one.
                            case 18: {
                                // Input that is not valid UTF-8 causes the parse to fail rather
                                // than store a malformed string.
                                nextPageToken_ = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; a false result marks the end of the group
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception, then wrapped so it
                    // can leave this method.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are converted into the protocol exception type before
                    // wrapping, so callers see one failure type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached directly or by falling through after a successful stream merge. The
                // parsed data lives in this message, not in the returned value.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on a volatile field creates at most one parser, even
                // under concurrent first calls.
                com.google.protobuf.Parser<ListViewsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListViewsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListViewsResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any operation not handled above is not supported for this type.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:google.logging.v2.ListViewsResponse)
    private static final ListViewsResponse DEFAULT_INSTANCE;

    static {
        // The default instance is created and frozen once, at class load time. Every empty list
        // and empty builder starts from it.
        DEFAULT_INSTANCE = new ListViewsResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ListViewsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a parser published inside the lock is fully visible to threads reading it
     * without the lock.
     */
    private static volatile com.google.protobuf.Parser<ListViewsResponse> PARSER;

    public static com.google.protobuf.Parser<ListViewsResponse> parser() {
        // Returns the same single parser that GET_PARSER creates lazily.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
