// Stands in for androidx.compose.ui.Modifier under the name app.context.r_2 (the feed screen's
// modifier parameter in its compiled form).
package app.context

typealias r_2 = Modifier
