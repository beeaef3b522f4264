// Stands in for Compose runtime's state helpers under the name app.coroutines.StateUtils
// (mutableStateOf, rememberUpdatedState, derivedStateOf, Updater.set).
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.coroutines

import androidx.compose.runtime.SnapshotMutationPolicy

object StateUtils {
    @JvmStatic fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): runtime.MutableValue = M_2.L(value, policy)

    @JvmStatic fun rememberUpdatedState(value: Any?, composer: Any?, changed: Int): runtime.StateValue =
        androidx.compose.runtime.rememberUpdatedState(value)

    @JvmStatic fun derivedStateOf(calculation: Function0<*>): runtime.StateValue =
        androidx.compose.runtime.derivedStateOf<Any?> { calculation() }

    @JvmStatic fun setNodeValue(composer: Any?, value: Any?, setter: Function2<*, *, *>) = M_2.P(composer, value, setter)
}
