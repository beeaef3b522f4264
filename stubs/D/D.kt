// Stands in for the lazy staggered grid's scope under its name D.v_2, with item taking the mask of
// the defaults it leaves out (b).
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
