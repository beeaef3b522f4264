// Stands in for Compose runtime helpers merged under app.coroutines (M_2: mutableStateOf,
// Updater.set, CompositionLocalProvider, snapshotFlow, Offset; ComposeUpdater: the same state
// factory).
// Stands in for Compose runtime's state helpers under the name app.coroutines.StateUtils
// (mutableStateOf, rememberUpdatedState, derivedStateOf, Updater.set).
@file:Suppress("unused", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.coroutines

import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.flow.Flow
import runtime.ComposerImpl

object M_2 {
    /** ContextMenuArea(state, onDismiss, builder, modifier, enabled, content): the content, and the builder's items while open. */
    @JvmStatic fun f(
        state: w.n_2, onDismiss: Function0<*>, builder: Function1<*, *>, modifier: Any?, enabled: Boolean,
        content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        androidx.compose.foundation.layout.Box(modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier) {
            (content as Function2<Any?, Any?, Any?>).invoke(impl, 0)
            androidx.compose.material3.DropdownMenu(enabled && state.open, { state.open = false; onDismiss() }) {
                val scope = w.ContextMenuScope()
                (builder as Function1<Any?, Any?>).invoke(scope)
                scope.items.forEach { it() }
            }
        }
    }

    /** mutableStateOf(value, policy). */
    @JvmStatic fun L(value: Any?, policy: SnapshotMutationPolicy<Any?>): SnapshotMutableStateImpl<Any?> =
        SnapshotMutableStateImpl(value, policy)

    /** mutableStateOf(value) with the structural policy. */
    @JvmStatic fun M(value: Any?): SnapshotMutableStateImpl<Any?> = SnapshotMutableStateImpl(value, structuralEqualityPolicy())

    /** Updater.set: hands the value to the node being built. */
    @JvmStatic fun P(composer: Any?, value: Any?, setter: Function2<*, *, *>) {
        (setter as Function2<Any?, Any?, Any?>).invoke((composer as ComposerImpl).parent, value)
    }

    /** CompositionLocalProvider(values, content) in its compiled form. */
    @JvmStatic fun d(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: Any?, changed: Int) {
        val impl = composer as ComposerImpl
        impl.provide(values) { (content as Function2<Any?, Any?, Any?>).invoke(impl, 0) }
    }

    /** snapshotFlow(block). */
    @JvmStatic fun R(block: Function0<*>): CollectableFlow = CollectableFlow(snapshotFlow { block() })

    /** Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content). */
    @JvmStatic fun a(
        onClick: Function0<*>?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        interactionSource: Any?, content: Function3<*, *, *, *>?, composer: Any?, changed: Int, default: Int,
    ) {
        val impl = composer as ComposerImpl
        androidx.compose.material3.Card(
            onClick = { onClick?.invoke() },
            modifier = modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier,
            enabled = enabled || default and 4 != 0,
        ) { (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(this, impl, 0) }
    }

    /** Offset(x, y), packed. */
    @JvmStatic fun g(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}

object ComposeUpdater {
    @JvmStatic fun stateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): SnapshotMutableStateImpl<Any?> =
        SnapshotMutableStateImpl(value, policy)

    @JvmStatic fun observe(block: Function0<*>): Flow<Any?> = snapshotFlow { block() }

    @JvmStatic fun packOffset(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}

/** A flow whose collect is also reachable under its compiled name c. */
class CollectableFlow(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    suspend fun c(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = flow.collect(collector)
}

object StateUtils {
    @JvmStatic fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): runtime.MutableValue = M_2.L(value, policy)

    @JvmStatic fun rememberUpdatedState(value: Any?, composer: Any?, changed: Int): runtime.StateValue =
        androidx.compose.runtime.rememberUpdatedState(value)

    @JvmStatic fun derivedStateOf(calculation: Function0<*>): runtime.StateValue =
        androidx.compose.runtime.derivedStateOf<Any?> { calculation() }

    @JvmStatic fun setNodeValue(composer: Any?, value: Any?, setter: Function2<*, *, *>) = M_2.P(composer, value, setter)
}

