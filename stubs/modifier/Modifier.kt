// Stands in for Compose UI's Alignment, Modifier.Element and ComposedModifier under their names in modifier.

package modifier

typealias Alignment = androidx.compose.ui.Alignment
typealias ModifierElement = app.context.ContextElement
typealias ComposedModifier = app.context.DeferredElement
