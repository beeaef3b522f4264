// Stands in for androidx.compose.ui.platform's composition locals (x0_2) and NoInspectorInfo
// (q_2) under their names in L0.
// Stands in for Compose UI's AndroidComposeView, its accessibility delegate and their helpers under
// their names in L0 (the members the dispatch lambda calls).
@file:Suppress("ClassName")

package L0

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.compose.runtime.ProvidableCompositionLocal

object x0_2 {
    /** LocalDensity, LocalFontFamilyResolver, LocalLayoutDirection. */
    @JvmField val f: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val i: ProvidableCompositionLocal<Y0.d_2> = Y0.g_2().let { resolver -> ProvidableCompositionLocal { resolver } }
    @JvmField val l: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = androidx.compose.ui.platform.LocalLayoutDirection
}

object q_2 {
    @JvmField val F: Function1<Any?, Unit> = {}
}

/** AndroidViewsHandler: the holders of embedded views and their layout nodes, both ways. */
class AndroidViewsHandler(context: Context) : ViewGroup(context) {
    val layoutNodeToHolder = HashMap<K0.L_2, i1.h_2>()
    val holderToLayoutNode = HashMap<i1.h_2, K0.L_2>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

/** AndroidComposeView. */
open class z_2(context: Context) : FrameLayout(context) {
    @JvmField val placementScope = I0.h0_2()
    private val viewsHandler by lazy { AndroidViewsHandler(context).also { addView(it) } }

    fun `getAndroidViewsHandler$ui_release`(): AndroidViewsHandler = viewsHandler

    companion object {
        /** The view's own key dispatch. */
        @JvmStatic fun d(view: z_2, event: KeyEvent): Boolean = view.dispatchKeyEvent(event)
    }
}

/** A map by int key: [c] reads, [i] writes. */
class IntObjectMap : HashMap<Int, Any?>() {
    fun c(key: Int): Any? = get(key)
    fun i(key: Int, value: Any?) {
        put(key, value)
    }
}

/** ScrollAxisRange: [a] the current value. */
class ScrollAxisRange(@JvmField val a: () -> Float)

/** ScrollObservationScope: [t] the node id, [x]/[y] its axes, [v]/[w] their last values. */
class c1_2(@JvmField val t: Int, @JvmField var x: ScrollAxisRange?, @JvmField var y: ScrollAxisRange?) {
    @JvmField var v: Float? = null
    @JvmField var w: Float? = null
}

/** SemanticsNode: [c] its layout node. */
class SemanticsNode(@JvmField val c: K0.L_2?)

/** SemanticsNodeWithAdjustedBounds: [a] the node, [b] its bounds in the view. */
class e1_2(@JvmField val a: SemanticsNode?, @JvmField val b: Rect)

/** The accessibility node being focused: [a] its info. */
class FocusedNode(@JvmField val a: AccessibilityNodeInfo)

/** The accessibility delegate of [d]: [n] the focused virtual id and [o] its node, [q]/[r_3] the
 * horizontal and vertical scroll ranges sent per id, [p] the current semantics nodes. */
class Q(@JvmField val d: z_2) {
    @JvmField var n: Int = Int.MIN_VALUE
    @JvmField var o: FocusedNode? = null
    @JvmField val q = IntObjectMap()
    @JvmField val r_3 = IntObjectMap()
    private val nodes = IntObjectMap()

    fun p(): IntObjectMap = nodes

    /** The virtual view id of a semantics node: the same id here. */
    fun B(id: Int): Int = id

    /** A node's bounds on the screen. */
    fun g(node: e1_2): Rect {
        val location = IntArray(2)
        d.getLocationOnScreen(location)
        return Rect(node.b).apply { offset(location[0], location[1]) }
    }

    /** Reports that the subtree of [node] changed. */
    fun w(node: K0.L_2) {
        d.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}
