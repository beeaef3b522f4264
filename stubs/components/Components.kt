// Stands in for the Firebase components ComponentFactory: builds one component from the container.
// Stand-ins for Hilt's GeneratedComponent marker and GeneratedComponentManager.

package components

import core.ComponentContainer

fun interface ComponentFactory {
    fun create(container: ComponentContainer): Any
}

interface GeneratedComponent

interface ComponentManager {
    fun generatedComponent(): Any
}
