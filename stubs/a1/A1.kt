// Stands in for androidx.compose.ui.text.intl.LocaleList under its name a1.c_2.
@file:Suppress("ClassName")

package a1

import java.util.Locale

/** A locale, [a] the Java one. */
class Locale1(@JvmField val a: Locale)

class c_2(private val locales: List<Locale1>) : List<Locale1> by locales {
    companion object {
        /** The empty list. */
        @JvmField val v = c_2(emptyList())
    }
}
