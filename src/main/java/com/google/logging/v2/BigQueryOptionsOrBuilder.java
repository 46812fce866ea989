package com.google.logging.v2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of the two partitioning flags, shared by the message and its builder.
 */
public interface BigQueryOptionsOrBuilder extends
MessageLiteOrBuilder {

/**
 * <pre>
 * Whether to use BigQuery's partitioned tables.
 * </pre>
 */
boolean getUsePartitionedTables();

/**
 * <pre>
 * True if new timestamp column based partitioning is in use,
 * false if legacy ingestion-time partitioning is in use.
 * </pre>
 */
boolean getUsesTimestampColumnPartitioning();
}
