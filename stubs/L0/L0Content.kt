// Stands in for androidx.compose.ui.platform's composition locals (x0_2) and NoInspectorInfo
// (q_2) under their names in L0.
@file:Suppress("ClassName")

package L0

import androidx.compose.runtime.ProvidableCompositionLocal

object x0_2 {
    /** LocalDensity, LocalFontFamilyResolver, LocalLayoutDirection. */
    @JvmField val f: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val i: ProvidableCompositionLocal<Y0.d_2> = Y0.g_2().let { resolver -> ProvidableCompositionLocal { resolver } }
    @JvmField val l: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = androidx.compose.ui.platform.LocalLayoutDirection
}

object q_2 {
    @JvmField val F: Function1<Any?, Unit> = {}
}
