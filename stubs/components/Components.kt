// Stand-ins for Hilt's GeneratedComponent marker and GeneratedComponentManager.

package components

interface GeneratedComponent

interface ComponentManager {
    fun generatedComponent(): Any
}
