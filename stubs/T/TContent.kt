// Stands in for material3's bottom sheet state (g3_2, its values h3_2) and the sheet's
// accessibility actions (K1_2 dismiss, C_2 partial expand) under their names in T.
@file:Suppress("ClassName")

package T

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

/** SheetValue. */
enum class h3_2 { Hidden, Expanded, PartiallyExpanded }

/** DraggableAnchors: [a] each value's offset. */
class DraggableAnchors(@JvmField val a: Map<h3_2, Float>)

/** AnchoredDraggableState: [f] the current value, [d] the anchors. */
class AnchoredDraggableState(initial: h3_2, private val anchors: DraggableAnchors) {
    @JvmField val f: MutableState<Any?> = mutableStateOf(initial)
    fun d(): DraggableAnchors = anchors
}

/** SheetState: [c] its draggable state; expand and partialExpand move it. */
class g3_2(
    @JvmField val c: AnchoredDraggableState = AnchoredDraggableState(
        h3_2.Hidden, DraggableAnchors(mapOf(h3_2.Hidden to 1f, h3_2.PartiallyExpanded to 0.5f, h3_2.Expanded to 0f)),
    ),
) {
    fun expand() { c.f.value = h3_2.Expanded }
    fun partialExpand() { c.f.value = h3_2.PartiallyExpanded }
}

/** The dismiss action: calls onDismiss. */
class K1_2(private val onDismiss: Function0<*>?, private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean {
        onDismiss?.invoke()
        return true
    }
}

/** The partial expand action: moves the sheet in the scope. */
class C_2(private val kind: Int, private val sheet: g3_2, private val scope: kotlinx.coroutines.CoroutineScope?) : Function0<Boolean> {
    override fun invoke(): Boolean {
        scope?.launch { sheet.partialExpand() }
        return true
    }
}
