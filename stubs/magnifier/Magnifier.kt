// Stands in for foundation's selection-magnifier animation under the names in magnifier: the
// spring, threshold and Offset converter (handed on from text.selection's MagnifierSpringSpec,
// OffsetDisplacementThreshold and UnspecifiedSafeOffsetVectorConverter), and the effect that moves
// the animation to each target.

package magnifier

import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.runtime.snapshotFlow
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

object MagnifierDefaults {
    @JvmField val VISIBILITY_THRESHOLD: Long = OffsetDisplacementThreshold
    @JvmField val SPRING_SPEC = MagnifierSpringSpec
    @JvmField val OFFSET_CONVERTER = UnspecifiedSafeOffsetVectorConverter
}

/** Moves the animated position to each new target the magnifier asks for. */
class MagnifierPositionLambda(private val target: State<Any?>, private val animated: Animatable<Any?>, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { target.value }.collect { animated.animateTo(it, MagnifierSpringSpec) }
    }
}
