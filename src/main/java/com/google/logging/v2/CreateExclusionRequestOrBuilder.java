/*
 * Read-only accessors for a request's optional exclusion, with a presence check, and for its
 * parent as a string or as bytes.
 */
package com.google.logging.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateExclusionRequestOrBuilder extends MessageLiteOrBuilder {

  boolean hasExclusion();

  LogExclusion getExclusion();

  String getParent();

  ByteString getParentBytes();
}
