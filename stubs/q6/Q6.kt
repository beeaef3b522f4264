// Stands in for kotlin.text's startsWith under its compiled name q6.g_2.q.
@file:Suppress("ClassName")

package q6

object g_2 {
    @JvmStatic fun q(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
