/*
 * Wraps each OkHttp response body so that reading it reports download progress to an
 * OperationCallback. The interceptor swaps in the new body, and the inner body counts bytes as
 * they stream through. Only onProgress is called here.
 */
package com.pelnetro.operation.http

import com.pelnetro.operation.listener.OperationCallback
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

/** Passes each response on with a body that reports to [listener] the percent of it read so far. */
class FileDownloadInterceptor(private val listener: OperationCallback) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response without a body is returned untouched and reports nothing.
        val body = response.body() ?: return response
        return response.newBuilder().body(ProgressBody(body)).build()
    }

    private inner class ProgressBody(private val body: ResponseBody) : ResponseBody() {
        private val source = Okio.buffer(object : ForwardingSource(body.source()) {
            // Each response gets its own ProgressBody, so this count starts at zero for every
            // download.
            private var read = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val count = super.read(sink, byteCount)
                // The read at the end of the stream returns -1; it adds nothing and repeats the
                // last percent.
                if (count > 0) read += count
                val total = body.contentLength()
                // When the length is unknown, contentLength returns -1 and no percent is sent.
                // With a known length, 512 of 2048 bytes gives 25, and because the sum uses Long
                // arithmetic it does not overflow on large files.
                if (total > 0) listener.onProgress((read * 100 / total).toInt())
                return count
            }
        })

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
