// Stands in for the lazy list's restart lambda under its name A.l_2.
// Stands in for the lazy list's scope under its names in A (x_2 the scope, i_2 its
// implementation with items as g) and the default content type (u_2.w).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package A

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Composes the provider's item again. */
class l_2(private val provider: C.J_2, private val index: Int, private val key: Any?, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        provider.e(index, key, composer as Composer, changed or 1)
        return Unit
    }
}

typealias x_2 = LazyListScope

/** LazyListScopeImpl: g(count, key, contentType, itemContent) is items. */
interface i_2 : LazyListScope {
    fun g(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) =
        items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?) { index ->
            (itemContent as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, index, currentComposer, 0)
        }
}

/** The content type of an item that names none. */
object u_2 {
    @JvmField val w: Function1<Any?, Any?> = { null }
}
