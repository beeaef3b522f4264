// Stands in for the holder of a lazy list's items under its name wrappers.ItemsHolder.

package wrappers

class ItemsHolder(@JvmField val items: List<Any?>)
