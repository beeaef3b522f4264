// Stands in for the Compose names merged into package X3: updateChangedFlags (N3_2), the
// composite key hash and applier check (n5_2), stringResource (r4_2), a button in its compiled
// form (O) and the IntRect helpers (v4_2).
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package X3

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Button
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import runtime.ComposerImpl

object N3_2 {
    @JvmStatic fun a(flags: Int): Int = flags
}

object n5_2 {
    /** currentCompositeKeyHash. */
    @JvmStatic fun m(composer: Any?): Int = (composer as ComposerImpl).compoundKeyHash

    /** invalidApplier: the applier is never of another kind here. */
    @JvmStatic fun o(): Unit = throw IllegalStateException("Invalid applier")
}

object r4_2 {
    @JvmStatic fun A(id: Int, composer: Any?): String = stringResource(id)
}

object O {
    /** Button(onClick, modifier, enabled, content). */
    @JvmStatic fun i(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Function3<*, *, *, *>, composer: Any?, changed: Int, default: Int) {
        val impl = composer as ComposerImpl
        Button(onClick = { onClick() }, modifier = modifier as? Modifier ?: Modifier, enabled = enabled || default and 4 != 0) {
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(RowScopeInstance, impl, 0)
        }
    }
}

/** IntSize packing. */
object v4_2 {
    @JvmStatic fun c(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /** The size as a packed Size of floats. */
    @JvmStatic fun v(size: Long): Long = androidx.compose.ui.geometry.Offset((size shr 32).toInt().toFloat(), size.toInt().toFloat()).packedValue
}

/** SolidColor(color) as a brush. */
object Q {
    @JvmStatic fun q(color: Long): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color))
}
