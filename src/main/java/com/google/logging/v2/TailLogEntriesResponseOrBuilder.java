/*
 * Read-only view of a tail response, shared by the message and its builder, giving indexed and
 * list access to log entries and suppression info records.
 */
package com.google.logging.v2;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface TailLogEntriesResponseOrBuilder extends MessageLiteOrBuilder {
    LogEntry getEntries(int i);

    int getEntriesCount();

    List<LogEntry> getEntriesList();

    TailLogEntriesResponse.SuppressionInfo getSuppressionInfo(int i);

    int getSuppressionInfoCount();

    List<TailLogEntriesResponse.SuppressionInfo> getSuppressionInfoList();
}
