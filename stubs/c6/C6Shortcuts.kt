// Stands in for the kotlin.collections function that the decompiled code calls as c6.S
// (Iterable.toList); it hands on to the standard library.
package c6

fun <T> Iterable<T>.S(): List<T> = toList()
