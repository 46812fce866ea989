package com.google.logging.v2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared read-only view of the three fields. Each text getter has a bytes twin that returns the
 * same value encoded as UTF-8.
 */
public interface CmekSettingsOrBuilder extends
MessageLiteOrBuilder {

/**
 * <pre>
 * The resource name of the CMEK settings.
 * </pre>
 *
 * <code>string name = 1;</code>
 * @return The name.
 */
String getName();
/**
 * <pre>
 * The resource name of the CMEK settings.
 * </pre>
 *
 * <code>string name = 1;</code>
 * @return The bytes for name.
 */
com.google.protobuf.ByteString
    getNameBytes();

/**
 * <pre>
 * The resource name of the customer managed encryption key that was
 * configured for Logging.
 * </pre>
 *
 * <code>string kms_key_name = 2;</code>
 * @return The kmsKeyName.
 */
String getKmsKeyName();
/**
 * <pre>
 * The resource name of the customer managed encryption key that was
 * configured for Logging.
 * </pre>
 *
 * <code>string kms_key_name = 2;</code>
 * @return The bytes for kmsKeyName.
 */
com.google.protobuf.ByteString
    getKmsKeyNameBytes();

/**
 * <pre>
 * The service account that logging uses to access the customer's
 * CMEK key.
 * </pre>
 *
 * <code>string service_account_id = 3;</code>
 * @return The serviceAccountId.
 */
String getServiceAccountId();
/**
 * <pre>
 * The service account that logging uses to access the customer's
 * CMEK key.
 * </pre>
 *
 * <code>string service_account_id = 3;</code>
 * @return The bytes for serviceAccountId.
 */
com.google.protobuf.ByteString
    getServiceAccountIdBytes();
}
