// Stands in for Compose runtime helpers merged under app.feature.screens (updateChangedFlags,
// the composite key hash, the applier check).
package app.feature.screens

object ComposeFlags {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
}

object ComposerUtils {
    @JvmStatic fun currentCompositeKeyHash(composer: Any?): Int = X3.n5_2.m(composer)
    @JvmStatic fun invalidApplier(): Unit = X3.n5_2.o()
}

/** SolidColor(color) as a brush, as the decompiled Java builds it. */
object BrushFactory {
    @JvmStatic fun fromColor(color: Long): androidx.compose.ui.graphics.Brush = X3.Q.q(color)
}
