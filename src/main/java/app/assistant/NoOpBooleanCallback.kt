/*
 * Shared (Boolean) -> Unit lambda that ignores its argument and simply returns.
 */
package app.assistant

val NoOpBooleanCallback: (Boolean) -> Unit = {}
