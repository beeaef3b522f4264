// Stands in for the lazy staggered grid's scope under its names in D: the scope (v_2) with item in
// its compiled default-mask form (b), and the full-line span (I_2.a).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package D

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.currentComposer

interface v_2 : LazyStaggeredGridScope {
    companion object {
        /** item(key, contentType, span, content); the mask only marks the defaults taken. */
        @JvmStatic fun b(scope: v_2, key: Any?, contentType: Any?, span: Any?, content: Any, mask: Int) =
            scope.item(key, contentType, span) { (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0) }

        /** [scope] under this name. */
        @JvmStatic fun of(scope: LazyStaggeredGridScope): v_2 = object : v_2, LazyStaggeredGridScope by scope {}
    }
}

/** StaggeredGridItemSpan: [a] the full line (every item takes the full line here). */
object I_2 {
    @JvmField val a: Any = "FullLine"
}
