/*
 * Another no-argument callback whose body is empty, so invoking it does nothing.
 */
package app.assistant

object VoidUnitLambda : () -> Unit {
    override fun invoke() {}
}
