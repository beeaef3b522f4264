// Stands in for Compose's ExitTransition under the name motion.MotionSpec.
package motion

typealias MotionSpec = androidx.compose.animation.ExitTransition
