// Stands in for androidx.compose.animation's EnterTransition and ExitTransition under their names t.Z_2 and t.a0_2.
@file:Suppress("ClassName")

package t

typealias Z_2 = androidx.compose.animation.EnterTransition
typealias a0_2 = androidx.compose.animation.ExitTransition
