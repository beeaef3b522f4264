// Stands in for Compose's ContentScale under the name layout.ScaleMode.
// Stands in for foundation.layout's Column and Row measure policies under their names in layout.

package layout

typealias ScaleMode = androidx.compose.ui.layout.ContentScale

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any =
        androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any =
        androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
