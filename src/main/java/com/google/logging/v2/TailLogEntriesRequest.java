/*
 * Holds a protobuf-lite request with three fields: a repeated list of resource-name strings (field
 * 1), a filter string (field 2) and an optional Duration buffer window (field 3). The nested
 * Builder forwards each change to a private mutator on its wrapped instance after copyOnWrite, and
 * its getters read that instance directly. Encoding goes through getSerializedSize and writeTo.
 * The static parse methods hand the shared frozen default instance to the library, which calls
 * dynamicMethod to create, merge, freeze and stream-read instances. The parser is created lazily
 * once and then cached.
 */
package com.google.logging.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Instances come only from newBuilder, the parse methods or the default instance, since the
 * constructor is private.
 */
public final class TailLogEntriesRequest extends GeneratedMessageLite<TailLogEntriesRequest, TailLogEntriesRequest.Builder> implements TailLogEntriesRequestOrBuilder {
    public static final int BUFFER_WINDOW_FIELD_NUMBER = 3;
    /**
     * Shared empty message, frozen by the static block; every newBuilder and parse call starts
     * from it.
     */
    private static final TailLogEntriesRequest DEFAULT_INSTANCE = new TailLogEntriesRequest();
    public static final int FILTER_FIELD_NUMBER = 2;
    /**
     * Filled lazily in dynamicMethod; volatile so a thread that sees it non-null also sees a fully
     * built parser.
     */
    private static volatile Parser<TailLogEntriesRequest> PARSER = null;
    public static final int RESOURCE_NAMES_FIELD_NUMBER = 1;
    private int bitField0_;
    /**
     * Null means unset; getBufferWindow substitutes the Duration default, while hasBufferWindow
     * and serialization test this null.
     */
    private Duration bufferWindow_;
    /**
     * Starts as the shared empty list, which cannot be changed; ensureResourceNamesIsMutable swaps
     * in a mutable copy before the first add or set.
     */
    private Internal.ProtobufList<String> resourceNames_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * The empty string counts as unset: an empty filter adds no bytes to the encoded size or
     * output.
     */
    private String filter_ = "";

    /**
     * Each mutator calls copyOnWrite first so the change lands on a private copy rather than on a
     * message already returned by build.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TailLogEntriesRequest, Builder> implements TailLogEntriesRequestOrBuilder {
        private Builder() {
            super(TailLogEntriesRequest.DEFAULT_INSTANCE);
        }

        public Builder addAllResourceNames(Iterable<String> values) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).addAllResourceNames(values);
            return this;
        }

        public Builder addResourceNames(String value) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).addResourceNames(value);
            return this;
        }

        public Builder addResourceNamesBytes(ByteString value) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).addResourceNamesBytes(value);
            return this;
        }

        public Builder clearBufferWindow() {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).clearBufferWindow();
            return this;
        }

        public Builder clearFilter() {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).clearFilter();
            return this;
        }

        public Builder clearResourceNames() {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).clearResourceNames();
            return this;
        }

        public Duration getBufferWindow() {
            return ((TailLogEntriesRequest) this.instance).getBufferWindow();
        }

        public String getFilter() {
            return ((TailLogEntriesRequest) this.instance).getFilter();
        }

        public ByteString getFilterBytes() {
            return ((TailLogEntriesRequest) this.instance).getFilterBytes();
        }

        public String getResourceNames(int index) {
            return ((TailLogEntriesRequest) this.instance).getResourceNames(index);
        }

        public ByteString getResourceNamesBytes(int index) {
            return ((TailLogEntriesRequest) this.instance).getResourceNamesBytes(index);
        }

        public int getResourceNamesCount() {
            return ((TailLogEntriesRequest) this.instance).getResourceNamesCount();
        }

        public List<String> getResourceNamesList() {
            // Wrapped read-only so callers cannot change the instance's list without going through
            // copyOnWrite.
            return Collections.unmodifiableList(((TailLogEntriesRequest) this.instance).getResourceNamesList());
        }

        public boolean hasBufferWindow() {
            return ((TailLogEntriesRequest) this.instance).hasBufferWindow();
        }

        public Builder mergeBufferWindow(Duration value) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).mergeBufferWindow(value);
            return this;
        }

        public Builder setBufferWindow(Duration.Builder builderForValue) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).setBufferWindow(builderForValue);
            return this;
        }

        public Builder setBufferWindow(Duration value) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).setBufferWindow(value);
            return this;
        }

        public Builder setFilter(String value) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).setFilter(value);
            return this;
        }

        public Builder setFilterBytes(ByteString value) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).setFilterBytes(value);
            return this;
        }

        public Builder setResourceNames(int index, String value) {
            copyOnWrite();
            ((TailLogEntriesRequest) this.instance).setResourceNames(index, value);
            return this;
        }
    }

    static {
        // Freezing the default makes its list unmodifiable, so instances starting from it must
        // copy the list before adding.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private TailLogEntriesRequest() {
    }

    /**
     * Copies the list first if needed, then appends the values in iteration order.
     */
    private void addAllResourceNames(Iterable<String> values) {
        ensureResourceNamesIsMutable();
        AbstractMessageLite.addAll(values, this.resourceNames_);
    }

