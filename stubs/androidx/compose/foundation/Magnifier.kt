// Stands in for androidx.compose.foundation's magnifier modifier, as the text field makes it: the
// magnifier is kept on the modifier with its center and size callbacks; nothing is drawn here.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.inert

/** Makes Modifier.magnifier(sourceCenter, onSizeChanged) on the modifier it is given. */
class MagnifierModifierFactory(private val kind: Int, private val center: Function0<*>, private val onSizeChanged: Function1<*, *>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).inert("magnifier", center to onSizeChanged)
}
