// Stands in for Compose's SoftwareKeyboardController under its name app.platform.InputController:
// hides the soft keyboard of the activity's focused view.
// Stands in for Compose's UriHandler under its name app.platform.UriOpener.

package app.platform

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class InputController(private val context: Context) {
    fun hide() {
        val view = (context as? Activity)?.currentFocus ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}

typealias UriOpener = androidx.compose.ui.platform.UriHandler
