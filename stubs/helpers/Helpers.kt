// Stand-in for androidx.tracing's section-name truncation (at most 127 characters).
package helpers

object TraceNames {
    fun truncate(name: String): String = if (name.length <= 127) name else name.substring(0, 127)
}
