// Stands in for androidx.compose.ui.geometry's Offset in its boxed form (the packed value) under
// the name geometry.PackedOffset.
package geometry

data class PackedOffset(@JvmField val packed: Long)
