package bookmarks

/** The choose-action screen's view model: the editor's, whose name is the search text. */
typealias ChooseActionViewModel = app.feature.bookmarks.GestureEditorViewModel
