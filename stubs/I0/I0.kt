// Stands in for androidx.compose.ui.layout's measure types under their names in I0: Placeable,
// its PlacementScope, Measurable, MeasureResult and MeasureScope.
@file:Suppress("ClassName", "unused")

package I0

typealias U_2 = androidx.compose.ui.layout.MeasureResult
typealias i0_2 = androidx.compose.ui.layout.Placeable
typealias S_2 = androidx.compose.ui.layout.Measurable
typealias V_2 = androidx.compose.ui.layout.MeasureScope
typealias h0_2 = androidx.compose.ui.layout.Placeable.PlacementScope
