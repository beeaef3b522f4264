// Stands in for foundation's Rect.containsInclusive under the name a_2.d.
@file:Suppress("ClassName")

package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.geometry.Rect

object a_2 {
    @JvmStatic fun d(rect: Rect, x: Float, y: Float): Boolean = x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
}
