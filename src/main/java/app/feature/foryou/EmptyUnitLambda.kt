/*
 * Single shared no-op callback; the private constructor keeps emptyInstance the only instance.
 */
package app.feature.foryou

class EmptyUnitLambda private constructor() : Function0<Unit> {
    companion object {
        @JvmField
        val emptyInstance =
            EmptyUnitLambda()
    }

    override fun invoke() {}
}
