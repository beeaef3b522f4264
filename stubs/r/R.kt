// Stands in for the colour converter's back conversion under its name r.P.
@file:Suppress("ClassName")

package r

/** From a 4D vector (alpha, then the components) back to a colour in [space]. */
class P(private val space: u0.d_2, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(vector: Any?): Any? {
        val v = vector as u.t_2
        return t0.x_2(androidx.compose.ui.graphics.Color(v.b.coerceIn(0f, 1f), v.c.coerceIn(0f, 1f), v.d.coerceIn(0f, 1f), v.a.coerceIn(0f, 1f)).value)
    }
}
