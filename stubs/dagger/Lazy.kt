// Stands in for dagger.Lazy: a value computed on the first get() and kept.
package dagger

fun interface Lazy<T> {
    fun get(): T
}
