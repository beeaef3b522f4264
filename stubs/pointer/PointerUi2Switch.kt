// Stands in for Compose's PointerInputChange (its packed position) under its name pointer.PointerChange.
package pointer

class PointerChange(@JvmField val position: Long)
