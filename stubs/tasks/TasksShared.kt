// Stands in for Play Services' TaskCompletionSource and CancellationTokenSource under the names the recognizer
// handle uses, and an optional value as the metrics logger reads it.
package tasks

class CompletionSource : com.google.android.gms.tasks.TaskCompletionSource<Any?>()

class CloseGuard : com.google.android.gms.tasks.CancellationTokenSource()

/** An optional value. */
abstract class OptionalValue {
    abstract fun isPresent(): Boolean
    abstract fun get(): Any?
}
