package ink.gesture

/**
 * Receives the stroke manager's status and error messages, such as "Model not downloaded yet.".
 */
interface StatusListener {
    fun onStatusChanged(msg: String)
}
