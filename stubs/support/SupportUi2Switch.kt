// Stands in for the text context menu's composition local (MenuLocals) and a text inclusion
// strategy chosen by mode (ModePredicate) under their names in support.
package support

object MenuLocals {
    @JvmField val current = androidx.compose.runtime.staticCompositionLocalOf<Any?> { null }
}

class ModePredicate(@JvmField val mode: Int) : predicates.RectPredicate
