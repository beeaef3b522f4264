// Stands in for Compose's RoundRect(left, top, right, bottom, corner radii) constructor; the
// stand-in's RoundRect keeps one radius, the top-left one.
package androidx.compose.ui.geometry

fun RoundRect(
    left: Float, top: Float, right: Float, bottom: Float,
    topLeftCornerRadius: CornerRadius, topRightCornerRadius: CornerRadius,
    bottomRightCornerRadius: CornerRadius, bottomLeftCornerRadius: CornerRadius,
): RoundRect = RoundRect(Rect(left, top, right, bottom), topLeftCornerRadius)
