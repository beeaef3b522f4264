/*
 * Callback taking one string whose invocation has no effect.
 */
package ixlatra

object NoOpStringConsumerC : (String) -> Unit {

    override fun invoke(title: String) {
        // No-op
    }
}
