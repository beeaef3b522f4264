// Stands in for the Compose runtime's Composer.Empty and ComposerKt's tracing under their names
// runtime.ComposerConstants and runtime.ComposerTracing (tracing is never in progress here).
package runtime

object ComposerConstants {
    @JvmField val EMPTY: Any = ComposerImpl.Empty
}

object ComposerTracing {
    @JvmStatic fun isTraceInProgress(): Boolean = false
    @JvmStatic fun traceEventStart(info: String) {}
    @JvmStatic fun traceEventEnd() {}
}
