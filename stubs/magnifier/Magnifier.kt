// Stands in for foundation's selection-magnifier animation under the names in magnifier: the
// spring, threshold and Offset converter, and the effect that moves the animation to each target.

package magnifier

import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import animation.AnimatedValue
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

object MagnifierDefaults {
    /** Offset(0.01f, 0.01f), packed. */
    @JvmField val VISIBILITY_THRESHOLD: Long = Offset(0.01f, 0.01f).packedValue

    @JvmField val SPRING_SPEC: SpringSpec<Any?> = SpringSpec(visibilityThreshold = Offset(VISIBILITY_THRESHOLD))

    /** Offset.VectorConverter: a packed offset to and from its (x, y) vector. */
    @JvmField val OFFSET_CONVERTER = u.Q0_2(
        { offset: Any? -> (offset as Offset).let { u.r_2(it.x, it.y) } },
        { vector: Any? -> (vector as u.r_2).let { Offset(it.a, it.b) } },
    )
}

/** Moves the animated position to each new target the magnifier asks for. */
class MagnifierPositionLambda(private val target: State<Any?>, private val animated: AnimatedValue, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { target.value }.collect { animated.animateTo(it, MagnifierDefaults.SPRING_SPEC) }
    }
}
