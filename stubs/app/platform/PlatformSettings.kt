// Stands in for Compose's UriHandler under its name app.platform.UriOpener.
package app.platform

typealias UriOpener = androidx.compose.ui.platform.UriHandler
