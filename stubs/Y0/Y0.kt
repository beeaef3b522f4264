// Stands in for androidx.compose.ui.text.font's FontWeight, FontFamilyResolverImpl and
// TypefaceResult.Immutable under their names in Y0.
@file:Suppress("ClassName")

package Y0

typealias m_2 = androidx.compose.ui.text.font.FontWeight
typealias g_2 = androidx.compose.ui.text.font.FontFamilyResolverImpl
typealias x_2 = androidx.compose.ui.text.font.TypefaceResult.Immutable
