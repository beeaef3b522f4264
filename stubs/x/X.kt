// Stands in for androidx.compose.foundation.gestures.Orientation under its name x.q0_2.
package x

enum class q0_2 { Vertical, Horizontal }
