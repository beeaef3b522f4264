// Stands in for the renamed ML Kit digital-ink internals that the ink and vision files use: the
// immutable-list builder, the component option type, and the per-feature metrics logger and its
// options and cache holder.
package com.google.android.gms.internal.mlkit_vision_digital_ink

import app.feature.screens.InstanceCache
import java.util.Collections

/** ImmutableList.Builder: add, then build. */
class A1_2 {
    private val items = ArrayList<Any?>()

    fun c(item: Any?): A1_2 = apply { items.add(item) }

    @Suppress("UNCHECKED_CAST")
    fun <T> g(): List<T> = Collections.unmodifiableList(ArrayList(items)) as List<T>
}

/** A component option; carries nothing here. */
class X1_2

/** Options of a metrics logger: the feature name, whether it logs remotely, the event type. */
data class T9(val featureName: String, val enableFirelog: Boolean, val firelogEventType: Int)

/** The metrics logger of one feature; nothing is sent anywhere. e: its project id, if set; g: the name it resolves one from. */
class X9(val options: T9) {
    @JvmField val e: tasks.OptionalValue = p0_2.t
    @JvmField val g: String = options.featureName
}

/** Holds the logger cache. */
object ba {
    @JvmField
    var t: InstanceCache? = null
}
