/*
 * Read-only view shared by the request message and its Builder, so code can read resource names,
 * filter and buffer window from either one.
 */
package com.google.logging.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.Duration;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface TailLogEntriesRequestOrBuilder extends MessageLiteOrBuilder {
    Duration getBufferWindow();

    String getFilter();

    ByteString getFilterBytes();

    String getResourceNames(int i);

    ByteString getResourceNamesBytes(int i);

    int getResourceNamesCount();

    List<String> getResourceNamesList();

    boolean hasBufferWindow();
}
