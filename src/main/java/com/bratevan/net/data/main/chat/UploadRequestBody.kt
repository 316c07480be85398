/*
 * Streams a file from disk as an OkHttp request body in 2048-byte reads, flushing the sink after
 * each read. writeTo counts its calls, and progress is reported only on passes after the first.
 * Each report is throttled: the percent must change, and reports come at least 300 ms apart unless
 * the percent reaches 100.
 */
package com.bratevan.net.data.main.chat

import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.math.roundToInt
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import okio.Source
import okio.source

class UploadRequestBody(
    private val uploadId: Int,
    private val path: String, private val progressListener:
    (id: Int, percent: Int) -> Unit
) : RequestBody() {

    companion object

    /**
     * This count covers every writeTo call over the body's lifetime and is never reset, so each
     * pass after the first reports progress.
     */
    private var writeCalls = 0

    override fun contentType(): MediaType? {
        return MultipartBody.FORM
    }

    override fun contentLength(): Long {
        return file.length()
    }

    private val file = File(path)

    override fun writeTo(sink: BufferedSink) {
        writeCalls++

        val source: Source = file.source()
        try {
            var total: Long = 0
            var read: Long
            val length: Float = contentLength().toFloat()
            var progress = 0

            val DEFAULT_BUFFER_SIZE = 2048
            var count = -1
            var lastCount = -1

            var lastTime = 0L

            while (source.read(sink.buffer(), DEFAULT_BUFFER_SIZE.toLong()).also { read = it } != -1L) {
                total += read
                // The first write pass is not reported as upload progress
                if (writeCalls > 1) {

                    // This is the percent of the file read so far, rounded; for example, 1024 of
                    // 4096 bytes gives 25. A zero-length file gives 0 instead of dividing by zero.
                    count = if (length == 0F) 0 else (total / length * 100).roundToInt()
                    val now = Date().time
                    // lastTime starts at 0, so the first changed percent always passes the time
                    // check.
                    if (lastCount != count && (now - lastTime >= 300 || count == 100)) {
                        progress = count
                        lastCount = count
                        lastTime = now
                        progressListener(uploadId, progress)

                    }

                }

                sink.flush()

            }
        } finally {
            try {
                // Errors from closing are ignored so they do not replace an exception thrown by
                // the copy loop.
                source.close()} catch (e: IOException){}

        }
    }
}
