/*
 * A second singleton no-argument function object whose invoke body is empty.
 */
package app.assistant

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
