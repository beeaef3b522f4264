// Stands in for Compose's Arrangement.spacedBy and PaddingValues(dp) under their names in
// app.compose.lambda.
package app.compose.lambda

import androidx.compose.ui.unit.Dp

/** Arrangement.spacedBy's arrangement: items [space] dp apart. */
class SpacerSize(val space: Dp) : androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical

object Arrangement {
    @JvmStatic fun spacedBy(space: Float): SpacerSize = SpacerSize(Dp(space))
}

/** PaddingValues(start, top, end, bottom) in dp. */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) {
    val values = androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
