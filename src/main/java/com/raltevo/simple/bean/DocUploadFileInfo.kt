/*
 * Holds a digest, filename and page count, which default to null, null and -1.
 */
package com.raltevo.simple.bean

data class DocUploadFileInfo(
    val digest: String? = null,
    val filename: String? = null,
    val pageCount: Int = -1
)
