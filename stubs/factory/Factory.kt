// Stands in for ML Kit's LazyInstanceMap: `get` creates the instance for a key once and keeps it.

package factory

abstract class AbstractFactory(val kind: Int) {
    private val instances = HashMap<Any, Any>()

    abstract fun create(key: Any): Any

    @Synchronized
    fun get(key: Any): Any = instances.getOrPut(key) { create(key) }
}
