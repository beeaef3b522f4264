/*
 * A singleton no-argument function whose invoke() body is empty.
 */
package app.assistant

object NoOpLambda : () -> Unit {
  override operator fun invoke() {
  }
}
