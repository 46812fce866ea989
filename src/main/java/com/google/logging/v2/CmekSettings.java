package com.google.logging.v2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

/**
 * <pre>
 * Describes the customer-managed encryption key (CMEK) settings.
 * </pre>
 *
 * Protobuf type {@code google.logging.v2.CmekSettings}
 */
public final class CmekSettings extends
    com.google.protobuf.GeneratedMessageLite<
        CmekSettings, CmekSettings.Builder> implements
    CmekSettingsOrBuilder {
  /**
   * Every string field starts as "" rather than null, so the isEmpty checks in writeTo,
   * getSerializedSize and VISIT never meet a null.
   */
  private CmekSettings() {
    name_ = "";
    kmsKeyName_ = "";
    serviceAccountId_ = "";
  }
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;
  /**
   * <pre>
   * The resource name of the CMEK settings.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * The resource name of the CMEK settings.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The bytes for name.
   */
  @Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    // A new ByteString is encoded from the String on every call, so repeated calls pay the
    // encoding cost each time.
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * The resource name of the CMEK settings.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    // Fields must never hold null; a null value throws here and leaves the old value in place.
    Objects.requireNonNull(value);
    
    name_ = value;
  }
  /**
   * <pre>
   * The resource name of the CMEK settings.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void clearName() {
    
    // Resets to the default instance's value, which is the empty string set in the constructor.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * The resource name of the CMEK settings.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    // Rejects bytes that are not valid UTF-8 before anything is stored, so the field keeps only
    // text that round-trips through toStringUtf8.
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
    
  }

  public static final int KMS_KEY_NAME_FIELD_NUMBER = 2;
  private String kmsKeyName_;
  /**
   * <pre>
   * The resource name of the customer managed encryption key that was
   * configured for Logging.
   * </pre>
   *
   * <code>string kms_key_name = 2;</code>
   * @return The kmsKeyName.
   */
  @Override
  public String getKmsKeyName() {
    return kmsKeyName_;
  }
  /**
   * <pre>
   * The resource name of the customer managed encryption key that was
   * configured for Logging.
   * </pre>
   *
   * <code>string kms_key_name = 2;</code>
   * @return The bytes for kmsKeyName.
   */
  @Override
  public com.google.protobuf.ByteString
      getKmsKeyNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(kmsKeyName_);
  }
  /**
   * <pre>
   * The resource name of the customer managed encryption key that was
   * configured for Logging.
   * </pre>
   *
   * <code>string kms_key_name = 2;</code>
   * @param value The kmsKeyName to set.
   */
  private void setKmsKeyName(
      String value) {
    Objects.requireNonNull(value);
    
    kmsKeyName_ = value;
  }
  /**
   * <pre>
   * The resource name of the customer managed encryption key that was
   * configured for Logging.
   * </pre>
   *
   * <code>string kms_key_name = 2;</code>
   */
  private void clearKmsKeyName() {
    
    kmsKeyName_ = getDefaultInstance().getKmsKeyName();
  }
  /**
   * <pre>
   * The resource name of the customer managed encryption key that was
   * configured for Logging.
   * </pre>
   *
   * <code>string kms_key_name = 2;</code>
   * @param value The bytes for kmsKeyName to set.
   */
  private void setKmsKeyNameBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    kmsKeyName_ = value.toStringUtf8();
    
  }

  public static final int SERVICE_ACCOUNT_ID_FIELD_NUMBER = 3;
  private String serviceAccountId_;
  /**
   * <pre>
   * The service account that logging uses to access the customer's
   * CMEK key.
   * </pre>
   *
   * <code>string service_account_id = 3;</code>
   * @return The serviceAccountId.
   */
  @Override
  public String getServiceAccountId() {
    return serviceAccountId_;
  }
  /**
   * <pre>
   * The service account that logging uses to access the customer's
   * CMEK key.
   * </pre>
   *
   * <code>string service_account_id = 3;</code>
   * @return The bytes for serviceAccountId.
   */
  @Override
  public com.google.protobuf.ByteString
      getServiceAccountIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(serviceAccountId_);
  }
  /**
   * <pre>
   * The service account that logging uses to access the customer's
   * CMEK key.
   * </pre>
   *
   * <code>string service_account_id = 3;</code>
   * @param value The serviceAccountId to set.
   */
  private void setServiceAccountId(
      String value) {
    Objects.requireNonNull(value);
    
    serviceAccountId_ = value;
  }
  /**
   * <pre>
   * The service account that logging uses to access the customer's
   * CMEK key.
   * </pre>
   *
   * <code>string service_account_id = 3;</code>
   */
  private void clearServiceAccountId() {
    
    serviceAccountId_ = getDefaultInstance().getServiceAccountId();
  }
  /**
   * <pre>
   * The service account that logging uses to access the customer's
   * CMEK key.
   * </pre>
   *
   * <code>string service_account_id = 3;</code>
   * @param value The bytes for serviceAccountId to set.
   */
  private void setServiceAccountIdBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    serviceAccountId_ = value.toStringUtf8();
    
  }

  /**
   * Empty strings are not written at all, so an empty field and a cleared field give the same
   * bytes, and an all-empty message serializes to zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // The field order 1, 2, 3 here must match getSerializedSize, which counts the same fields
    // under the same emptiness rules.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!kmsKeyName_.isEmpty()) {
      output.writeString(2, getKmsKeyName());
    }
    if (!serviceAccountId_.isEmpty()) {
      output.writeString(3, getServiceAccountId());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; any other value is the cached
    // result.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each present field adds its tag, length prefix and UTF-8 bytes. For example, a name of "abc"
    // costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
    size = 0;
    if (!name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (!kmsKeyName_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getKmsKeyName());
    }
    if (!serviceAccountId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getServiceAccountId());
    }
    // The size is cached on the first call. Setters do not reset it, so the cache only holds while
    // the message is no longer changed.
    memoizedSerializedSize = size;
    return size;
  }

  public static CmekSettings parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CmekSettings parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmekSettings parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CmekSettings parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CmekSettings parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmekSettings parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmekSettings parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CmekSettings parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CmekSettings parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CmekSettings parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * A builder starts from a copy of the immutable default instance, with every field set to "".
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CmekSettings prototype) {
    // Fields that are empty in the prototype stay at their default; only non-empty ones are copied
    // in.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Describes the customer-managed encryption key (CMEK) settings.
   * </pre>
   *
   * Protobuf type {@code google.logging.v2.CmekSettings}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CmekSettings, Builder> implements
      CmekSettingsOrBuilder {
    // Construct using com.google.logging.v2.CmekSettings.newBuilder()
    private Builder() {
      // The builder wraps DEFAULT_INSTANCE and copies it on the first write, so the shared default
      // is never changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The resource name of the CMEK settings.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * The resource name of the CMEK settings.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * The resource name of the CMEK settings.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      // Takes a private copy before the first change, so a message already returned by build() is
      // left as it was.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * The resource name of the CMEK settings.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * The resource name of the CMEK settings.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * The resource name of the customer managed encryption key that was
     * configured for Logging.
     * </pre>
     *
     * <code>string kms_key_name = 2;</code>
     * @return The kmsKeyName.
     */
    @Override
    public String getKmsKeyName() {
      return instance.getKmsKeyName();
    }
    /**
     * <pre>
     * The resource name of the customer managed encryption key that was
     * configured for Logging.
     * </pre>
     *
     * <code>string kms_key_name = 2;</code>
     * @return The bytes for kmsKeyName.
     */
    @Override
    public com.google.protobuf.ByteString
        getKmsKeyNameBytes() {
      return instance.getKmsKeyNameBytes();
    }
    /**
     * <pre>
     * The resource name of the customer managed encryption key that was
     * configured for Logging.
     * </pre>
     *
     * <code>string kms_key_name = 2;</code>
     * @param value The kmsKeyName to set.
     * @return This builder for chaining.
     */
    public Builder setKmsKeyName(
        String value) {
      copyOnWrite();
      instance.setKmsKeyName(value);
      return this;
    }
    /**
     * <pre>
     * The resource name of the customer managed encryption key that was
     * configured for Logging.
     * </pre>
     *
     * <code>string kms_key_name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearKmsKeyName() {
      copyOnWrite();
      instance.clearKmsKeyName();
      return this;
    }
    /**
     * <pre>
     * The resource name of the customer managed encryption key that was
     * configured for Logging.
     * </pre>
     *
     * <code>string kms_key_name = 2;</code>
     * @param value The bytes for kmsKeyName to set.
     * @return This builder for chaining.
     */
    public Builder setKmsKeyNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setKmsKeyNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * The service account that logging uses to access the customer's
     * CMEK key.
     * </pre>
     *
     * <code>string service_account_id = 3;</code>
     * @return The serviceAccountId.
     */
    @Override
    public String getServiceAccountId() {
      return instance.getServiceAccountId();
    }
    /**
     * <pre>
     * The service account that logging uses to access the customer's
     * CMEK key.
     * </pre>
     *
     * <code>string service_account_id = 3;</code>
     * @return The bytes for serviceAccountId.
     */
    @Override
    public com.google.protobuf.ByteString
        getServiceAccountIdBytes() {
      return instance.getServiceAccountIdBytes();
    }
    /**
     * <pre>
     * The service account that logging uses to access the customer's
     * CMEK key.
     * </pre>
     *
     * <code>string service_account_id = 3;</code>
     * @param value The serviceAccountId to set.
     * @return This builder for chaining.
     */
    public Builder setServiceAccountId(
        String value) {
      copyOnWrite();
      instance.setServiceAccountId(value);
      return this;
    }
    /**
     * <pre>
     * The service account that logging uses to access the customer's
     * CMEK key.
     * </pre>
     *
     * <code>string service_account_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearServiceAccountId() {
      copyOnWrite();
      instance.clearServiceAccountId();
      return this;
    }
    /**
     * <pre>
     * The service account that logging uses to access the customer's
     * CMEK key.
     * </pre>
     *
     * <code>string service_account_id = 3;</code>
     * @param value The bytes for serviceAccountId to set.
     * @return This builder for chaining.
     */
    public Builder setServiceAccountIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setServiceAccountIdBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // A single dispatch point through which the base class asks for instances, builders, parsers,
    // merging and parsing.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CmekSettings();
      }
      // Proto3 has no required fields, so the check always passes; returning the non-null default
      // means initialized.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Strings are immutable, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Used for merging: a field takes the other message's value only when that value is
      // non-empty, so an empty string there never wipes a value here.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        CmekSettings other = (CmekSettings) arg1;
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        kmsKeyName_ = visitor.visitString(!kmsKeyName_.isEmpty(), kmsKeyName_,
            !other.kmsKeyName_.isEmpty(), other.kmsKeyName_);
        serviceAccountId_ = visitor.visitString(!serviceAccountId_.isEmpty(), serviceAccountId_,
            !other.serviceAccountId_.isEmpty(), other.serviceAccountId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left by 3, plus the wire type. Length-delimited
            // fields have wire type 2, so 10, 18 and 26 are fields 1, 2 and 3.
            int tag = input.readTag();
            switch (tag) {
              // A tag of 0 means the end of input.
              case 0:
                // A repeated occurrence of a field replaces the earlier value, so the last one
                // wins.
                done = true;
                break;
              case 10: {
                // Invalid UTF-8 makes this throw, and the parse fails instead of storing mangled
                // text.
                name_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                kmsKeyName_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                serviceAccountId_ = input.readStringRequireUtf8();
                break;
              }
              // Unknown fields are skipped and not kept. Skipping returns false on an end-group
              // tag, which ends this message.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The checked exception is wrapped because dynamicMethod cannot throw it; the partly
            // filled message travels with the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O errors are turned into a protocol buffer error carrying the partial
            // message, so callers handle a single exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation. PARSER is volatile so that other threads see a fully built
        // parser, and the lock makes only one be created.
        com.google.protobuf.Parser<CmekSettings> parser = PARSER;
        if (parser == null) {
          synchronized (CmekSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CmekSettings>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    // Reached only after MERGE_FROM_STREAM breaks out of the switch.
    return DEFAULT_INSTANCE;
  }


  private static final CmekSettings DEFAULT_INSTANCE;
  static {
    // The constructor runs before makeImmutable, so the default holds "" in every field and is
    // frozen before any other code can use it.
    DEFAULT_INSTANCE = new CmekSettings();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CmekSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request.
   */
  private static volatile com.google.protobuf.Parser<CmekSettings> PARSER;

  public static com.google.protobuf.Parser<CmekSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
