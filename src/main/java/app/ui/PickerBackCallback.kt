package app.ui

import app.feature.bookmarks.GestureEditorViewModel

/** A picker's back button: the editor goes back (kind says which picker). */
class PickerBackCallback(private val viewModel: GestureEditorViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onBack()
}
