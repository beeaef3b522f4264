/*
 * A single shared no-op () -> Unit, usable wherever a callback is required but nothing should
 * happen.
 */
package app.overlay

object UnitFunction : () -> Unit {
    @Override
    override fun invoke() { }
}
