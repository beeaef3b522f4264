// Stands in for androidx.compose.animation's AnimatedContentScope under its name t.r_2.
@file:Suppress("ClassName")

package t

interface r_2 : androidx.compose.animation.AnimatedVisibilityScope
