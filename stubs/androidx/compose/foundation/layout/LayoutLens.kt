// Stands in for foundation.layout's compiled size functions (d_2: SizeKt; a_2.f: aspectRatio(1))
// and FillElement, as the lens shimmer calls them.
@file:Suppress("unused", "ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun f(modifier: Modifier): Modifier = modifier.aspectRatio(1f)
}

object d_2 {
    @JvmField val c: FillElement = FillElement("size", 1f)
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

data class FillElement(val direction: String, val fraction: Float) : Modifier.Element
