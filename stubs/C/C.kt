// Stands in for the lazy-layout internals under their shortened names in package C.
@file:Suppress("ClassName", "unused")

package C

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
