package drawgesture

/** DrawGestureActivity's themed root, as ComposeLambda case 19 calls it: (1, uiState, activity, dark). */
typealias DrawGestureContent = app.ui.ThemedContentLambda
