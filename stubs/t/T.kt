// Stands in for androidx.compose.animation's AnimatedContentScope under its name t.r_2.
// Stands in for androidx.compose.animation's EnterTransition and ExitTransition under their names t.Z_2 and t.a0_2.
@file:Suppress("ClassName")

package t

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State

interface r_2 : androidx.compose.animation.AnimatedVisibilityScope

/** EnterExitState. */
enum class O { PreEnter, Visible, PostExit }

/** Collects the exit-finished flag into the produced state. */
class C_2(private val source: ProduceStateScope<Any?>, private val owner: u.I0_2, private val receiver: State<Any?>) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        source.value = value
    }
}

typealias Z_2 = androidx.compose.animation.EnterTransition
typealias a0_2 = androidx.compose.animation.ExitTransition
