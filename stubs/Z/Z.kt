// Stands in for the Compose runtime classes under their shortened names in package Z
// (Composer, ComposerImpl, states, tracing, effects, composition locals).
// Stands in for Compose runtime's composition types under their names in Z (dispatch lambda).
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package Z

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.StructuralEqualityPolicy

typealias o_2 = androidx.compose.runtime.Composer
typealias t_2 = androidx.compose.runtime.ComposerImpl
typealias f_2 = androidx.compose.runtime.Applier<*>
typealias r0_2 = androidx.compose.runtime.MutableState<Any?>
typealias z1_2 = androidx.compose.runtime.State<Any?>
typealias y0_2 = androidx.compose.runtime.SnapshotMutableStateImpl<Any?>
typealias A1_2 = androidx.compose.runtime.CompositionLocal<Any?>
typealias C0_2 = androidx.compose.runtime.CompositionLocalMap
typealias E0_2 = androidx.compose.runtime.ProduceStateScope<Any?>

/** Composer tracing: never in progress here. */
object v_2 {
    @JvmStatic fun g(): Boolean = false
    @JvmStatic fun k(info: String) {}
    @JvmStatic fun j() {}
}

/** Composer.Empty, the value of a slot that holds nothing yet. */
object n_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}

/** The structural equality policy of mutableStateOf. */
object C1_2 {
    @JvmField val a: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = StructuralEqualityPolicy
}

/** DisposableEffect in its compiled form. */
object X_2 {
    @JvmStatic fun c(key: Any?, effect: Function1<*, *>, composer: Any?, changed: Int) =
        DisposableEffect(key) { (effect as (DisposableEffectScope) -> DisposableEffectResult)(this) }
}

/** A null check whose failure the caller reports itself. */
object p_2 {
    @JvmStatic fun t(value: Any?) {}
}

/** SkippableUpdater: wraps the composer for a node's skippable updates. */
class Y0_2(@JvmField val a: Any?)

/** A composition context. */
open class m0_2

/** A composition. */
interface J_2

/** CompositionImpl: [A] records a value whose state changed. */
class A_2 : J_2 {
    private val changed = LinkedHashSet<Any?>()

    fun A(value: Any?) {
        changed.add(value)
    }
}
