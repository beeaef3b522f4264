// Stands in for androidx.compose.foundation.text.selection's magnifier pieces: the animation's
// spring, threshold, Offset converter and unspecified vector, the text field magnifier's size
// callback, and the Handle mapping its center reads.
@file:Suppress("unused")

package androidx.compose.foundation.text.selection

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.text.Handle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.AnimationVector2D

/** Offset(0.01f, 0.01f), packed: the magnifier moves no less than this. */
@JvmField val OffsetDisplacementThreshold: Long = Offset(0.01f, 0.01f).packedValue

@JvmField val MagnifierSpringSpec: SpringSpec<Any?> = SpringSpec(visibilityThreshold = Offset(OffsetDisplacementThreshold))

/** A packed offset to and from its (x, y) vector. */
@JvmField val UnspecifiedSafeOffsetVectorConverter = androidx.compose.animation.core.TwoWayConverter(
    { offset: Any? -> (offset as Offset).let { AnimationVector2D(it.x, it.y) } },
    { vector: Any? -> (vector as AnimationVector2D).let { Offset(it.v1, it.v2) } },
)

@JvmField val UnspecifiedAnimationVector2D: AnimationVector2D = AnimationVector2D(Float.NaN, Float.NaN)

/** Sets the magnifier's size, packed DpSize to IntSize through the density. */
class MagnifierSizeCallback(private val density: androidx.compose.ui.unit.Density, private val size: MutableState<Any?>, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(dpSize: Any?): Any? {
        val packed = dpSize as Long
        val width = density.roundToPx(Float.fromBits((packed shr 32).toInt()))
        val height = density.roundToPx(Float.fromBits(packed.toInt()))
        size.value = f1.j_2((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
        return Unit
    }
}

/** The branch of each Handle in a when: Cursor 1, SelectionStart 2, SelectionEnd 3. */
object HandleWhenMappings {
    @JvmField val `$EnumSwitchMapping$0` = IntArray(Handle.values().size) { it + 1 }
}
