/*
 * Same as NoOpBooleanLambda: takes a Boolean argument and ignores it entirely.
 */
package app.assistant

object NoOpBooleanLambdaAlt : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
