// Stands in for a library entry kept in a list sorted by its item's priority.
package app.priority

class PrioritizedSpec(val item: Item) {
    class Item(val priority: Int)
}
