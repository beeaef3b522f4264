// Stands in for the parts of okhttp's HTTP/2 stream that okhttp keeps internal (Http2Stream's
// state, its StreamTimeout, and Http2Connection's settings and flow-control window): what the
// stream's source reads and updates. ErrorCode and StreamResetException are okhttp's own.

package app.stream

import java.net.SocketTimeoutException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException

/** The read timeout of a stream. */
class StreamTimeout : okio.AsyncTimeout() {
    fun exitAndThrowIfTimedOut() {
        if (exit()) throw SocketTimeoutException("timeout")
    }
}

/** The peer's settings. */
class Settings(private val initialWindow: Int = 65_535) {
    fun initialWindowSize(): Int = initialWindow
}

/** An HTTP/2 connection's settings and flow-control window. */
open class Http2ConnectionWindow(val settings: Settings = Settings()) {
    var unacknowledgedBytes = 0L
    val windowUpdates = ArrayList<Pair<Int, Long>>()
    fun writeWindowUpdateLater(streamId: Int, delta: Long) { windowUpdates.add(streamId to delta) }
    fun updateWindow(read: Long) { unacknowledgedBytes += read }
}

/** An HTTP/2 stream's state: its id, connection, error state and acknowledged bytes. */
open class Http2StreamState(val id: Int, val connection: Http2ConnectionWindow) {
    val readTimeout = StreamTimeout()
    var errorCode: ErrorCode? = null
    var errorException: java.io.IOException? = null
    var unacknowledgedBytesRead = 0L
    var lastAcknowledgedBytes = 0L
    var outgoingClosed = false

    /** Waits for the next frame; [java.lang.Object.wait] is woken by notifyAll. */
    fun waitForIo() {
        try {
            (this as Object).wait()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw java.io.InterruptedIOException()
        }
    }

    fun checkOutNotClosed() {
        if (errorCode != null) throw errorException ?: StreamResetException(errorCode!!)
    }
}
