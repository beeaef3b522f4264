// Stands in for androidx.compose.ui.text.style.ResolvedTextDirection under its name e1.j_2.
@file:Suppress("ClassName")

package e1

typealias j_2 = androidx.compose.ui.text.style.ResolvedTextDirection
