// Stands in for the app's search list content under its names in D7: the content type
// selectors (a_2), the list's state (q_2), an item's content (r_2) and the placeholder (z_2).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package D7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

object a_2 {
    /** An item's content type: its class, for the first list (N) and the second (O). */
    @JvmField val N: Function1<Any?, Any?> = { item -> item?.javaClass }
    @JvmField val O: Function1<Any?, Any?> = { item -> item?.javaClass }
}

/** The search list's state. */
interface q_2

/** The item at an index of [items]: its text, handing the item to [callback] when clicked. */
class r_2(
    private val items: List<*>,
    private val state: q_2,
    private val callback: Function1<*, *>?,
    private val itemState: androidx.compose.runtime.State<Any?>?,
    private val listIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        Text(item.toString(), Modifier.clickable { (callback as Function1<Any?, Any?>?)?.invoke(item) })
        return Unit
    }
}

/** The placeholder item: an empty space. */
object z_2 {
    @JvmField val c: Function4<Any?, Any?, Any?, Any?, Any?> = { _, _, _, _ -> Spacer(Modifier) }
}
