// R8-merged helpers: the stdlib's listOf as its callers use it.
package app.feature.screens

object ListUtilsKt {
    @JvmStatic fun <T> listOf(vararg items: T): List<T> = items.asList()
}
