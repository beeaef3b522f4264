// Stands in for Compose's ContentScale under the name layout.ScaleMode.
package layout

typealias ScaleMode = androidx.compose.ui.layout.ContentScale
