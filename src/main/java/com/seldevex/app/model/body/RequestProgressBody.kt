/*
 * Wraps a RequestBody so that each write to the network sink reports the running byte total and
 * the content length to an optional listener. The content type and length come straight from the
 * delegate.
 */
package com.seldevex.app.model.body

import androidx.annotation.Keep

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.http.UnrepeatableRequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

/**
 * * 包装请求体RequestBody，把请求体里的数据以byteCount为单位回调给调用者
 *
 */
@Keep
class RequestProgressBody(val delegate: RequestBody, private val listener: ((current: Long, total: Long) -> Unit)? = null) : RequestBody(), UnrepeatableRequestBody {

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        val toSink: Sink = object : ForwardingSink(sink) {
            var writeBytes: Long = 0
            // This stays negative while the delegate reports no length, so it is read again on
            // each write until known.
            var contentLen: Long = -1 //unknown
            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                if (contentLen < 0) {
                    contentLen = contentLength()
                }
                writeBytes += byteCount
                // Counts are cumulative and reported before the bytes pass on. For example, a
                // 10000-byte body written as 8192 and then 1808 bytes reports (8192,10000), then
                // (10000,10000).
                listener?.invoke(writeBytes, contentLen)
                super.write(source, byteCount)
            }
        }
        // Closing the buffered wrapper through use also closes the forwarded sink.
        Okio.buffer(toSink).use { bufToSink ->
            delegate.writeTo(bufToSink)
            bufToSink.flush()
        }
    }
}
