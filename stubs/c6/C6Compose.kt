// Stands in for the Kotlin collection helpers under their shortened names in c6.
@file:Suppress("ClassName")

package c6

object h_2 {
    /** EmptyMap. */
    @JvmField val t: Map<Any?, Any?> = emptyMap()
}

object c_2 {
    /** collectionSizeOrDefault. */
    @JvmStatic fun r(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
