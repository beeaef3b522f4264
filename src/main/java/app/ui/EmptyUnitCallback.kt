/*
 * Provides one shared no-op () -> Unit callback through EMPTY.
 */
package app.ui

class EmptyUnitCallback : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val EMPTY: EmptyUnitCallback = EmptyUnitCallback()
    }
}
