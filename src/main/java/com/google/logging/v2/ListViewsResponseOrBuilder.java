package com.google.logging.v2;

/**
 * Read-only view shared by the message and its builder. Code that only reads can accept either.
 */
public interface ListViewsResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:google.logging.v2.ListViewsResponse)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * A list of views.
     * </pre>
     *
     * <code>repeated .google.logging.v2.LogView views = 1;</code>
     */
    java.util.List<LogView>
    getViewsList();

    /**
     * <pre>
     * A list of views.
     * </pre>
     *
     * <code>repeated .google.logging.v2.LogView views = 1;</code>
     */
    LogView getViews(int index);

    /**
     * <pre>
     * A list of views.
     * </pre>
     *
     * <code>repeated .google.logging.v2.LogView views = 1;</code>
     */
    int getViewsCount();

    /**
     * <pre>
     * To retrieve the next page of views, set
     * [ListViewsRequest.page_token] to this value.
     * </pre>
     *
     * <code>string next_page_token = 2;</code>
     */
    String getNextPageToken();

    /**
     * <pre>
     * To retrieve the next page of views, set
     * [ListViewsRequest.page_token] to this value.
     * </pre>
     *
     * <code>string next_page_token = 2;</code>
     */
    com.google.protobuf.ByteString
    getNextPageTokenBytes();
}
