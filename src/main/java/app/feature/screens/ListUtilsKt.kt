// R8-merged helpers: the stdlib's list builders as their callers use them.
package app.feature.screens

object ListUtilsKt {
    @JvmStatic fun <T> listOf(vararg items: T): List<T> = items.asList()

    @JvmStatic fun <T> listOfArray(items: Array<T>): List<T> = items.asList()

    @JvmStatic fun <T> listOfOne(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic fun <T> singletonListOf(item: T): List<T> = java.util.Collections.singletonList(item)
}
