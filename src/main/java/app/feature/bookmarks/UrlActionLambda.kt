/*
 * The dialog state holds different values per branch: index 0 writes a Boolean into it, while the
 * other branches expect it to already hold a URL string.
 */
package app.feature.bookmarks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * Combined lambda:
 * 0 → open app settings
 * 1 → share URL
 * otherwise → open URL
 */
class UrlActionLambda(
    private val context: Context,
    private val dialogState: MutableState<Any?>,
    private val index: Int = 0
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // The state is cleared to false before leaving for this package's system settings
                // page.
                dialogState.value = false
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
                context.startActivity(intent)
            }
            1 -> {
                // The state must hold the URL string here; the cast throws if it holds null or a
                // non-string.
                val url = dialogState.value as String
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                }
                // The chooser is titled Share URL and lets the user pick which app receives the
                // plain-text URL.
                context.startActivity(Intent.createChooser(shareIntent, "Share URL"))
            }
            else -> {
                val browsingUrl = dialogState.value as String
                // Uri.parse does not validate, so a malformed string reaches ACTION_VIEW as it is.
                // If no app handles it, startActivity throws ActivityNotFoundException.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(browsingUrl)))
            }
        }
    }
}
