// Stands in for androidx.compose.animation's ColorVectorConverter back conversion: from a 4D
// vector (alpha, then the components) to a colour in the colour space (boxed as t0.x_2).

package androidx.compose.animation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

@Suppress("unused")
class ColorFromVector(private val colorSpace: ColorSpace) : Function1<Any?, Any?> {
    override fun invoke(vector: Any?): Any? {
        val v = vector as androidx.compose.animation.core.AnimationVector4D
        return t0.x_2(Color(v.v2.coerceIn(0f, 1f), v.v3.coerceIn(0f, 1f), v.v4.coerceIn(0f, 1f), v.v1.coerceIn(0f, 1f)).value)
    }
}
