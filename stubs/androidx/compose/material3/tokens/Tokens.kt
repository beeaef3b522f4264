// Stands in for androidx.compose.material3.tokens: the token values the components read.
package androidx.compose.material3.tokens

/** The shape tokens. */
enum class ShapeKeyTokens { CornerExtraLarge, CornerExtraSmall, CornerFull, CornerLarge, CornerMedium, CornerNone, CornerSmall }

object NavigationBarTokens {
    val ActiveIndicatorShape = ShapeKeyTokens.CornerFull
}
