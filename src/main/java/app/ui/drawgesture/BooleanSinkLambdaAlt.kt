/*
 * Holds a second callback that takes a boolean and ignores it.
 */
package app.ui.drawgesture

val NoOpBooleanSinkAltLambda: (Boolean) -> Unit = { _ -> }
