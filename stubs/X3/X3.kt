// Stands in for the Compose names merged into package X3: updateChangedFlags (N3_2), the
// composite key hash and applier check (n5_2), stringResource (r4_2), a button in its compiled
// form (O) and the IntRect helpers (v4_2).
// Stands in for kotlinx.serialization's buildSerialDescriptor under its name X3.N.j.
// Stands in for collectAsState and a shimmer background under their names X3.c0_2.p and X3.c0_2.v.
// Stands in for collectAsStateWithLifecycle under its compiled name X3.c0_2.p.
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package X3

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Button
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import app.feature.screens.ImageComposable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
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

object N {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic fun j(serialName: String, kind: SerialKind, typeParameters: Array<F6.g_2>, builder: Function1<ClassSerialDescriptorBuilder, Unit>): F6.g_2 =
        F6.Described(buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder))
}

object c0_2 {
    /** flow.collectAsState(). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun p(flow: StateFlow<*>, composer: Any?): State<Any?> = (flow as StateFlow<Any?>).collectAsState()

    /** Modifier.shimmer(color, brush). */
    @JvmStatic
    fun v(modifier: Modifier, color: Long, brush: Brush, mask: Int): Modifier = ImageComposable.shimmer(modifier, color, brush, mask)
}

fun <T> c0_2.p(flow: StateFlow<T>, composer: Any?): State<T> = flow.collectAsState()
