// Stands in for androidx.compose.ui.layout's measure types under their shortened names in I0;
// nothing is measured here, so they only carry what their callers pass along.
@file:Suppress("ClassName", "unused")

package I0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** MeasureResult. */
interface U_2

/** MeasurePolicy. */
interface T_2 {
    fun d(scope: Any?, measurables: List<*>, constraints: Long): U_2
}

/** SubcomposeMeasureScope. */
interface s0_2 {
    fun p(slotId: Any?, content: Function2<*, *, *>): List<Any?>
}

/** The node state of a subcomposition: whether it is active. */
class C_2 {
    @JvmField val f: MutableState<Any?> = mutableStateOf(true)
}
