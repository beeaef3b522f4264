// Stands in for the Compose runtime's composer (androidx.compose.runtime.Composer and
// ComposerImpl, under all their names): one composer that never skips, with values remembered by
// position within a pass and nodes built afresh each pass for the view host.
// Stands in for the Compose Recomposer's apply-observer state under its names in runtime: a state
// change read in a composition is queued, and the view host's recomposer then recomposes.
@file:Suppress("UNCHECKED_CAST", "unused")

package runtime

import android.content.Context
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.NodeApplier
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow

/** MutableState: a state whose value can be written. */
interface MutableState<T> : androidx.compose.runtime.State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/** The composer type that decompiled code takes. */
interface Composer

/** The group key of reusable content. */
const val reuseKey = 207

/** The restart scope handed back by endRestartGroup; recomposition always starts at the root. */
class RecomposeScope {
    @JvmField var block: Any? = null
    fun updateScope(block: (Composer, Int) -> Unit) { this.block = block }
    fun invalidate() = androidx.compose.runtime.Recomposer.invalidateAll()
}

/**
 * The one composer behind every composer name. Every body runs (it never skips); remembered
 * values live in slots keyed by the group path and their position in it; nodes are built afresh
 * each pass and handed to the host, which shows them as Android views.
 */
open class ComposerImpl(
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: LifecycleOwner?,
) : Composer {
    private class Frame(val hash: Int, var counter: Int = 0, val node: LayoutNode? = null)

    private val slots = HashMap<Long, Any?>()
    private var visited = HashSet<Long>()
    private val frames = ArrayList<Frame>()
    private var lastSlot = 0L
    private var slotRead = false
    private val afterPass = ArrayList<() -> Unit>()
    var locals: Map<CompositionLocal<*>, Any?> = emptyMap()

    /** The node that children are added to. */
    var parent: LayoutNode = LayoutNode()

    /** Always true: each pass builds its nodes anew. */
    val inserting: Boolean get() = true
    val applier: Applier<Any?> = NodeApplier
    val skipping: Boolean get() = false
    val compoundKeyHash: Int get() = frames.lastOrNull()?.hash ?: 0

    val scope: CoroutineScope
        get() = lifecycleOwner?.lifecycleScope ?: MainScope()

    fun runPass(root: LayoutNode, body: () -> Unit) {
        val previous = current
        current = this
        frames.clear()
        frames.add(Frame(1, node = root))
        parent = root
        visited = HashSet()
        try {
            body()
        } finally {
            current = previous
        }
        for (key in slots.keys.filter { it !in visited }) {
            (slots.remove(key) as? RememberObserver)?.onForgotten()
        }
    }

    /** Runs what waited for the end of the pass: remembered observers, side effects. */
    fun flushAfterPass() {
        val actions = afterPass.toList()
        afterPass.clear()
        actions.forEach { it() }
    }

    fun dispose() {
        slots.values.forEach { (it as? RememberObserver)?.onForgotten() }
        slots.clear()
    }

    /** Runs [action] once the pass is over and its views are shown. */
    fun afterPass(action: () -> Unit) { afterPass.add(action) }

    // groups
    fun startGroup(key: Int) {
        val top = frames.last()
        frames.add(Frame(31 * (31 * top.hash + top.counter++) + key))
    }

    fun endGroup() {
        if (frames.size > 1) {
            val frame = frames.removeAt(frames.size - 1)
            if (frame.node != null) parent = frames.last { it.node != null }.node!!
        }
    }

    fun startReplaceGroup(key: Int) = startGroup(key)
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key)
    fun startRestartGroup(key: Int): ComposerImpl { startGroup(key); return this }
    fun endRestartGroup(): RecomposeScope? { endGroup(); return null }
    fun endReplaceGroup() = endGroup()
    fun endReplaceableGroup() = endGroup()
    fun endMovableGroup() = endGroup()
    fun end(isNode: Boolean) = endGroup()
    fun endNode() = endGroup()
    fun startReusableGroup(key: Int, dataKey: Any?) = startGroup(key)
    fun endReusableGroup() = endGroup()
    fun deactivateToEndGroup(changed: Boolean) {}
    fun skipToGroupEnd() {}
    fun skipCurrentGroup() {}
    fun startDefaults() = startGroup(-127)
    fun endDefaults() = endGroup()
    fun sourceInformation(info: String) {}
    fun sourceInformationMarkerStart(key: Int, info: String) {}
    fun sourceInformationMarkerEnd() {}

    // nodes
    fun startReusableNode() = startGroup(125)
    fun startNode() = startGroup(125)
    fun createNode(factory: () -> Any?) {
        val node = factory() as LayoutNode
        parent.children.add(node)
        val top = frames.removeAt(frames.size - 1)
        frames.add(Frame(top.hash, top.counter, node))
        parent = node
    }

    fun useNode() {}

    /** Adds [node] under the current parent and runs [content] with it as the parent. */
    fun emit(node: LayoutNode, content: () -> Unit = {}) {
        startNode()
        createNode { node }
        content()
        endNode()
    }

    // slots
    private fun nextSlot(): Long {
        val top = frames.last()
        lastSlot = (top.hash.toLong() shl 32) or (top.counter++.toLong() and 0xffffffffL)
        visited.add(lastSlot)
        return lastSlot
    }

    fun rememberedValue(): Any? {
        val key = nextSlot()
        slotRead = true
        return if (slots.containsKey(key)) slots[key] else Empty
    }

    fun updateRememberedValue(value: Any?) {
        // A write that no read came just before takes the next slot.
        if (!slotRead) nextSlot()
        slotRead = false
        val old = slots.put(lastSlot, value)
        if (old !== value) {
            (old as? RememberObserver)?.onForgotten()
            (value as? RememberObserver)?.let { afterPass { it.onRemembered() } }
        }
    }

    fun changed(value: Any?): Boolean {
        val key = nextSlot()
        slotRead = false
        val same = slots.containsKey(key) && slots[key] == value
        slots[key] = value
        return !same
    }

    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changed(value: Char): Boolean = changed(value as Any?)
    fun changed(value: Byte): Boolean = changed(value as Any?)
    fun changed(value: Short): Boolean = changed(value as Any?)
    fun changedInstance(value: Any?): Boolean {
        val key = nextSlot()
        slotRead = false
        val same = slots.containsKey(key) && slots[key] === value
        slots[key] = value
        return !same
    }

    inline fun <T> cache(invalid: Boolean, block: () -> T): T {
        var value = rememberedValue()
        if (invalid || value === Empty) {
            value = block()
            updateRememberedValue(value)
        }
        return value as T
    }

    // locals
    fun <T> consume(local: CompositionLocal<T>): T =
        if (locals.containsKey(local)) locals[local] as T else local.defaultValue(this)

    val currentCompositionLocalMap: CompositionLocalMap get() = CompositionLocalMap(locals)

    fun <T> provide(values: Array<out ProvidedValue<*>>, content: () -> T): T {
        val saved = locals
        locals = saved + values.map { it.local to it.value }
        try {
            return content()
        } finally {
            locals = saved
        }
    }

    companion object {
        /** The value a slot holds before anything is remembered in it. */
        @JvmField val Empty: Any = object { override fun toString() = "Empty" }

        /** The composer of the pass under way. */
        @JvmStatic var current: ComposerImpl? = null

        /** Ends a composer's pending reader and writer: this composer keeps none between passes. */
        @JvmStatic fun closeReaderAndWriter(composer: ComposerImpl, reader: Any?, writer: Any?) {}
    }
}

