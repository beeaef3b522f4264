// Stands in for the Kotlin collection helpers under their shortened names in c6.
// Stands in for the kotlin.collections function that the decompiled code calls as c6.S
// (Iterable.toList); it hands on to the standard library.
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

fun <T> Iterable<T>.S(): List<T> = toList()
