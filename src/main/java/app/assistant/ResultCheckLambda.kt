/*
 * Receives an activity result and ignores it, so no outcome is handled.
 */
package app.assistant

import androidx.activity.result.ActivityResult

object ResultCheckLambda : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {}
}
