// Stands in for androidx.compose.ui.viewinterop's AndroidViewHolder under its name i1.h_2.
@file:Suppress("ClassName")

package i1

typealias h_2 = androidx.compose.ui.viewinterop.AndroidViewHolder
