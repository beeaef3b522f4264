// Stands in for androidx.compose.ui.geometry's Rect as the decompiled Java reads it (public float
// fields) under its name geometry.RectBounds.
package geometry

class RectBounds(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
)
