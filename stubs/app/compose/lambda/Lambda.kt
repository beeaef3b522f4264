// Stands in for foundation.layout's PaddingValues, built in dp from Java, under its name in
// app.compose.lambda.

package app.compose.lambda

import androidx.compose.ui.unit.Dp

/** PaddingValues in dp, for Java callers. */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) : androidx.compose.foundation.layout.PaddingValues {
    val values = listOf(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
