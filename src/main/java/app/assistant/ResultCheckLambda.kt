package app.assistant

import app.result.LaunchResult

/**
 * Discards every result it receives; the launch outcome is never acted on here.
 */
object ResultCheckLambda : (LaunchResult) -> Unit {
    override fun invoke(result: LaunchResult) {}
}
