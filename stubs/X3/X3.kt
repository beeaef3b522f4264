// Stands in for Compose helpers under their names in X3: a button (O), IntSize(width, height) and
// IntSize.toSize on packed values (v4_2), SolidColor (Q) and a shimmer background (c0_2.v).
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package X3

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Button
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.toSize
import app.feature.screens.ImageComposable
import androidx.compose.runtime.ComposerImpl

object O {
    /** Button(onClick, modifier, enabled, content). */
    @JvmStatic fun i(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Function3<*, *, *, *>, composer: Any?, changed: Int, default: Int) {
        val impl = composer as ComposerImpl
        Button(onClick = { onClick() }, modifier = modifier as? Modifier ?: Modifier, enabled = enabled || default and 4 != 0) {
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(RowScopeInstance, impl, 0)
        }
    }
}

/** IntSize(width, height) and IntSize.toSize on packed values. */
object v4_2 {
    @JvmStatic fun IntSize(width: Int, height: Int): Long = androidx.compose.ui.unit.IntSize(width, height).packedValue

    @JvmStatic fun toSize(size: Long): Long = androidx.compose.ui.unit.IntSize(size).toSize().packedValue
}

/** SolidColor(color) on a packed colour. */
object Q {
    @JvmStatic fun SolidColor(color: Long): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color))
}

object c0_2 {
    /** Modifier.shimmer(color, brush). */
    @JvmStatic
    fun v(modifier: Modifier, color: Long, brush: Brush, mask: Int): Modifier = ImageComposable.shimmer(modifier, color, brush, mask)
}

