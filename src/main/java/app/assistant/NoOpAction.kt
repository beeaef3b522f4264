/*
 * Singleton zero-argument function object whose invoke does nothing at all.
 */
package app.assistant

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
