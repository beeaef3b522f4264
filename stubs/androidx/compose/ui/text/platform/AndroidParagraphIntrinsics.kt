// Stands in for androidx.compose.ui.text.platform's AndroidParagraphIntrinsics ([fontFamilyResolver]
// its resolver, [resolvedTypefaces] the typefaces it resolved that may still change) and
// TypefaceDirtyTrackerLinkedList ([typeface] what the resolve result held when it was made).

package androidx.compose.ui.text.platform

class AndroidParagraphIntrinsics(@JvmField val fontFamilyResolver: Any?) {
    @JvmField var resolvedTypefaces: Any? = null
}

class TypefaceDirtyTrackerLinkedList(resolveResult: androidx.compose.runtime.State<Any?>, @JvmField val next: Any?) {
    @JvmField val typeface: Any? = resolveResult.value
}
