// Stands in for kotlinx.coroutines' combine array factory (arrayOfNulls<T>(flows.size)); kind 14 builds constraint states.
package app.factory

import work.constraints.ConstraintsState

class ArrayFactory(private val flows: Array<*>, private val kind: Int) : () -> Array<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Array<Any?> = arrayOfNulls<ConstraintsState>(flows.size) as Array<Any?>
}
