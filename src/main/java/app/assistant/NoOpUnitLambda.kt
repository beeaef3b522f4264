/*
 * A shared no-argument callback whose invocation has no side effects.
 */
package app.assistant

object NoOpUnitLambda : () -> Unit {
    override fun invoke() {}
}
