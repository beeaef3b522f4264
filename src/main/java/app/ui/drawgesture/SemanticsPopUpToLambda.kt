/*
 * Applies one of two boolean settings to a builder passed as Any, chosen by kind.
 */
package app.ui.drawgesture

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.PopUpToBuilder

class SemanticsPopUpToLambda(
    private val kind: Int,
) {
    /**
     * Kind 0 casts the builder to SemanticsPropertyReceiver, and any other kind casts it to
     * PopUpToBuilder. A builder of the wrong type throws ClassCastException.
     */
    fun invoke(builder: Any) {
        if (kind == 0) {
            // Sets a boolean semantics property to true
            SemanticsPropertiesAndroid.TestTagsAsResourceId.setValue(builder as SemanticsPropertyReceiver, true)
        } else {
            (builder as PopUpToBuilder).inclusive = true
        }
    }

    companion object {
        /**
         * Shared instance for kind 0.
         */
        val instance = SemanticsPopUpToLambda(0)
    }
}
