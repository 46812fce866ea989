/*
 * Read-only accessors shared by the message and its Builder, so callers can read fields from
 * either without building.
 */
package com.google.logging.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.FieldMask;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateViewRequestOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    FieldMask getUpdateMask();

    LogView getView();

    boolean hasUpdateMask();

    boolean hasView();
}
