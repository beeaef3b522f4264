// Stands in for BorderStroke under its name v.x_2.
// Stands in for foundation's magnifier modifier factory under its name v.j0_2: the magnifier is
// kept on the modifier with its center and size callbacks; nothing is drawn here.
@file:Suppress("ClassName")

package v

import androidx.compose.ui.Modifier
import androidx.compose.ui.inert

typealias x_2 = androidx.compose.foundation.BorderStroke

class j0_2(private val kind: Int, private val center: Function0<*>, private val onSizeChanged: Function1<*, *>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).inert("magnifier", center to onSizeChanged)
}
