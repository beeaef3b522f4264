// Stands in for Compose foundation's TextFieldSelectionManager under its name L.X_2.
@file:Suppress("ClassName")

package L

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldSelectionManager: [b] the offset mapping, [d] the field state, [p] the handle being
 * dragged, [i] the drag position, [l] the field's value. */
class X_2(@JvmField val b: androidx.compose.ui.text.input.OffsetMapping, @JvmField var d: LegacyTextFieldState?, private val value: TextFieldValue, private val position: s0.c_2? = null) {
    @JvmField val p: MutableState<Any?> = mutableStateOf(null)

    fun i(): s0.c_2? = position
    fun l(): TextFieldValue = value
}