typealias MutableValue = MutableState<Any?>
typealias StateValue = androidx.compose.runtime.State<Any?>
typealias ApplierNode = androidx.compose.runtime.Applier<*>
typealias NodeApplier = androidx.compose.runtime.Applier<*>
typealias DisposableScope = androidx.compose.runtime.DisposableEffectScope

/** Composer tracing: never in progress here. */
object ComposerTracing {
    @JvmStatic fun isTraceInProgress(): Boolean = false
    @JvmStatic fun traceEventStart(info: String) {}
    @JvmStatic fun traceEventEnd() {}
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

typealias Tracing = ComposerTracing

object ComposerConstants {
    @JvmField val EMPTY: Any = ComposerImpl.Empty
}

typealias Slots = ComposerConstants

object EqualityPolicy {
    @JvmField val STRUCTURAL: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.StructuralEqualityPolicy
}

object RuntimeChecks {
    @JvmStatic fun verify(value: Boolean) = check(value) { "Check failed" }
    @JvmStatic fun verify(value: Any?) {}
}

/** The rememberCoroutineScope holder. */
class ScopeHolder(@JvmField val scope: kotlinx.coroutines.CoroutineScope)

/** SkippableUpdater over the composer. */
class NodeUpdater(@JvmField val composer: Any?)

/** Effects in their compiled form. */
object Effects {
    /** The scope of rememberCoroutineScope. */
    @JvmStatic fun createCompositionScope(context: kotlin.coroutines.CoroutineContext, composer: Any?): kotlinx.coroutines.CoroutineScope =
        (composer as ComposerImpl).scope

    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Any?, changed: Int) =
        androidx.compose.runtime.DisposableEffect(key) {
            @Suppress("UNCHECKED_CAST")
            (effect as Function1<Any?, androidx.compose.runtime.DisposableEffectResult>).invoke(this)
        }

    /** LaunchedEffect with a suspend block in its compiled form (receiver, continuation). */
    @JvmStatic fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Any?, changed: Int) =
        androidx.compose.runtime.LaunchedEffect(key) {
            val scope = this
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
            }
        }
}

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class Recomposer {
    @JvmField val stateLock = Any()
    @JvmField val stateFlow = MutableStateFlow(RecomposerState.Idle)
    @JvmField val snapshotInvalidations = ArrayList<Any?>()

    /** Hands the queued invalidations on to the view host; no frame waits on a continuation here. */
    fun deriveStateAndGetContinuation(): Continuation<Unit>? {
        if (snapshotInvalidations.isNotEmpty()) {
            snapshotInvalidations.clear()
            androidx.compose.runtime.Recomposer.invalidateAll()
        }
        return null
    }
}
