// Stands in for foundation's selection-magnifier animation under the names in magnifier: the
// spring, threshold and Offset converter, and the effect that moves the animation to each target.

package magnifier

import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.Animatable
import geometry.PackedOffset
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

object MagnifierDefaults {
    /** Offset(0.01f, 0.01f), packed. */
    @JvmField val VISIBILITY_THRESHOLD: Long = Offset(0.01f, 0.01f).packedValue

    @JvmField val SPRING_SPEC: SpringSpec<Any?> = SpringSpec(visibilityThreshold = PackedOffset(VISIBILITY_THRESHOLD))

    /** Offset.VectorConverter: a packed offset to and from its (x, y) vector. */
    @JvmField val OFFSET_CONVERTER = androidx.compose.animation.core.TwoWayConverter(
        { offset: Any? -> Offset((offset as PackedOffset).packed).let { u.r_2(it.x, it.y) } },
        { vector: Any? -> (vector as u.r_2).let { PackedOffset(Offset(it.v1, it.v2).packedValue) } },
    )
}

/** Moves the animated position to each new target the magnifier asks for. */
class MagnifierPositionLambda(private val target: State<Any?>, private val animated: Animatable<Any?>, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { target.value }.collect { animated.animateTo(it, MagnifierDefaults.SPRING_SPEC) }
    }
}
