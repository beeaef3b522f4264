// Stands in for the lazy-layout internals under their shortened names in package C.
@file:Suppress("ClassName", "unused")

package C

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** LazyLayoutItemProvider. */
interface I_2

/** LazyLayoutMeasureScopeImpl: the item provider with the subcompose scope it measures in. */
class P(@JvmField val itemProvider: I_2, @JvmField val scope: I0.s0_2)

/** LazySaveableStateHolder: [b] holds the saveable state holder in use. */
class h0_2 {
    @JvmField val b: MutableState<Any?> = mutableStateOf(null)
}

/** LazyLayoutItemProvider: [a] an item's key, [b] a key's index, [c] the count, [d] an item's
 * content type, [e] composes an item. */
interface J_2 {
    fun a(index: Int): Any
    fun b(key: Any): Int
    fun c(): Int
    fun d(index: Int): Any?
    fun e(index: Int, key: Any?, composer: Composer, changed: Int)
}

/** LazyLayoutKeyIndexMap. */
interface M_2 {
    fun a(index: Int): Any?
    fun b(key: Any): Int
}

/** NearestRangeKeyIndexMap: keys of the items in range, by index. */
class k0_2(private val keys: List<Any> = emptyList()) : M_2 {
    /** The keys of the items up to the end of [range], as [content] gives them. */
    constructor(range: IntRange, content: Any) : this(List(range.last + 1) { keyOf(content, it) })

    companion object {
        private fun keyOf(content: Any, index: Int): Any = when (content) {
            is B.j_2 -> content.f(index)
            is D.d_2 -> content.f(index)
            else -> index
        }
    }

    override fun a(index: Int): Any? = keys.getOrNull(index)
    override fun b(key: Any): Int = keys.indexOf(key)
}
