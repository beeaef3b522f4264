// Stands in for the Firebase components ComponentFactory: builds one component from the container.
package components

import core.ComponentContainer

fun interface ComponentFactory {
    fun create(container: ComponentContainer): Any
}
