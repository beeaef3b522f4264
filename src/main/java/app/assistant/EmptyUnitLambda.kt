/*
 * Does nothing when invoked; usable wherever a no-argument callback is required.
 */
package app.assistant

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
