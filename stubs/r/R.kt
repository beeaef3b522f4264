// Stands in for the colour converter's back conversion under its name r.P.
// Stands in for androidx.collection's ScatterSet and MutableScatterSet under their names in r.
@file:Suppress("ClassName")

package r

/** From a 4D vector (alpha, then the components) back to a colour in [space]. */
class P(private val space: u0.d_2, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(vector: Any?): Any? {
        val v = vector as u.t_2
        return t0.x_2(androidx.compose.ui.graphics.Color(v.b.coerceIn(0f, 1f), v.c.coerceIn(0f, 1f), v.d.coerceIn(0f, 1f), v.a.coerceIn(0f, 1f)).value)
    }
}

/** ScatterSet: [a] the metadata words (one byte a slot; empty at first), [b] the elements. */
open class Y_2 {
    @JvmField var a: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    val elements: Array<Any?> get() = b
    val metadata: LongArray get() = a
}

class L_2 : Y_2()
