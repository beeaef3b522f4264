// Stands in for androidx.compose.ui.platform's composition locals (x0_2), NoInspectorInfo (q_2),
// AndroidComposeView (z_2) and its accessibility delegate (Q) under their names in L0, and the
// accessibility node being focused.
@file:Suppress("ClassName")

package L0

import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.ProvidableCompositionLocal

object x0_2 {
    @JvmField val LocalDensity: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val LocalFontFamilyResolver = androidx.compose.ui.platform.LocalFontFamilyResolver
    @JvmField val LocalLayoutDirection: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = androidx.compose.ui.platform.LocalLayoutDirection
}

object q_2 {
    @JvmField val NoInspectorInfo: Function1<Any?, Unit> = androidx.compose.ui.platform.NoInspectorInfo
}

typealias z_2 = androidx.compose.ui.platform.AndroidComposeView
typealias Q = androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

/** The accessibility node being focused: [a] its info. */
class FocusedNode(@JvmField val a: AccessibilityNodeInfo)
