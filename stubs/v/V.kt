// Stands in for BorderStroke under its name v.x_2.
@file:Suppress("ClassName")

package v

typealias x_2 = androidx.compose.foundation.BorderStroke
