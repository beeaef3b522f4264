// Stands in for androidx.compose.runtime's Composer and ComposerImpl: one composer that never
// skips, with values remembered by position within a pass and nodes built afresh each pass for the
// view host; and for the composer tracing calls, never in progress here.
@file:Suppress("UNCHECKED_CAST", "unused")

package androidx.compose.runtime

import android.content.Context
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The composer: the calls that composable code makes while it composes. */
interface Composer {
    val applier: Applier<*>
    val inserting: Boolean
    val skipping: Boolean
    val compoundKeyHash: Int
    val currentCompositionLocalMap: CompositionLocalMap

    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun startReusableGroup(key: Int, dataKey: Any?)
    fun endReusableGroup()
    fun deactivateToEndGroup(changed: Boolean)
    fun skipToGroupEnd()
    fun skipCurrentGroup()
    fun startDefaults()
    fun endDefaults()
    fun sourceInformation(info: String)
    fun sourceInformationMarkerStart(key: Int, info: String)
    fun sourceInformationMarkerEnd()
    fun startNode()
    fun startReusableNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changed(value: Double): Boolean
    fun changed(value: Char): Boolean
    fun changed(value: Byte): Boolean
    fun changed(value: Short): Boolean
    fun changedInstance(value: Any?): Boolean
    fun <T> consume(local: CompositionLocal<T>): T

    companion object {
        /** The value a slot holds before anything is remembered in it. */
        val Empty: Any = object { override fun toString() = "Empty" }
    }
}

/** The group key of reusable content. */
const val reuseKey = 207

/** Takes the block that recomposes a restart group. */
interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

/** A restart scope that can be invalidated. */
interface RecomposeScope {
    fun invalidate()
}

/** The restart scope handed back by endRestartGroup; recomposition always starts at the root. */
class RecomposeScopeImpl : ScopeUpdateScope, RecomposeScope {
    @JvmField var block: Any? = null
    override fun updateScope(block: (Composer, Int) -> Unit) { this.block = block }
    override fun invalidate() = Recomposer.invalidateAll()
}

/**
 * The composer behind Composer. Every body runs (it never skips); remembered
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
    override val inserting: Boolean get() = true
    override val applier: Applier<Any?> = NodeApplier
    override val skipping: Boolean get() = false
    override val compoundKeyHash: Int get() = frames.lastOrNull()?.hash ?: 0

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

    override fun startReplaceGroup(key: Int) = startGroup(key)
    override fun startReplaceableGroup(key: Int) = startGroup(key)
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key)
    override fun startRestartGroup(key: Int): ComposerImpl { startGroup(key); return this }
    override fun endRestartGroup(): RecomposeScopeImpl? { endGroup(); return null }
    override fun endReplaceGroup() = endGroup()
    override fun endReplaceableGroup() = endGroup()
    override fun endMovableGroup() = endGroup()
    fun end(isNode: Boolean) = endGroup()
    override fun endNode() = endGroup()
    override fun startReusableGroup(key: Int, dataKey: Any?) = startGroup(key)
    override fun endReusableGroup() = endGroup()
    override fun deactivateToEndGroup(changed: Boolean) {}
    override fun skipToGroupEnd() {}
    override fun skipCurrentGroup() {}
    override fun startDefaults() = startGroup(-127)
    override fun endDefaults() = endGroup()
    override fun sourceInformation(info: String) {}
    override fun sourceInformationMarkerStart(key: Int, info: String) {}
    override fun sourceInformationMarkerEnd() {}

    // nodes
    override fun startReusableNode() = startGroup(125)
    override fun startNode() = startGroup(125)
    override fun <T> createNode(factory: () -> T) {
        val node = factory() as LayoutNode
        parent.children.add(node)
        val top = frames.removeAt(frames.size - 1)
        frames.add(Frame(top.hash, top.counter, node))
        parent = node
    }

    override fun useNode() {}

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

    override fun rememberedValue(): Any? {
        val key = nextSlot()
        slotRead = true
        return if (slots.containsKey(key)) slots[key] else Composer.Empty
    }

    override fun updateRememberedValue(value: Any?) {
        // A write that no read came just before takes the next slot.
        if (!slotRead) nextSlot()
        slotRead = false
        val old = slots.put(lastSlot, value)
        if (old !== value) {
            (old as? RememberObserver)?.onForgotten()
            (value as? RememberObserver)?.let { afterPass { it.onRemembered() } }
        }
    }

    override fun changed(value: Any?): Boolean {
        val key = nextSlot()
        slotRead = false
        val same = slots.containsKey(key) && slots[key] == value
        slots[key] = value
        return !same
    }

    override fun changed(value: Boolean): Boolean = changed(value as Any?)
    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)
    override fun changed(value: Double): Boolean = changed(value as Any?)
    override fun changed(value: Char): Boolean = changed(value as Any?)
    override fun changed(value: Byte): Boolean = changed(value as Any?)
    override fun changed(value: Short): Boolean = changed(value as Any?)
    override fun changedInstance(value: Any?): Boolean {
        val key = nextSlot()
        slotRead = false
        val same = slots.containsKey(key) && slots[key] === value
        slots[key] = value
        return !same
    }

    // locals
    override fun <T> consume(local: CompositionLocal<T>): T =
        if (locals.containsKey(local)) locals[local] as T else local.defaultValue(this)

    override val currentCompositionLocalMap: CompositionLocalMap get() = CompositionLocalMap(locals)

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
        /** The composer of the pass under way. */
        @JvmStatic var current: ComposerImpl? = null

        /** Ends a composer's pending reader and writer: this composer keeps none between passes. */
        @JvmStatic fun closeReaderAndWriter(composer: ComposerImpl, reader: Any?, writer: Any?) {}
    }
}

/** The remembered value of this position, computed anew when [invalid] or when nothing is remembered yet. */
inline fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    var value = rememberedValue()
    if (invalid || value === Composer.Empty) {
        value = block()
        updateRememberedValue(value)
    }
    return value as T
}

fun isTraceInProgress(): Boolean = false

fun traceEventStart(info: String) {}

fun traceEventEnd() {}

fun composeRuntimeError(message: String): Nothing = throw IllegalStateException(message)

/** Takes a value and does nothing with it. */
fun ignoreValue(value: Any?) {}
