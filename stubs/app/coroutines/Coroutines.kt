// Stands in for Compose helpers merged under app.coroutines (M_2: ContextMenuArea, Card, Offset;
// ComposeUpdater: Offset and coroutine debug helpers).
// Stands in for the kotlinx.coroutines dispatcher that the decompiled code reads under the name
// app.coroutines.DispatcherHolder.background (Dispatchers.IO).
// Stands in for the Kotlin stdlib string helpers under the names app.coroutines.ComponentNames
// (string concatenation) and app.coroutines.StringPredicates (StringsKt.equals with ignoreCase).
// Stands in for kotlinx.coroutines' Dispatchers.IO under its name app.coroutines.Z_2.b.
// Stand-ins for Room's generated DAO companion and for withContext called through its compiled
// (continuation-passing) form.
@file:Suppress("unused", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.ComposerImpl

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias I_2 = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job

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
    /** The state of a job with no handlers. */
    @JvmField val emptyState: Any = "Empty"

    @JvmStatic fun packOffset(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue

    @JvmStatic fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}

val DispatcherHolder.background: CoroutineDispatcher get() = Dispatchers.IO

object ComponentNames {
    @JvmStatic
    fun join(first: String, separator: String, second: String): String = first + separator + second
}

object StringPredicates {
    @JvmStatic
    fun matches(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}

object Z_2 {
    val b: CoroutineDispatcher get() = Dispatchers.IO
}

/** A DAO's companion: it needs no type converters. */
class CompanionSupport(val kind: Int, val flags: Int) {
    fun getRequiredConverters(): List<Class<*>> = emptyList()
}

object ContextSwitcher {
    /** withContext([context], [block]) for a caller that holds [continuation]; may return COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun runIn(continuation: Continuation<*>, context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? {
        val call: suspend () -> Any? = { withContext(context) { block(this) } }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
