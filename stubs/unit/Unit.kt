// Stands in for Compose's IntOffset, IntSize (boxed, packed) and LayoutDirection under their names in unit.

package unit

class IntOffsetValue(@JvmField val packed: Long)

class IntSizeValue(@JvmField val packed: Long)

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
