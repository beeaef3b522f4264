// Stands in for Compose's Offset(x, y) packed, under its name offsets.OffsetFactory.

package offsets

object OffsetFactory {
    @JvmStatic fun of(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}
