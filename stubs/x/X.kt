// Stands in for the bottom sheet's expand accessibility action under its name x.k_2.
@file:Suppress("ClassName")

package x

import kotlinx.coroutines.launch

/** Expands the sheet in the scope. */
class k_2(private val sheet: T.g3_2, private val scope: kotlinx.coroutines.CoroutineScope?, private val target: T.g3_2, private val kind: Int) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        scope?.launch { target.expand() }
        return true
    }
}
