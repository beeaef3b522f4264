/*
 * Callback with no arguments whose invocation has no effect.
 */
package ixlatra

object NoOpActionC : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
