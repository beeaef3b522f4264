// Stands in for a Compose helper under its name in app.coroutines (ComposeUpdater: Offset(x, y),
// packed).
@file:Suppress("unused")

package app.coroutines

object ComposeUpdater {
    @JvmStatic fun packOffset(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}
