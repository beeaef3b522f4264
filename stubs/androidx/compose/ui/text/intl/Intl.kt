// Stands in for androidx.compose.ui.text.intl: a locale over the Java one, and a list of locales.

package androidx.compose.ui.text.intl

class Locale(@JvmField val platformLocale: java.util.Locale)

class LocaleList(private val localeList: List<Locale>) : List<Locale> by localeList {
    companion object {
        @JvmField val Empty = LocaleList(emptyList())
    }
}
