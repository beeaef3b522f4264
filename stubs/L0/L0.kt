// Stands in for androidx.compose.ui.platform's composition locals under their name L0.x0_2.
@file:Suppress("ClassName")

package L0

import androidx.compose.runtime.ProvidableCompositionLocal

object x0_2 {
    @JvmField val LocalDensity: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val LocalFontFamilyResolver = androidx.compose.ui.platform.LocalFontFamilyResolver
    @JvmField val LocalLayoutDirection: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = androidx.compose.ui.platform.LocalLayoutDirection
}
