// Stands in for the Compose runtime (androidx.compose.runtime): values remembered by position
// within a pass, state whose writes recompose, the recomposer, composition locals and effects run
// in the host's lifecycle scope.
@file:Suppress("UNCHECKED_CAST", "FunctionName", "unused")

package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY,
)
annotation class Composable

annotation class Stable
annotation class Immutable
annotation class ReadOnlyComposable
annotation class NonRestartableComposable

/** Told when a remembered value enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered() {}
    fun onForgotten() {}
    fun onAbandoned() {}
}


val currentComposer: Composer
    get() = ComposerImpl.current ?: error("No composition is under way")

val currentCompositeKeyHash: Int get() = currentComposer.compoundKeyHash

/** Compose's applier; nodes are attached by the composer itself. */
interface Applier<N>

object NodeApplier : Applier<Any?>

class CompositionLocalMap(val values: Map<CompositionLocal<*>, Any?>)

fun updateChangedFlags(flags: Int): Int = flags

fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer
    composer.startMovableGroup(keys.contentHashCode(), null)
    try { return block() } finally { composer.endMovableGroup() }
}

// state

interface State<out T> {
    val value: T
}

/** A state whose value can be written. */
interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

object ReferentialEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}

object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEqualityPolicy as SnapshotMutationPolicy<T>
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = ReferentialEqualityPolicy as SnapshotMutationPolicy<T>
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy as SnapshotMutationPolicy<T>

/** A state cell; a write that the policy does not find equivalent recomposes. */
open class SnapshotMutableStateImpl<T>(
    initial: T,
    val policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
) : MutableState<T> {
    private var stored = initial
    override var value: T
        get() = stored
        set(newValue) {
            if (!policy.equivalent(stored, newValue)) {
                stored = newValue
                Recomposer.invalidateAll()
            }
        }

    override fun toString() = "MutableState(value=$stored)"
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

fun mutableIntStateOf(value: Int): MutableState<Int> = mutableStateOf(value)
fun mutableFloatStateOf(value: Float): MutableState<Float> = mutableStateOf(value)
fun mutableLongStateOf(value: Long): MutableState<Long> = mutableStateOf(value)

fun <T> mutableStateListOf(vararg elements: T): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    androidx.compose.runtime.snapshots.SnapshotStateList<T>().also { it.addAll(elements) }

fun <K, V> mutableStateMapOf(): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> =
    androidx.compose.runtime.snapshots.SnapshotStateMap()

operator fun <T> State<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: T) {
    this.value = value
}

/** A state computed from others each time it is read. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(calculation)

/**
 * The recomposer. Its apply observer queues a state change read in a composition; the queue is
 * then handed on, and every composition restarts after a state write, once per turn of the main
 * looper.
 */
class Recomposer {
    enum class State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    @JvmField val stateLock = Any()
    @JvmField val _state = MutableStateFlow(State.Idle)
    @JvmField val snapshotInvalidations = ArrayList<Any?>()

    /** Hands the queued invalidations on to the view host; no frame waits on a continuation here. */
    fun deriveStateLocked(): Continuation<Unit>? {
        if (snapshotInvalidations.isNotEmpty()) {
            snapshotInvalidations.clear()
            invalidateAll()
        }
        return null
    }

    companion object {
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        private val hosts = LinkedHashSet<Recomposable>()

        /** Counts state writes; snapshotFlow reads its block again after each. */
        val writes = kotlinx.coroutines.flow.MutableStateFlow(0L)
        private val pass = Runnable { hosts.toList().forEach { it.recompose() } }

        fun register(host: Recomposable) { hosts.add(host) }
        fun unregister(host: Recomposable) { hosts.remove(host) }

        fun invalidateAll() {
            writes.value = writes.value + 1
            // A pass still queued covers this write; asked of the queue, so a pass dropped with its
            // looper's queue does not block later ones.
            if (hosts.isEmpty() || handler.hasCallbacks(pass)) return
            handler.post(pass)
        }
    }

    interface Recomposable {
        fun recompose()
    }
}

// remember

inline fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

inline fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.cache(currentComposer.changed(key1), calculation)

inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val composer = currentComposer
    val invalid = composer.changed(key1) or composer.changed(key2)
    return composer.cache(invalid, calculation)
}

inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T {
    val composer = currentComposer
    val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
    return composer.cache(invalid, calculation)
}

inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = currentComposer
    var invalid = false
    for (key in keys) invalid = invalid or composer.changed(key)
    return composer.cache(invalid, calculation)
}

fun <T> rememberUpdatedState(newValue: T): State<T> =
    remember { UpdatedState(newValue) }.apply { value = newValue }

/** rememberUpdatedState(newValue), with its composer and changed flags passed in. */
fun <T> rememberUpdatedState(newValue: T, composer: Any?, changed: Int): State<T> = rememberUpdatedState(newValue)

/** rememberUpdatedState's holder: the pass that writes it reads the new value, so it recomposes nothing. */
private class UpdatedState<T>(override var value: T) : State<T>

fun <T> rememberSaveable(vararg inputs: Any?, init: () -> T): T = remember(*inputs, calculation = init)

// composition locals

abstract class CompositionLocal<T>(private val defaultFactory: (ComposerImpl) -> T) {
    fun defaultValue(composer: ComposerImpl): T = defaultFactory(composer)
    val current: T get() = currentComposer.consume(this)
}

open class ProvidableCompositionLocal<T>(defaultFactory: (ComposerImpl) -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T>? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal { defaultFactory() }

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal { defaultFactory() }

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) =
    (currentComposer as ComposerImpl).provide(values) { content() }

/** CompositionLocalProvider(values, content), with its composer and changed flags passed in. */
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: Any?, changed: Int) {
    val impl = composer as ComposerImpl
    impl.provide(values) { (content as Function2<Any?, Any?, Any?>).invoke(impl, 0) }
}

// effects

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

private class DisposableEffectImpl(val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
}

private class LaunchedEffectImpl(val scope: CoroutineScope, val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() { job = scope.launch(block = block) }
    override fun onForgotten() { job?.cancel(); job = null }
}

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(*keys) { DisposableEffectImpl(effect) }
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1) { DisposableEffectImpl(effect) }
}

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1, key2) { DisposableEffectImpl(effect) }
}

/** DisposableEffect(key1, effect), with its composer and changed flags passed in. */
fun DisposableEffect(key1: Any?, effect: Function1<*, *>, composer: Any?, changed: Int) =
    DisposableEffect(key1) { (effect as Function1<Any?, DisposableEffectResult>).invoke(this) }

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer as ComposerImpl
    remember(*keys) { LaunchedEffectImpl(composer.scope, block) }
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer as ComposerImpl
    remember(key1) { LaunchedEffectImpl(composer.scope, block) }
}

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer as ComposerImpl
    remember(key1, key2) { LaunchedEffectImpl(composer.scope, block) }
}

/** LaunchedEffect(key1, block), with its composer and changed flags passed in: the suspend block takes its receiver and continuation. */
fun LaunchedEffect(key1: Any?, block: Function2<*, *, *>, composer: Any?, changed: Int) =
    LaunchedEffect(key1) {
        val scope = this
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
        }
    }

/** The scope of rememberCoroutineScope: the host's lifecycle scope. */
fun createCompositionCoroutineScope(coroutineContext: CoroutineContext, composer: Any?): CoroutineScope =
    (composer as ComposerImpl).scope

/** What rememberCoroutineScope remembers: the scope it hands out. */
class CompositionScopedCoroutineScopeCanceller(@JvmField val coroutineScope: CoroutineScope)

fun SideEffect(effect: () -> Unit) = (currentComposer as ComposerImpl).afterPass(effect)

fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope {
    val composer = currentComposer as ComposerImpl
    return remember { composer.scope }
}

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    (this as Flow<T>).collectAsState(value, context)

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = remember(this) { mutableStateOf(initial) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val state = remember { mutableStateOf(initialValue) }
    LaunchedEffect(*keys) {
        val scope = this
        val produce = object : ProduceStateScope<T>, MutableState<T> by state, CoroutineScope by scope {}
        produce.producer()
    }
    return state
}

/** A flow of [block]'s value, read again after each state write. */
fun <T> snapshotFlow(block: () -> T): Flow<T> =
    Recomposer.writes.map { block() }.distinctUntilChanged()
