// Stands in for foundation.layout's arrangements and Column/Row measure policies under their
// names in layout (as app.compose.lambda.A_2 and A0_2).

package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any =
        app.compose.lambda.A_2.a(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any =
        app.compose.lambda.A0_2.b(arrangement, alignment, composer, changed)
}
