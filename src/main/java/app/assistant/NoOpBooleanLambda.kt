/*
 * Accepts a Boolean and discards it, leaving every invocation without effect.
 */
package app.assistant

object NoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
