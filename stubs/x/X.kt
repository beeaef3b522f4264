// Stands in for androidx.compose.foundation.gestures.Orientation under its name x.q0_2.
@file:Suppress("ClassName")

package x

enum class q0_2 { Vertical, Horizontal }
