// Stands in for kotlin.text's StringsKt functions under their names in package text.
package text

object StringPredicates {
    @JvmStatic fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
}

object StringSlices {
    @JvmStatic fun contains(value: String, other: String, ignoreCase: Boolean): Boolean = value.contains(other, ignoreCase)
    @JvmStatic fun split(value: String, delimiters: Array<String>): List<String> = value.split(*delimiters)
    @JvmStatic fun substringAfter(value: String, delimiter: String): String = value.substringAfter(delimiter)
}
