package t

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

class B_2(
    private val owner: Transition,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            // True only when both owner.a.a() and owner.d hold EnterExitState.PostExit; every other kind defers
            // to owner.b().
            0 -> {
                return owner.a.a() == EnterExitState.PostExit &&
                    owner.d.getValue() == EnterExitState.PostExit
            }

            else -> {
                return owner.b()
            }
        }
    }
}