    /**
     * Null is rejected before the list is touched, so a failed add leaves the list unchanged.
     */
    private void addResourceNames(String value) {
        if (value != null) {
            ensureResourceNamesIsMutable();
            this.resourceNames_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * checkByteStringIsUtf8 throws on bad UTF-8 before the list is copied or changed; valid bytes
     * are stored decoded as a String.
     */
    private void addResourceNamesBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            ensureResourceNamesIsMutable();
            this.resourceNames_.add(value.toStringUtf8());
            return;
        }
        throw new NullPointerException();
    }

    private void clearBufferWindow() {
        this.bufferWindow_ = null;
    }

    private void clearFilter() {
        // Resets to the default instance's filter, the empty string, which serialization treats as
        // unset.
        this.filter_ = getDefaultInstance().getFilter();
    }

    private void clearResourceNames() {
        // Replaces the list rather than clearing it, so a list returned earlier by
        // getResourceNamesList keeps its contents.
        this.resourceNames_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * isModifiable is false for the shared empty list and for lists frozen by makeImmutable;
     * copying keeps those unchanged.
     */
    private void ensureResourceNamesIsMutable() {
        if (!this.resourceNames_.isModifiable()) {
            this.resourceNames_ = GeneratedMessageLite.mutableCopy(this.resourceNames_);
        }
    }

    public static TailLogEntriesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * With no window set, or the window being the very Duration default object (an identity
     * check), value is taken as is; otherwise value's fields are merged over the current one, e.g.
     * 5s merged with a value holding only nanos 200 gives 5s 200ns.
     */
    private void mergeBufferWindow(Duration value) {
        Duration duration = this.bufferWindow_;
        if (duration == null || duration == Duration.getDefaultInstance()) {
            this.bufferWindow_ = value;
        } else {
            this.bufferWindow_ = (Duration) ((com.google.protobuf.Duration.Builder) Duration.newBuilder(this.bufferWindow_).mergeFrom(value)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TailLogEntriesRequest prototype) {
        // Starts from the default and merges the prototype's fields in, giving an editable copy of
        // prototype.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another in one stream.
     */
    public static TailLogEntriesRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TailLogEntriesRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TailLogEntriesRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TailLogEntriesRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TailLogEntriesRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TailLogEntriesRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TailLogEntriesRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TailLogEntriesRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TailLogEntriesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TailLogEntriesRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TailLogEntriesRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the same cached parser that GET_PARSER creates.
     */
    public static Parser<TailLogEntriesRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Stores the given object itself; null is rejected with NullPointerException.
     */
    private void setBufferWindow(Duration value) {
        if (value != null) {
            this.bufferWindow_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Builds now, so later changes to builderForValue do not reach this message.
     */
    private void setBufferWindow(Duration.Builder builderForValue) {
        this.bufferWindow_ = (Duration) builderForValue.build();
    }

    private void setFilter(String value) {
        if (value != null) {
            this.filter_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setFilterBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.filter_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Replaces an existing entry: index must already be in range for the list.
     */
    private void setResourceNames(int index, String value) {
        if (value != null) {
            ensureResourceNamesIsMutable();
            this.resourceNames_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Called by the protobuf-lite runtime for each generic operation on this type; which case runs
     * decides what arg0 and arg1 hold.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TailLogEntriesRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes only the list; the strings and the Duration are immutable values
                // already.
                this.resourceNames_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Combines other into this field by field; the filter counts as present only when
                // non-empty, so an empty filter in other never overwrites this one.
                Visitor visitor = (Visitor) arg0;
                TailLogEntriesRequest other = (TailLogEntriesRequest) arg1;
                this.resourceNames_ = visitor.visitList(this.resourceNames_, other.resourceNames_);
                this.filter_ = visitor.visitString(!this.filter_.isEmpty(), this.filter_, !other.filter_.isEmpty(), other.filter_);
                this.bufferWindow_ = (Duration) visitor.visitMessage(this.bufferWindow_, other.bufferWindow_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 means end of input; otherwise the tag is field number times 8 plus
                        // wire type, so 10, 18 and 26 are fields 1, 2 and 3 with the
                        // length-delimited type 2.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                String s = input.readStringRequireUtf8();
                                // Repeated entries append in wire order, after copying the list if
                                // it is still the shared or frozen one.
                                if (!this.resourceNames_.isModifiable()) {
                                    this.resourceNames_ = GeneratedMessageLite.mutableCopy(this.resourceNames_);
                                }
                                this.resourceNames_.add(s);
                                continue;
                            } else if (tag == 18) {
                                // A later filter on the wire replaces an earlier one.
                                this.filter_ = input.readStringRequireUtf8();
                                continue;
                            } else if (tag == 26) {
                                // If a window is already set, the newly read Duration is merged
                                // over it, so a message field sent twice keeps fields from both
                                // copies.
                                com.google.protobuf.Duration.Builder subBuilder = null;
                                Duration duration = this.bufferWindow_;
                                if (duration != null) {
                                    subBuilder = duration.toBuilder();
                                }
                                this.bufferWindow_ = (Duration) input.readMessage(Duration.parser(), extensionRegistryLite);
                                Duration duration2 = this.bufferWindow_;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(duration2);
                                    this.bufferWindow_ = (Duration) subBuilder.buildPartial();
                                }
                                continue;
                            } else if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked, carrying this partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O errors are first turned into InvalidProtocolBufferException
                        // with the same message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the outer check avoids the lock once set, the inner one
                // stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (TailLogEntriesRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Only MERGE_FROM_STREAM reaches this line; its data has already been read into this
        // instance.
        return DEFAULT_INSTANCE;
    }

    public Duration getBufferWindow() {
        Duration duration = this.bufferWindow_;
        // Never returns null: an unset window reads as the default Duration, so hasBufferWindow is
        // what tells unset apart from zero.
        return duration == null ? Duration.getDefaultInstance() : duration;
    }

    public String getFilter() {
        return this.filter_;
    }

    public ByteString getFilterBytes() {
        // Encodes the string again on each call, producing a new ByteString every time.
        return ByteString.copyFromUtf8(this.filter_);
    }

    public String getResourceNames(int index) {
        return (String) this.resourceNames_.get(index);
    }

    public ByteString getResourceNamesBytes(int index) {
        return ByteString.copyFromUtf8((String) this.resourceNames_.get(index));
    }

    public int getResourceNamesCount() {
        return this.resourceNames_.size();
    }

    public List<String> getResourceNamesList() {
        // Returns the live list, not a copy; it becomes unmodifiable once makeImmutable has run on
        // this message.
        return this.resourceNames_;
    }

    public int getSerializedSize() {
        // Cached size, with -1 meaning not yet computed; once filled it is returned without being
        // recomputed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.resourceNames_.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag((String) this.resourceNames_.get(i));
        }
        // Each name costs its length-prefixed UTF-8 size plus one tag byte, since tag 10 fits in
        // one varint byte; e.g. names "ab" and "xyz" give (1+2)+(1+3)+2 = 9 bytes.
        int size2 = 0 + dataSize + (getResourceNamesList().size() * 1);
        // Mirrors writeTo: an empty filter and a null window add nothing, so the computed size
        // matches the bytes written.
        if (!this.filter_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getFilter());
        }
        if (this.bufferWindow_ != null) {
            size2 += CodedOutputStream.computeMessageSize(3, getBufferWindow());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public boolean hasBufferWindow() {
        return this.bufferWindow_ != null;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in number order 1, 2, 3, each resource name as its own tagged entry.
        for (int i = 0; i < this.resourceNames_.size(); i++) {
            output.writeString(1, (String) this.resourceNames_.get(i));
        }
        if (!this.filter_.isEmpty()) {
            output.writeString(2, getFilter());
        }
        if (this.bufferWindow_ != null) {
            output.writeMessage(3, getBufferWindow());
        }
    }
}
