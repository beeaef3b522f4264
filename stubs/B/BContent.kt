// Stands in for the lazy grid's item scope (o_2) under its name in B; n_2 is the app's magnifier
// centre lambda.
@file:Suppress("ClassName")

package B

/** LazyGridItemScope. */
interface o_2

/** The magnifier's center (kind 6). */
typealias n_2 = app.layout.DispatchLambda
