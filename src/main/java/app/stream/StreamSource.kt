/*
 * Reads a stream's received bytes from receiveBuffer under the stream's lock, and loops while the
 * buffer is empty until data arrives, the stream finishes, an error code is set, or the source is
 * closed. Every read adds to the stream's unacknowledged byte count and sends a stream window
 * update once half the initial window is unacknowledged. The connection window is updated after
 * the lock is released. close discards buffered bytes, acknowledges them on the connection and
 * wakes any waiting reader.
 */
package app.stream

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okio.Buffer
import okio.Source
import okio.Timeout

/** A source that reads the bytes a stream has received. */
internal class StreamSource(
    private val stream: Http2StreamState,
    private val maxByteCount: Long,
    var finished: Boolean,
) : Source {
    private val readBuffer = Buffer()

    /** Received bytes that are waiting to be read by the source. */
    private val receiveBuffer = Buffer()
    var closed = false

    @Throws(IOException::class)
    override fun read(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        // Negative counts are rejected before any lock is taken or the timeout is entered.
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }

        while (true) {
            val errorException: IOException?
            val result: Long
            var readAgain = false

            synchronized(stream) {
                // The timeout is entered around the whole locked step, so time spent waiting for
                // data counts against it, and the finally block throws if the deadline passed.
                stream.readTimeout.enter()
                try {
                    val errorCode: ErrorCode?
                    synchronized(stream) {
                        errorCode = stream.errorCode
                    }

                    // An error code is ignored once the stream is finished, so a finished stream
                    // drains its buffer and then returns -1 instead of throwing.
                    errorException =
                        if (errorCode == null || finished) {
                            null
                        } else {
                            stream.errorException ?: StreamResetException(errorCode)
                        }

                    if (closed) throw IOException("stream closed")

                    val bytesAvailable = receiveBuffer.size
                    if (bytesAvailable > 0L) {
                        // At most byteCount and at most the buffered size is copied, so a request
                        // for 8192 with 100 bytes buffered returns 100.
                        result = receiveBuffer.read(sink, minOf(byteCount, bytesAvailable))
                        val unacknowledgedBytesRead = stream.unacknowledgedBytesRead + result
                        // With an initial window of 65535 the threshold is 32767, so after 40000
                        // bytes are read since the last update, 40000 is sent and the acknowledged
                        // mark catches up.
                        val unacknowledgedDelta = unacknowledgedBytesRead - stream.lastAcknowledgedBytes
                        stream.unacknowledgedBytesRead += result

                        // Yes, we decided to read a couple bytes. Let's handle automatically updating our flow control
                        // window.
                        if (errorException == null &&
                            unacknowledgedDelta >= stream.connection.settings.initialWindowSize() / 2
                        ) {
                            stream.connection.writeWindowUpdateLater(stream.id, unacknowledgedDelta)
                            stream.lastAcknowledgedBytes = stream.unacknowledgedBytesRead
                        }
                    } else {
                        if (finished) {
                            result = -1L
                        } else if (errorException == null) {
                            // Nothing to read; wait for it, then try again.
                            stream.waitForIo()
                            // The loop starts over after waking, so closed, error and buffer state
                            // are all checked again.
                            readAgain = true
                            result = -1L
                        } else {
                            result = -1
                        }
                    }
                } finally {
                    stream.readTimeout.exitAndThrowIfTimedOut()
                }
            }

            if (readAgain) {
                continue
            }

            // An error is thrown only when nothing was read, so bytes already buffered reach the
            // caller before the error does.
            if (result != -1L) {
                // The read bytes are acknowledged on the connection too, outside the stream lock.
                stream.connection.updateWindow(result)
                return result
            } else if (errorException != null) {
                throw errorException
            } else {
                return -1
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        val bufferBytesToAcknowledge: Long
        synchronized(stream) {
            closed = true
            bufferBytesToAcknowledge = receiveBuffer.size
            receiveBuffer.clear()
            (stream as Object).notifyAll()
        }
        // Discarded bytes were never read, so they are acknowledged here to keep the connection
        // window from shrinking.
        if (bufferBytesToAcknowledge > 0L) {
            stream.connection.updateWindow(bufferBytesToAcknowledge)
        }
        stream.checkOutNotClosed()
    }

    override fun timeout(): Timeout = stream.readTimeout
}
