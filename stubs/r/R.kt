// Stands in for the colour converter's back conversion under its name r.P.
@file:Suppress("ClassName")

package r

/** From a 4D vector (alpha, then the components) back to a colour in [space]. */
class P(private val space: u0.d_2, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(vector: Any?): Any? {
        val v = vector as androidx.compose.animation.core.AnimationVector4D
        return t0.x_2(androidx.compose.ui.graphics.Color(v.v2.coerceIn(0f, 1f), v.v3.coerceIn(0f, 1f), v.v4.coerceIn(0f, 1f), v.v1.coerceIn(0f, 1f)).value)
    }
}
