/*
 * Empty lambda for any callback slot that should do nothing.
 */
package app.lens

val NoOpAction = {}
