// Stands in for androidx.compose.material3.tokens: the token values the components read.
package androidx.compose.material3.tokens

/** The shape tokens. */
enum class ShapeKeyTokens { CornerExtraLarge, CornerExtraSmall, CornerFull, CornerLarge, CornerMedium, CornerNone, CornerSmall }

/** The snackbar's container heights, in dp. */
object SnackbarTokens {
    val SingleLineContainerHeight: Float = 48f
    val TwoLinesContainerHeight: Float = 68f
}

object NavigationBarTokens {
    val ActiveIndicatorShape = ShapeKeyTokens.CornerFull
}
