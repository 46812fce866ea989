package com.raltevo.simple

import com.raltevo.simple.module.document.DocTransResultActivity
import okhttp3.ResponseBody
import java.io.File

/**
 * Writes the downloaded translated document to the result page's save path, reporting the share
 * written so far (0..99) on the download dialog; the saved file is the result. A partly written
 * file is removed when the write fails.
 */
class WriteResponseBodyTask(
    private val activity: DocTransResultActivity,
    private val body: ResponseBody
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val file = File(activity.getSavePath())
        // -1 when the length is unknown. No progress is then reported, but the file is still
        // written.
        val total = body.contentLength()
        try {
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var written = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        if (total > 0) {
                            // written * 99 / total tops out at 99 when written equals total. For
                            // example, 512 of 1024 bytes gives 49.
                            val progress = (written * 99 / total).toInt()
                            // Posted to the main thread because the dialog is a view.
                            // downloadDialog may be null by the time the post runs.
                            MainHandlerHolder.post(Runnable { activity.downloadDialog?.updateProgress(progress) })
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Deleted before rethrowing, so no partial file remains at the save path. The caller
            // still receives the error.
            file.delete()
            throw e
        }
        return file
    }
}
