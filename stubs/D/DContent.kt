// Stands in for the lazy staggered grid's item scope under its names in D (the interface and
// its implementation).
@file:Suppress("ClassName")

package D

typealias g_2 = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
typealias h_2 = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
