package com.raltevo.simple

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.InputStream

class InputStreamRequestBody(
    private val contentType: MediaType,
    private val stream: InputStream
) : RequestBody() {

    /**
     * Unknown (-1): available() only estimates the readable bytes, so the body goes out without a
     * declared length.
     */
    override fun contentLength(): Long = -1L

    override fun contentType(): MediaType = contentType

    override fun writeTo(sink: BufferedSink) {
        // 将输入流转为 okio Source 写入 sink, use() 自动关闭资源, 等同 try-with-resources
        stream.source().use {sink.writeAll(it) }
    }

}
