/*
 * Holds a protocol buffer message with two repeated fields: LogEntry messages as field 1 and
 * SuppressionInfo records as field 2. Each SuppressionInfo holds a Reason enum and a 32-bit
 * suppressed count. Callers read through public getters, and changes go through the nested Builder
 * classes, which call copyOnWrite() and then the matching private mutator on their own instance.
 * Serialization skips fields that hold defaults and caches the computed size. Parsing, freezing
 * and parser creation all run through dynamicMethod, and each message type keeps a frozen
 * DEFAULT_INSTANCE and a lazily created parser.
 */
package com.google.logging.v2;

/**
 * Protobuf type {@code google.logging.v2.TailLogEntriesResponse}
 */
public  final class TailLogEntriesResponse extends
    com.google.protobuf.GeneratedMessageLite<
        TailLogEntriesResponse, TailLogEntriesResponse.Builder> implements
    TailLogEntriesResponseOrBuilder {
  /**
   * Both lists start as the library's empty list, so getters and counts work without null checks.
   * The first write replaces a list with a mutable copy through ensureEntriesIsMutable or
   * ensureSuppressionInfoIsMutable.
   */
  private TailLogEntriesResponse() {
    entries_ = emptyProtobufList();
    suppressionInfo_ = emptyProtobufList();
  }

  /**
   * Read-only view that both SuppressionInfo and its Builder implement, so code can read the
   * reason and count from either one without knowing which it holds.
   */
  public interface SuppressionInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
     * @return The reason.
     */
    com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason getReason();

    /**
     * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
     * @return The enum numeric value on the wire for reason.
     */
    int getReasonValue();

    /**
     * <code>int32 suppressed_count = 2;</code>
     * @return The suppressedCount.
     */
    int getSuppressedCount();
  }

  /**
   * Protobuf type {@code google.logging.v2.TailLogEntriesResponse.SuppressionInfo}
   */
  public static final class SuppressionInfo extends
      com.google.protobuf.GeneratedMessageLite<
          SuppressionInfo, SuppressionInfo.Builder> implements
      SuppressionInfoOrBuilder {
    /**
     * Fields keep their Java defaults here: reason_ is 0, which forNumber maps to
     * REASON_UNSPECIFIED, and suppressedCount_ is 0. In that state writeTo emits no bytes.
     */
    private SuppressionInfo() {
    }
    /**
     * Protobuf enum {@code google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason}
     */
    public enum Reason
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>REASON_UNSPECIFIED = 0;</code>
       */
      REASON_UNSPECIFIED(0),
      /**
       * <code>RATE_LIMIT = 1;</code>
       */
      RATE_LIMIT(1),
      /**
       * <code>NOT_CONSUMED = 2;</code>
       */
      NOT_CONSUMED(2),
      /**
       * Stands for any wire number that has no constant of its own. forNumber never returns it and
       * it has no _VALUE constant, so it only comes out of getReason's fallback.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>REASON_UNSPECIFIED = 0;</code>
       */
      public static final int REASON_UNSPECIFIED_VALUE = 0;
      /**
       * <code>RATE_LIMIT = 1;</code>
       */
      public static final int RATE_LIMIT_VALUE = 1;
      /**
       * <code>NOT_CONSUMED = 2;</code>
       */
      public static final int NOT_CONSUMED_VALUE = 2;


      /**
       * Returns the number given to the constructor, e.g. 1 for RATE_LIMIT and -1 for
       * UNRECOGNIZED.
       */
      @java.lang.Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Reason valueOf(int value) {
        // Delegates to forNumber, so it also returns null for unknown numbers.
        return forNumber(value);
      }

      /**
       * Only 0, 1 and 2 map to constants. Every other number, including -1, yields null, so
       * callers must handle a null result.
       */
      public static Reason forNumber(int value) {
        switch (value) {
          case 0: return REASON_UNSPECIFIED;
          case 1: return RATE_LIMIT;
          case 2: return NOT_CONSUMED;
          default: return null;
        }
      }

      /**
       * Exposes the number-to-constant lookup through the library's EnumLiteMap interface.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<Reason>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Only wraps forNumber, so looking up 5 returns null just as forNumber(5) does.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Reason> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Reason>() {
              @java.lang.Override
              public Reason findValueByNumber(int number) {
                return Reason.forNumber(number);
              }
            };

      /**
       * Wire number of this constant, fixed at construction.
       */
      private final int value;

      private Reason(int value) {
        this.value = value;
      }
    }

    public static final int REASON_FIELD_NUMBER = 1;
    /**
     * Raw wire number, kept as an int rather than a Reason so that numbers this enum does not know
     * survive parsing and re-serialization unchanged.
     */
    private int reason_;
    /**
     * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
     * @return The enum numeric value on the wire for reason.
     */
    @java.lang.Override
    public int getReasonValue() {
      return reason_;
    }
    /**
     * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
     * @return The reason.
     */
    @java.lang.Override
    public com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason getReason() {
      // Unknown numbers become UNRECOGNIZED here. With reason_ = 7, forNumber(7) is null and the
      // result is UNRECOGNIZED, while getReasonValue() still returns 7.
      com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason result = com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason.forNumber(reason_);
      return result == null ? com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason.UNRECOGNIZED : result;
    }
    /**
     * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
     * @param value The enum numeric value on the wire for reason to set.
     */
    private void setReasonValue(int value) {
        // Stores the number without any check, so any int is accepted, whether the enum knows it
        // or not.
        reason_ = value;
    }
    /**
     * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
     * @param value The reason to set.
     */
    private void setReason(com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason value) {
      // A null value throws NullPointerException from getNumber() before reason_ changes.
      reason_ = value.getNumber();

    }
    /**
     * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
     */
    private void clearReason() {

      // 0 is REASON_UNSPECIFIED, the default value that writeTo and getSerializedSize leave out.
      reason_ = 0;
    }

    public static final int SUPPRESSED_COUNT_FIELD_NUMBER = 2;
    /**
     * Signed 32-bit count. The value 0 is treated as unset when serializing.
     */
    private int suppressedCount_;
    /**
     * <code>int32 suppressed_count = 2;</code>
     * @return The suppressedCount.
     */
    @java.lang.Override
    public int getSuppressedCount() {
      return suppressedCount_;
    }
    /**
     * <code>int32 suppressed_count = 2;</code>
     * @param value The suppressedCount to set.
     */
    private void setSuppressedCount(int value) {

      suppressedCount_ = value;
    }
    /**
     * <code>int32 suppressed_count = 2;</code>
     */
    private void clearSuppressedCount() {

      suppressedCount_ = 0;
    }

    /**
     * Writes only non-default fields, in field-number order: reason as field 1 when it is
     * non-zero, then the count as field 2 when it is non-zero. With reason_ = 1 and
     * suppressedCount_ = 0, only field 1 is written. An all-default message writes zero bytes.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (reason_ != com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason.REASON_UNSPECIFIED.getNumber()) {
        output.writeEnum(1, reason_);
      }
      if (suppressedCount_ != 0) {
        output.writeInt32(2, suppressedCount_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first call, and afterwards the cached sum is
      // returned unchanged. The fields must therefore not change once the size has been computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Must count exactly the fields writeTo writes, with the same skip conditions. Otherwise the
      // size would not match the bytes written.
      size = 0;
      if (reason_ != com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason.REASON_UNSPECIFIED.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, reason_);
      }
      if (suppressedCount_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, suppressedCount_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype. The library
     * creates a new instance and fills it through the MERGE_FROM_STREAM case of dynamicMethod.
     */
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited form expects a varint length before the message bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so a new builder begins with reason 0 and count 0.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from defaults, then copies the prototype's values onto the new builder through
     * mergeFrom.
     */
    public static Builder newBuilder(com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code google.logging.v2.TailLogEntriesResponse.SuppressionInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo, Builder> implements
        com.google.logging.v2.TailLogEntriesResponse.SuppressionInfoOrBuilder {
      // Construct using com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.newBuilder()
      private Builder() {
        // The builder keeps its own message instance, seeded from DEFAULT_INSTANCE. Reads go
        // straight to that instance, and writes first pass through copyOnWrite().
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
       * @return The enum numeric value on the wire for reason.
       */
      @java.lang.Override
      public int getReasonValue() {
        return instance.getReasonValue();
      }
      /**
       * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
       * @param value The enum numeric value on the wire for reason to set.
       * @return This builder for chaining.
       */
      public Builder setReasonValue(int value) {
        // copyOnWrite() comes first so the builder's instance is swapped for a private copy when
        // needed. This leaves any message already returned by build() unchanged. Calling the
        // private setter without it would skip that step.
        copyOnWrite();
        instance.setReasonValue(value);
        return this;
      }
      /**
       * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
       * @return The reason.
       */
      @java.lang.Override
      public com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason getReason() {
        return instance.getReason();
      }
      /**
       * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
       * @param value The reason to set.
       * @return This builder for chaining.
       */
      public Builder setReason(com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason value) {
        copyOnWrite();
        // A null value throws NullPointerException inside the instance setter, after copyOnWrite()
        // has already run.
        instance.setReason(value);
        return this;
      }
      /**
       * <code>.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Reason reason = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearReason() {
        // Resets the value to 0, so getReason() then reports REASON_UNSPECIFIED.
        copyOnWrite();
        instance.clearReason();
        return this;
      }

      /**
       * <code>int32 suppressed_count = 2;</code>
       * @return The suppressedCount.
       */
      @java.lang.Override
      public int getSuppressedCount() {
        return instance.getSuppressedCount();
      }
      /**
       * <code>int32 suppressed_count = 2;</code>
       * @param value The suppressedCount to set.
       * @return This builder for chaining.
       */
      public Builder setSuppressedCount(int value) {
        // Any int, including a negative one, is stored as given.
        copyOnWrite();
        instance.setSuppressedCount(value);
        return this;
      }
      /**
       * <code>int32 suppressed_count = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSuppressedCount() {
        copyOnWrite();
        instance.clearSuppressedCount();
        return this;
      }
    }
    /**
     * Single dispatch point for lifecycle operations. arg0 and arg1 mean different things in each
     * case, and any operation not listed ends at the UnsupportedOperationException below.
     */
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Blank instance for the library to fill, for example while parsing.
          return new com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only two int fields exist, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo other =
              (com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo) arg1;
          // The visitor decides how the two messages combine. The != 0 flags tell it whether each
          // side has a value, because 0 counts as absent for these fields.
          reason_ = visitor.visitInt(reason_ != 0, reason_, other.reason_ != 0, other.reason_);
          suppressedCount_ = visitor.visitInt(suppressedCount_ != 0, suppressedCount_,
              other.suppressedCount_ != 0, other.suppressedCount_);
          com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeVisitor =
              com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // Reads tags until the input ends, since readTag returns 0 there, or until skipField
          // reports that it cannot continue.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with the varint wire type (1 << 3 | 0). The raw number is
                // stored, so unknown reasons are kept. A later occurrence overwrites an earlier
                // one.
                case 8:
                  reason_ = input.readEnum();
                  break;
                // Tag 16 is field 2 as a varint (2 << 3 | 0). As with the reason, the last value
                // on the wire wins.
                case 16:
                  suppressedCount_ = input.readInt32();
                  break;
                default:
                  // Unknown fields are skipped and not stored. skipField returns false on an
                  // end-group tag, which also stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception, which is wrapped in a
              // RuntimeException because dynamicMethod declares no checked exceptions.
              throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O errors are first turned into InvalidProtocolBufferException, so the
              // wrapped cause always has the same type.
              throw new java.lang.RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached either directly or by falling through after a parse. After a parse the values
          // are in this instance, and the returned DEFAULT_INSTANCE is not the parsed message.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER is read once without a lock, then read
          // again under the class lock. This way only one parser is created and stored, even when
          // threads race.
          com.google.protobuf.Parser<com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared frozen instance. It serves as the prototype for parsing and builders and is what
     * getDefaultInstance() returns.
     */
    private static final com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo DEFAULT_INSTANCE;
    static {
      // makeImmutable() runs the MAKE_IMMUTABLE case, which has nothing to freeze for this type.
      SuppressionInfo defaultInstance = new SuppressionInfo();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request. It is volatile so that a parser stored by one
     * thread is seen fully built by others.
     */
    private static volatile com.google.protobuf.Parser<SuppressionInfo> PARSER;

    /**
     * Goes through getParserForType(), which reaches the GET_PARSER case of dynamicMethod.
     */
    public static com.google.protobuf.Parser<SuppressionInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public static final int ENTRIES_FIELD_NUMBER = 1;
  /**
   * Holds field 1. It is the shared empty list, a list frozen by makeImmutable, or a mutable copy
   * while a builder or the parser is writing to it.
   */
  private com.google.protobuf.Internal.ProtobufList<com.google.logging.v2.LogEntry> entries_;
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  @java.lang.Override
  public java.util.List<com.google.logging.v2.LogEntry> getEntriesList() {
    // Returns the internal list itself, not a copy. On a built message that list has been frozen
    // by MAKE_IMMUTABLE.
    return entries_;
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  public java.util.List<? extends com.google.logging.v2.LogEntryOrBuilder>
      getEntriesOrBuilderList() {
    // Same list as getEntriesList, typed as the read-only OrBuilder view.
    return entries_;
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  @java.lang.Override
  public int getEntriesCount() {
    return entries_.size();
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  @java.lang.Override
  public com.google.logging.v2.LogEntry getEntries(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
    return entries_.get(index);
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  public com.google.logging.v2.LogEntryOrBuilder getEntriesOrBuilder(
      int index) {
    return entries_.get(index);
  }
  /**
   * Every write path calls this before touching entries_. A list that is not modifiable, such as
   * the shared empty list or one frozen by makeImmutable, is replaced with a mutable copy. Writes
   * therefore never reach a list that another message may hold.
   */
  private void ensureEntriesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.google.logging.v2.LogEntry> tmp = entries_;
    if (!tmp.isModifiable()) {
      entries_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void setEntries(
      int index, com.google.logging.v2.LogEntry value) {
    // Null check: getClass() throws NullPointerException on a null value before the list is copied
    // or changed.
    value.getClass();
  ensureEntriesIsMutable();
    entries_.set(index, value);
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void setEntries(
      int index, com.google.logging.v2.LogEntry.Builder builderForValue) {
    ensureEntriesIsMutable();
    // The builder is built at this point, so the list stores a finished LogEntry and not the
    // builder itself.
    entries_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void addEntries(com.google.logging.v2.LogEntry value) {
    // Rejects null before the append, in the same way as setEntries.
    value.getClass();
  ensureEntriesIsMutable();
    entries_.add(value);
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void addEntries(
      int index, com.google.logging.v2.LogEntry value) {
    value.getClass();
  ensureEntriesIsMutable();
    // Inserting at index shifts later entries right by one. An index equal to the current count
    // appends.
    entries_.add(index, value);
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void addEntries(
      com.google.logging.v2.LogEntry.Builder builderForValue) {
    ensureEntriesIsMutable();
    entries_.add(builderForValue.build());
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void addEntries(
      int index, com.google.logging.v2.LogEntry.Builder builderForValue) {
    ensureEntriesIsMutable();
    entries_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void addAllEntries(
      java.lang.Iterable<? extends com.google.logging.v2.LogEntry> values) {
    ensureEntriesIsMutable();
    // Appends every element of values in iteration order after the existing entries.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, entries_);
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void clearEntries() {
    // Replaces the list instead of clearing it in place, so a list shared with an earlier built
    // message stays intact.
    entries_ = emptyProtobufList();
  }
  /**
   * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
   */
  private void removeEntries(int index) {
    ensureEntriesIsMutable();
    // Removing an entry shifts the later entries left by one.
    entries_.remove(index);
  }

  public static final int SUPPRESSION_INFO_FIELD_NUMBER = 2;
  /**
   * Holds field 2 and follows the same empty, frozen or copied states as entries_.
   */
  private com.google.protobuf.Internal.ProtobufList<com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo> suppressionInfo_;
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  @java.lang.Override
  public java.util.List<com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo> getSuppressionInfoList() {
    // Returns the internal list directly, frozen once the message is built.
    return suppressionInfo_;
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  public java.util.List<? extends com.google.logging.v2.TailLogEntriesResponse.SuppressionInfoOrBuilder>
      getSuppressionInfoOrBuilderList() {
    return suppressionInfo_;
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  @java.lang.Override
  public int getSuppressionInfoCount() {
    return suppressionInfo_.size();
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  @java.lang.Override
  public com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo getSuppressionInfo(int index) {
    return suppressionInfo_.get(index);
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  public com.google.logging.v2.TailLogEntriesResponse.SuppressionInfoOrBuilder getSuppressionInfoOrBuilder(
      int index) {
    return suppressionInfo_.get(index);
  }
  /**
   * Same copy-before-write rule as ensureEntriesIsMutable, applied to suppressionInfo_.
   */
  private void ensureSuppressionInfoIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo> tmp = suppressionInfo_;
    if (!tmp.isModifiable()) {
      suppressionInfo_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void setSuppressionInfo(
      int index, com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo value) {
    // getClass() rejects a null record before any list change.
    value.getClass();
  ensureSuppressionInfoIsMutable();
    suppressionInfo_.set(index, value);
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void setSuppressionInfo(
      int index, com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Builder builderForValue) {
    ensureSuppressionInfoIsMutable();
    // Stores the built record, not the builder passed in.
    suppressionInfo_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void addSuppressionInfo(com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo value) {
    value.getClass();
  ensureSuppressionInfoIsMutable();
    suppressionInfo_.add(value);
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void addSuppressionInfo(
      int index, com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo value) {
    value.getClass();
  ensureSuppressionInfoIsMutable();
    // Inserting shifts later records right. An index equal to the count appends.
    suppressionInfo_.add(index, value);
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void addSuppressionInfo(
      com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Builder builderForValue) {
    ensureSuppressionInfoIsMutable();
    suppressionInfo_.add(builderForValue.build());
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void addSuppressionInfo(
      int index, com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Builder builderForValue) {
    ensureSuppressionInfoIsMutable();
    suppressionInfo_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void addAllSuppressionInfo(
      java.lang.Iterable<? extends com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo> values) {
    ensureSuppressionInfoIsMutable();
    // Appends all values in iteration order.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, suppressionInfo_);
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void clearSuppressionInfo() {
    // Swaps in the empty list, leaving any previously shared list untouched.
    suppressionInfo_ = emptyProtobufList();
  }
  /**
   * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
   */
  private void removeSuppressionInfo(int index) {
    ensureSuppressionInfoIsMutable();
    suppressionInfo_.remove(index);
  }

  /**
   * Writes every entry as field 1, then every suppression record as field 2, each as a
   * length-delimited message in list order. Empty lists write nothing. Two entries and one record
   * give the field sequence 1, 1, 2.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    for (int i = 0; i < entries_.size(); i++) {
      output.writeMessage(1, entries_.get(i));
    }
    for (int i = 0; i < suppressionInfo_.size(); i++) {
      output.writeMessage(2, suppressionInfo_.get(i));
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // Same caching as in SuppressionInfo: -1 means not yet computed, and later calls reuse the
    // stored sum.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each computeMessageSize counts the tag, the length prefix and the nested message. Two
    // entries of 30 bytes each add 2 × (1 + 1 + 30) = 64 bytes.
    size = 0;
    for (int i = 0; i < entries_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, entries_.get(i));
    }
    for (int i = 0; i < suppressionInfo_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, suppressionInfo_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each overload hands DEFAULT_INSTANCE to the library as the prototype. The fields are then read
   * through the MERGE_FROM_STREAM case of dynamicMethod below.
   */
  public static com.google.logging.v2.TailLogEntriesResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.logging.v2.TailLogEntriesResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.logging.v2.TailLogEntriesResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.logging.v2.TailLogEntriesResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.logging.v2.TailLogEntriesResponse parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.logging.v2.TailLogEntriesResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message, so consecutive messages can be read from
   * one stream.
   */
  public static com.google.logging.v2.TailLogEntriesResponse parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.google.logging.v2.TailLogEntriesResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.logging.v2.TailLogEntriesResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.logging.v2.TailLogEntriesResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the default instance, so both lists begin empty.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from defaults, then merges in the prototype's lists through mergeFrom.
   */
  public static Builder newBuilder(com.google.logging.v2.TailLogEntriesResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code google.logging.v2.TailLogEntriesResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.logging.v2.TailLogEntriesResponse, Builder> implements
      com.google.logging.v2.TailLogEntriesResponseOrBuilder {
    // Construct using com.google.logging.v2.TailLogEntriesResponse.newBuilder()
    private Builder() {
      // Works on its own instance, seeded from DEFAULT_INSTANCE, and copies it on the first write.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.logging.v2.LogEntry> getEntriesList() {
      // Wrapped as unmodifiable because the instance's list may be a mutable copy. Changes must
      // then go through the builder methods, which keeps copyOnWrite() on every write path.
      return java.util.Collections.unmodifiableList(
          instance.getEntriesList());
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    @java.lang.Override
    public int getEntriesCount() {
      return instance.getEntriesCount();
    }/**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    @java.lang.Override
    public com.google.logging.v2.LogEntry getEntries(int index) {
      // Reads straight from the instance, with no copy made.
      return instance.getEntries(index);
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder setEntries(
        int index, com.google.logging.v2.LogEntry value) {
      // copyOnWrite() runs before the private mutator so that messages already returned by build()
      // keep their lists. The same order holds for every mutating method below.
      copyOnWrite();
      instance.setEntries(index, value);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder setEntries(
        int index, com.google.logging.v2.LogEntry.Builder builderForValue) {
      copyOnWrite();
      instance.setEntries(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder addEntries(com.google.logging.v2.LogEntry value) {
      copyOnWrite();
      instance.addEntries(value);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder addEntries(
        int index, com.google.logging.v2.LogEntry value) {
      copyOnWrite();
      instance.addEntries(index, value);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder addEntries(
        com.google.logging.v2.LogEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addEntries(builderForValue);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder addEntries(
        int index, com.google.logging.v2.LogEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addEntries(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder addAllEntries(
        java.lang.Iterable<? extends com.google.logging.v2.LogEntry> values) {
      // Appends all values after the existing entries, in iteration order.
      copyOnWrite();
      instance.addAllEntries(values);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder clearEntries() {
      // Leaves the builder with an empty list while earlier built messages keep theirs.
      copyOnWrite();
      instance.clearEntries();
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.LogEntry entries = 1;</code>
     */
    public Builder removeEntries(int index) {
      copyOnWrite();
      instance.removeEntries(index);
      return this;
    }

    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo> getSuppressionInfoList() {
      // Unmodifiable for the same reason as getEntriesList: writes must pass through
      // copyOnWrite().
      return java.util.Collections.unmodifiableList(
          instance.getSuppressionInfoList());
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    @java.lang.Override
    public int getSuppressionInfoCount() {
      return instance.getSuppressionInfoCount();
    }/**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    @java.lang.Override
    public com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo getSuppressionInfo(int index) {
      return instance.getSuppressionInfo(index);
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder setSuppressionInfo(
        int index, com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo value) {
      copyOnWrite();
      instance.setSuppressionInfo(index, value);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder setSuppressionInfo(
        int index, com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setSuppressionInfo(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder addSuppressionInfo(com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo value) {
      copyOnWrite();
      instance.addSuppressionInfo(value);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder addSuppressionInfo(
        int index, com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo value) {
      copyOnWrite();
      instance.addSuppressionInfo(index, value);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder addSuppressionInfo(
        com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addSuppressionInfo(builderForValue);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder addSuppressionInfo(
        int index, com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addSuppressionInfo(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder addAllSuppressionInfo(
        java.lang.Iterable<? extends com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo> values) {
      copyOnWrite();
      instance.addAllSuppressionInfo(values);
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder clearSuppressionInfo() {
      copyOnWrite();
      instance.clearSuppressionInfo();
      return this;
    }
    /**
     * <code>repeated .google.logging.v2.TailLogEntriesResponse.SuppressionInfo suppression_info = 2;</code>
     */
    public Builder removeSuppressionInfo(int index) {
      copyOnWrite();
      instance.removeSuppressionInfo(index);
      return this;
    }
  }
  /**
   * Dispatch point for lifecycle operations on the outer message. arg0 and arg1 change meaning per
   * case, and an unlisted operation throws UnsupportedOperationException.
   */
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.logging.v2.TailLogEntriesResponse();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes both lists so any later write must go through the ensure...IsMutable methods,
        // which copy the list first.
        entries_.makeImmutable();
        suppressionInfo_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        com.google.logging.v2.TailLogEntriesResponse other =
            (com.google.logging.v2.TailLogEntriesResponse) arg1;
        // visitList lets the visitor decide how each list combines with the matching list of the
        // other message.
        entries_ = visitor.visitList(entries_, other.entries_);
        suppressionInfo_ = visitor.visitList(suppressionInfo_, other.suppressionInfo_);
        com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeVisitor =
            com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        // Loops until readTag returns 0 at end of input, or until skipField cannot continue.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). One LogEntry
              // is read with its own parser and appended, so entries keep their wire order.
              case 10:
                // The list may be the shared empty list or a frozen one, so it is made mutable
                // before each append.
                ensureEntriesIsMutable();
                entries_.add(
                    input.readMessage(com.google.logging.v2.LogEntry.parser(), extensionRegistry));
                break;
              // Tag 18 is field 2 as length-delimited (2 << 3 | 2). The nested SuppressionInfo
              // parser reads the record, and the extension registry is passed down to it.
              case 18:
                ensureSuppressionInfoIsMutable();
                suppressionInfo_.add(
                    input.readMessage(com.google.logging.v2.TailLogEntriesResponse.SuppressionInfo.parser(), extensionRegistry));
                break;
              default:
                // Unknown fields are skipped and dropped. An end-group tag makes skipField return
                // false and ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed message travels with the exception, wrapped in a RuntimeException
            // because this method declares no checked exceptions.
            throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new java.lang.RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Also the fall-through target after parsing, so a parse returns DEFAULT_INSTANCE while
        // the parsed lists live in this instance.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER ensures that only one parser is ever
        // created and stored.
        com.google.protobuf.Parser<com.google.logging.v2.TailLogEntriesResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.logging.v2.TailLogEntriesResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.logging.v2.TailLogEntriesResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared frozen message with two empty lists. It is the prototype for parsing and for
   * newBuilder.
   */
  private static final com.google.logging.v2.TailLogEntriesResponse DEFAULT_INSTANCE;
  static {
    // makeImmutable() reaches MAKE_IMMUTABLE, which freezes both empty lists of the default
    // instance.
    TailLogEntriesResponse defaultInstance = new TailLogEntriesResponse();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static com.google.logging.v2.TailLogEntriesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request. It is volatile so other threads see the parser
   * fully built.
   */
  private static volatile com.google.protobuf.Parser<TailLogEntriesResponse> PARSER;

  /**
   * Goes through getParserForType(), which ends in the GET_PARSER case above.
   */
  public static com.google.protobuf.Parser<TailLogEntriesResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
