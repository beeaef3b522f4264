/*
 * A shared singleton function that takes no arguments and does nothing.
 */
package app.assistant

object NoOpAction2 : () -> Unit {
  override operator fun invoke() {
  }
}
