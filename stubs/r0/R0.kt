// Stands in for Compose UI's FocusManager under its name r0.o_2: [b] clears the focus.
@file:Suppress("ClassName")

package r0

import android.view.View

open class o_2(private val view: View) {
    fun b() {
        view.clearFocus()
    }
}
