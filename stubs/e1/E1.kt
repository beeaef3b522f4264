// Stands in for androidx.compose.ui.text.style.ResolvedTextDirection under its name e1.j_2.
@file:Suppress("ClassName")

package e1

enum class j_2 { Ltr, Rtl }
