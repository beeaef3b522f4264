// Stands in for Hilt's GeneratedComponentManager under its name X5.b_2.
package X5

typealias b_2 = components.ComponentManager
