/*
 * Callback with no arguments that does nothing when called.
 */
package ixlatra

object NoOpActionA : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
