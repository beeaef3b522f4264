// Stands in for Play Services' TaskCompletionSource and CancellationTokenSource as the recognizer handle uses them.
package tasks

class CompletionSource {
    @Volatile var result: Any? = null
        private set

    fun setResult(value: Any?) {
        result = value
    }
}

class CloseGuard
