// Stands in for androidx.compose.ui's Modifier and Alignment under their shortened names in m0.
@file:Suppress("ClassName")

package m0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias r_2 = Modifier

/** Modifier's companion, the empty modifier. */
object o_2 {
    @JvmField val b: Modifier = Modifier
}

/** Alignment's constants. */
object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val o: Alignment.Horizontal = Alignment.End
}

/** AbsoluteAlignment's Left and Right. */
object a_2 {
    @JvmField val c: Alignment.Horizontal = Alignment.Start
    @JvmField val d: Alignment.Horizontal = Alignment.End
}
