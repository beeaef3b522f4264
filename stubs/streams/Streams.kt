// Stands in for kotlinx.coroutines' channel send side as the constraint listener uses it.
package streams

interface StateHolder

interface MutableSource : StateHolder {
    fun offer(value: Any?)
}
