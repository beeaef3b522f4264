// Stands in for foundation's Rect.containsInclusive under the name a_2.d.
@file:Suppress("ClassName")

package androidx.compose.foundation.text.input.internal

object a_2 {
    @JvmStatic fun d(rect: s0.d_2, x: Float, y: Float): Boolean = x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
}
