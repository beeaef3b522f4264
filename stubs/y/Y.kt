// Stands in for MutableInteractionSource under its name y.n_2.
@file:Suppress("ClassName")

package y

typealias n_2 = androidx.compose.foundation.interaction.MutableInteractionSource
