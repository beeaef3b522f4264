// Stands in for okhttp's HTTP/2 stream state under its names in app.stream (the stream, its
// connection's flow-control window, error codes): what the stream's source reads and updates.

package app.stream

import java.io.IOException
import java.net.SocketTimeoutException

enum class ErrorCode(val httpCode: Int) { NO_ERROR(0), PROTOCOL_ERROR(1), INTERNAL_ERROR(2), FLOW_CONTROL_ERROR(3), REFUSED_STREAM(7), CANCEL(8) }

class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")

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

/** The connection's flow-control window. */
open class StreamConnectionOwner(val settings: Settings = Settings()) {
    var unacknowledgedBytes = 0L
    val windowUpdates = ArrayList<Pair<Int, Long>>()
    fun writeWindowUpdateLater(streamId: Int, delta: Long) { windowUpdates.add(streamId to delta) }
    fun updateWindow(read: Long) { unacknowledgedBytes += read }
}

/** An HTTP/2 stream: its id, connection, error state and acknowledged bytes. */
open class StreamConnection(val id: Int, val connection: StreamConnectionOwner) {
    val readTimeout = StreamTimeout()
    var errorCode: ErrorCode? = null
    var errorException: IOException? = null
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

    fun checkOutgoingClosed() {
        if (errorCode != null) throw errorException ?: StreamResetException(errorCode!!)
    }
}
