// Stands in for AnimatedVisibilityScope under its name in visibility.

package visibility

typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
