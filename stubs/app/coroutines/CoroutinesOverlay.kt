// Stands in for the Kotlin stdlib string helpers under the names app.coroutines.ComponentNames
// (string concatenation) and app.coroutines.StringPredicates (StringsKt.equals with ignoreCase).
package app.coroutines

object ComponentNames {
    @JvmStatic
    fun join(first: String, separator: String, second: String): String = first + separator + second
}

object StringPredicates {
    @JvmStatic
    fun matches(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}
