// Stands in for androidx.compose.ui.focus's FocusManager: clearing the focus clears the view's.

package androidx.compose.ui.focus

import android.view.View

open class FocusManager(private val view: View) {
    fun clearFocus() {
        view.clearFocus()
    }
}
