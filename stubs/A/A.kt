// Stands in for the lazy list's restart lambda under its name A.l_2.
@file:Suppress("ClassName")

package A

/** Composes the provider's item again. */
class l_2(private val provider: C.J_2, private val index: Int, private val key: Any?, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        provider.e(index, key, composer as Z.o_2, changed or 1)
        return Unit
    }
}
