// Stands in for Play Services' TaskCompletionSource and CancellationTokenSource as the recognizer handle uses them,
// and an optional value as the metrics logger reads it.
package tasks

class CompletionSource {
    @Volatile var result: Any? = null
        private set

    fun setResult(value: Any?) {
        result = value
    }
}

class CloseGuard

/** An optional value. */
abstract class OptionalValue {
    abstract fun isPresent(): Boolean
    abstract fun get(): Any?
}
