// Stands in for Compose UI's AbstractComposeView content and owner view under their names in platform.

package platform

typealias OwnerView = ui.platform.OwnerView

interface ComposeContentView {
    fun content(composer: androidx.compose.runtime.Composer, changed: Int)
}
