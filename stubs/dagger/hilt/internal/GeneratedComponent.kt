// Stands in for hilt-core's GeneratedComponent marker and GeneratedComponentManager (what holds a
// generated component).
package dagger.hilt.internal

interface GeneratedComponent

interface GeneratedComponentManager<T> {
    fun generatedComponent(): T
}
