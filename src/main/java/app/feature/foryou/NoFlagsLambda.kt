/*
 * Returns true only when all three captured flags are false, otherwise false.
 */
package app.feature.foryou

class NoFlagsLambda(private val influenceGraph: Boolean, private val analyticsContext: Boolean, private val analyticsImpl: Boolean) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return !influenceGraph && !analyticsContext && !analyticsImpl
    }
}
