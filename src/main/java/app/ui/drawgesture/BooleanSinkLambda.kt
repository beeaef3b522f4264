package app.ui.drawgesture

/** No-op callback for boolean values. */
val NoOpBooleanSinkLambda: (Boolean) -> Unit = { _ -> }
