// Stands in for foundation.layout's scopes, measure policies, arrangements and padding under
// their names in app.compose.lambda.
@file:Suppress("ClassName", "unused")

package app.compose.lambda

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.ui.unit.Dp

typealias C_2 = androidx.compose.foundation.layout.ColumnScope
typealias CardScope = androidx.compose.foundation.layout.ColumnScope
typealias D0_2 = androidx.compose.foundation.layout.RowScope
typealias r0_2 = androidx.compose.foundation.layout.PaddingValues
typealias i_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
typealias k_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias L0_2 = androidx.compose.foundation.layout.WindowInsets

/** ColumnScopeInstance. */
object D_2 {
    @JvmField val a: androidx.compose.foundation.layout.ColumnScope = ColumnScopeInstance
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
object A_2 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any = RowColumnMeasurePolicy(true)
}

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
object A0_2 {
    @JvmStatic fun b(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any = RowColumnMeasurePolicy(false)
}

/** PaddingValues in dp, as the decompiled Java builds it. */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) : androidx.compose.foundation.layout.PaddingValues {
    val values = listOf(Dp(start), Dp(top), Dp(end), Dp(bottom))
}

/** Arrangement.spacedBy(space) in dp. */
data class SpacerSize(val space: Float) : androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical

object Arrangement {
    @JvmStatic fun spacedBy(space: Float): SpacerSize = SpacerSize(space)
}
