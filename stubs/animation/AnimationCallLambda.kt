// Stands in for Compose's EnterTransition under the name animation.TransitionSpec.
package animation

typealias TransitionSpec = androidx.compose.animation.EnterTransition
