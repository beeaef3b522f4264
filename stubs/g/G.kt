// Stands in for androidx.compose.ui.text's TypefaceDirtyTracker under its name g.e_2: [w] the
// typeface the resolve result held when it was made.
@file:Suppress("ClassName")

package g

class e_2(resolveResult: androidx.compose.runtime.State<Any?>, @JvmField val previous: Any?) {
    @JvmField val w: Any? = resolveResult.value
}
