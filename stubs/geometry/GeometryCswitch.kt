// Stands in for androidx.compose.ui.geometry's Offset in its boxed form under the name
// geometry.PackedOffset: the same class as geometry.OffsetValue.
package geometry

typealias PackedOffset = OffsetValue
