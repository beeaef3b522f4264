// Stands in for androidx.compose.ui.text's AndroidParagraphIntrinsics under its name b1.e_2:
// [e] its font family resolver, [j] the last typeface it resolved.
@file:Suppress("ClassName")

package b1

class e_2(@JvmField val e: Any?) {
    @JvmField var j: Any? = null
}
