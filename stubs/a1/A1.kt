// Stands in for androidx.compose.ui.text.intl.LocaleList under its name a1.c_2.
@file:Suppress("ClassName")

package a1

typealias c_2 = androidx.compose.ui.text.intl.LocaleList
