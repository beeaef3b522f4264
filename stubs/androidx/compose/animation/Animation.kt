// Stands in for androidx.compose.animation: AnimatedVisibility shows its content while visible;
// enter and exit transitions are kept as values.
@file:Suppress("unused", "FunctionName")

package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode
import kotlinx.coroutines.flow.FlowCollector

class EnterTransition(val name: String) {
    operator fun plus(other: EnterTransition) = EnterTransition("$name+${other.name}")
}

class ExitTransition(val name: String) {
    operator fun plus(other: ExitTransition) = ExitTransition("$name+${other.name}")
}

/** The enter and exit transitions of AnimatedContent's content change. */
class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition, val targetContentZIndex: Float = 0f) {
    /** ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex) with the mask of arguments left at their defaults. */
    constructor(targetContentEnter: EnterTransition, initialContentExit: ExitTransition, targetContentZIndex: Float, mask: Int) :
        this(targetContentEnter, initialContentExit, targetContentZIndex)
}

/** The fade of an enter or exit transition. */
data class Fade(val alpha: Float, val animationSpec: Any?)

/** The size change of an enter or exit transition. */
data class ChangeSize(val alignment: Any?, val size: Function1<*, *>, val animationSpec: Any?, val clip: Boolean)

/** The scale of an enter or exit transition. */
data class Scale(val scale: Float, val transformOrigin: Long, val animationSpec: Any?)

interface AnimatedContentTransitionScope<S>

infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)

interface AnimatedVisibilityScope

/** The scope of AnimatedContent's content: an AnimatedVisibilityScope. */
interface AnimatedContentScope : AnimatedVisibilityScope

private object AnimatedVisibilityScopeInstance : AnimatedVisibilityScope

/** Where an AnimatedVisibility child is in its enter or exit. */
enum class EnterExitState { PreEnter, Visible, PostExit }

/** Collects whether the exit has finished into the produced state. */
class ExitFinishedCollector(
    private val source: ProduceStateScope<Any?>,
    private val transition: Transition,
    private val receiver: State<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        source.value = value
    }
}

fun fadeIn(animationSpec: FiniteAnimationSpec<Float>? = null, initialAlpha: Float = 0f) = EnterTransition("fadeIn")
fun fadeOut(animationSpec: FiniteAnimationSpec<Float>? = null, targetAlpha: Float = 0f) = ExitTransition("fadeOut")
fun scaleIn(animationSpec: FiniteAnimationSpec<Float>? = null, initialScale: Float = 0f) = EnterTransition("scaleIn")
fun scaleOut(animationSpec: FiniteAnimationSpec<Float>? = null, targetScale: Float = 0f) = ExitTransition("scaleOut")
fun slideInVertically(animationSpec: FiniteAnimationSpec<*>? = null, initialOffsetY: (Int) -> Int = { -it / 2 }) = EnterTransition("slideInVertically")
fun slideOutVertically(animationSpec: FiniteAnimationSpec<*>? = null, targetOffsetY: (Int) -> Int = { -it / 2 }) = ExitTransition("slideOutVertically")
/** slideInVertically(initialOffsetY) with the default spec. */
fun slideInVertically(initialOffsetY: Function1<*, *>) = EnterTransition("slideInVertically")

/** slideOutVertically(targetOffsetY) with the default spec. */
fun slideOutVertically(targetOffsetY: Function1<*, *>) = ExitTransition("slideOutVertically")

/** fadeIn(animationSpec, initialAlpha) with the mask of arguments left at their defaults. */
fun fadeIn(animationSpec: Any?, mask: Int) = fadeIn()

/** fadeOut(animationSpec, targetAlpha) with the mask of arguments left at their defaults. */
fun fadeOut(animationSpec: Any?, mask: Int) = fadeOut()

fun expandVertically(animationSpec: FiniteAnimationSpec<*>? = null) = EnterTransition("expandVertically")
fun shrinkVertically(animationSpec: FiniteAnimationSpec<*>? = null) = ExitTransition("shrinkVertically")

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    emitNode(LayoutNode.Kind.BOX, modifier) { if (visible) AnimatedVisibilityScopeInstance.content() }
}

/** AnimatedVisibility(visible, modifier, enter, exit, label, content) with the composer, changed flags and default mask. */
@Suppress("UNCHECKED_CAST")
fun AnimatedVisibility(
    visible: Boolean, modifier: Any?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
    content: Function3<*, *, *, *>, composer: Any?, changed: Int, default: Int,
) {
    val impl = composer as ComposerImpl
    AnimatedVisibility(visible, modifier as? Modifier ?: Modifier, enter ?: fadeIn(), exit ?: fadeOut(), label ?: "AnimatedVisibility") {
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, impl, 0)
    }
}

@Composable
fun ColumnScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = androidx.compose.animation.AnimatedVisibility(visible, modifier, enter, exit, label, content)

@Composable
fun RowScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = androidx.compose.animation.AnimatedVisibility(visible, modifier, enter, exit, label, content)
