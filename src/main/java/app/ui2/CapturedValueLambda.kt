/*
 * Kind 0 reports whether the argument equals the captured value; other kinds cast it to Number and
 * return the captured value.
 */
package app.ui2

class CapturedValueLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> p1 == captured
            else -> {
                (p1 as Number).toInt()
                captured
            }
        }
}
