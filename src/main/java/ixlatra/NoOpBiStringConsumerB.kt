/*
 * Callback taking a string and a boolean that does nothing.
 */
package ixlatra

object NoOpBiStringConsumerB : (String, Boolean) -> Unit {

    override fun invoke(title: String, selected: Boolean) {
        // No-op
    }
}
