/*
 * Writes the given text into the view model's name state when invoked.
 */
package app.feature.bookmarks

class EmitNameLambda(
    private val viewModel: GestureEditorViewModel,
    private val text: String
) {
    suspend operator fun invoke() {
        viewModel.nameState.value = text
    }
}
